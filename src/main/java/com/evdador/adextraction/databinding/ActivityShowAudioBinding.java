/*
 * Gives typed, final access to the views of the activity_show_audio layout: four LinearLayout rows
 * and two included layouts, each wrapped in its own nested binding. Both inflate overloads inflate
 * the layout and pass its root to bind, which callers with an existing root may also call
 * directly. bind checks six required children in a fixed order and throws with the name of the
 * first id it cannot find.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ActivityShowAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mediaDelet;

  @NonNull
  public final LinearLayout mediaRename;

  @NonNull
  public final LinearLayout mediaRing;

  @NonNull
  public final LinearLayout mediaShare;

  /**
   * Nested binding for the included play_view layout; its children are reached through this
   * object, not through this class.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final LayoutTitleBinding titleView;

  /**
   * Private so instances are made only by bind after each lookup has passed its null check.
   */
  private ActivityShowAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mediaDelet, @NonNull LinearLayout mediaRename,
      @NonNull LinearLayout mediaRing, @NonNull LinearLayout mediaShare,
      @NonNull LayoutAudioPlayDetailsBinding playView, @NonNull LayoutTitleBinding titleView) {
    this.rootView = rootView;
    this.mediaDelet = mediaDelet;
    this.mediaRename = mediaRename;
    this.mediaRing = mediaRing;
    this.mediaShare = mediaShare;
    this.playView = playView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attaching gives the root LayoutParams suited to parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_show_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the first null view and no further
    // lookups run.
    missingId: {
      id = R.id.media_delet;
      LinearLayout mediaDelet = ViewBindings.findChildViewById(rootView, id);
      if (mediaDelet == null) {
        break missingId;
      }

      id = R.id.media_rename;
      LinearLayout mediaRename = ViewBindings.findChildViewById(rootView, id);
      if (mediaRename == null) {
        break missingId;
      }

      id = R.id.media_ring;
      LinearLayout mediaRing = ViewBindings.findChildViewById(rootView, id);
      if (mediaRing == null) {
        break missingId;
      }

      id = R.id.media_share;
      LinearLayout mediaShare = ViewBindings.findChildViewById(rootView, id);
      if (mediaShare == null) {
        break missingId;
      }

      id = R.id.play_view;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      // Runs before title_view is looked up, so the play layout is bound even if the title is then
      // found missing.
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityShowAudioBinding((ConstraintLayout) rootView, mediaDelet, mediaRename,
          mediaRing, mediaShare, binding_playView, binding_titleView);
    }
    // Example: if the four rows and play_view exist but title_view does not, id is R.id.title_view
    // and the message ends with its name, ending in id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
