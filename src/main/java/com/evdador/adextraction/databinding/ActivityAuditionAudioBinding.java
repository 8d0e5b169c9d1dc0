/*
 * Binds the activity_audition_audio layout, which holds two parallel player rows, top and bottom.
 * Each row has a name, a play image, a save button, a seek bar, and start and end time labels; the
 * layout also has a separate save button, a banner frame and a nested title binding. Creating the
 * tree through inflate or wrapping an existing one through bind both end in bind. bind resolves
 * all fifteen ids in a fixed order and throws on the first missing one. The private constructor
 * only copies its arguments into final fields.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAuditionAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView viewBottomEndTime;

  @NonNull
  public final TextView viewBottomName;

  @NonNull
  public final ImageView viewBottomPlay;

  @NonNull
  public final ShapeTextView viewBottomSave;

  @NonNull
  public final AppCompatSeekBar viewBottomSeek;

  @NonNull
  public final TextView viewBottomStartTime;

  @NonNull
  public final ShapeTextView viewSave;

  @NonNull
  public final TextView viewTopEndTime;

  @NonNull
  public final TextView viewTopName;

  @NonNull
  public final ImageView viewTopPlay;

  @NonNull
  public final ShapeTextView viewTopSave;

  @NonNull
  public final AppCompatSeekBar viewTopSeek;

  @NonNull
  public final TextView viewTopStartTime;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ShapeTextView
   * arguments in the call from bind would still compile but wire the wrong widget to a field. The
   * order here and at the call must match.
   */
  private ActivityAuditionAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView viewBottomEndTime, @NonNull TextView viewBottomName,
      @NonNull ImageView viewBottomPlay, @NonNull ShapeTextView viewBottomSave,
      @NonNull AppCompatSeekBar viewBottomSeek, @NonNull TextView viewBottomStartTime,
      @NonNull ShapeTextView viewSave, @NonNull TextView viewTopEndTime,
      @NonNull TextView viewTopName, @NonNull ImageView viewTopPlay,
      @NonNull ShapeTextView viewTopSave, @NonNull AppCompatSeekBar viewTopSeek,
      @NonNull TextView viewTopStartTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.titleView = titleView;
    this.viewBottomEndTime = viewBottomEndTime;
    this.viewBottomName = viewBottomName;
    this.viewBottomPlay = viewBottomPlay;
    this.viewBottomSave = viewBottomSave;
    this.viewBottomSeek = viewBottomSeek;
    this.viewBottomStartTime = viewBottomStartTime;
    this.viewSave = viewSave;
    this.viewTopEndTime = viewTopEndTime;
    this.viewTopName = viewTopName;
    this.viewTopPlay = viewTopPlay;
    this.viewTopSave = viewTopSave;
    this.viewTopSeek = viewTopSeek;
    this.viewTopStartTime = viewTopStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached. The caller must add it somewhere,
    // for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so a null parent with attachToParent true
    // ends in a NullPointerException rather than an unattached view.
    View root = inflater.inflate(R.layout.activity_audition_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditionAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss. If both view_bottom_name and
    // view_top_name were absent, id would still hold view_bottom_name when the block is left, so
    // only that name appears in the message.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View vtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vtitleView == null) {
        break missingId;
      }
      // The title section gets its own binding built from the found container view, so its inner
      // widgets are reached through titleView rather than through fields here.
      LayoutTitleBinding titleView = LayoutTitleBinding.bind(vtitleView);

      id = R.id.view_bottom_end_time;
      TextView viewBottomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEndTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_name;
      TextView viewBottomName = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomName == null) {
        break missingId;
      }

      id = R.id.view_bottom_play;
      ImageView viewBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlay == null) {
        break missingId;
      }

      id = R.id.view_bottom_save;
      ShapeTextView viewBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSave == null) {
        break missingId;
      }

      id = R.id.view_bottom_seek;
      AppCompatSeekBar viewBottomSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSeek == null) {
        break missingId;
      }

      id = R.id.view_bottom_start_time;
      TextView viewBottomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomStartTime == null) {
        break missingId;
      }

      // view_save is a third save button, separate from the save buttons of the top and bottom
      // rows.
      id = R.id.view_save;
      ShapeTextView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.view_top_end_time;
      TextView viewTopEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEndTime == null) {
        break missingId;
      }

      id = R.id.view_top_name;
      TextView viewTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewTopName == null) {
        break missingId;
      }

      id = R.id.view_top_play;
      ImageView viewTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlay == null) {
        break missingId;
      }

      id = R.id.view_top_save;
      ShapeTextView viewTopSave = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSave == null) {
        break missingId;
      }

      id = R.id.view_top_seek;
      AppCompatSeekBar viewTopSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeek == null) {
        break missingId;
      }

      id = R.id.view_top_start_time;
      TextView viewTopStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException after all ids were found.
      return new ActivityAuditionAudioBinding((LinearLayout) rootView, bannerView, titleView,
          viewBottomEndTime, viewBottomName, viewBottomPlay, viewBottomSave, viewBottomSeek,
          viewBottomStartTime, viewSave, viewTopEndTime, viewTopName, viewTopPlay, viewTopSave,
          viewTopSeek, viewTopStartTime);
    }
    // Resolves the int id back to its resource name for a readable message. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
