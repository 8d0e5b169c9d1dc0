/*
 * Wraps the view tree of the activity_audio_fade layout, whose root is a LinearLayout, in typed
 * fields: a banner frame, two fade seek bars, three text views, a ShapeTextView and two nested
 * bindings for included layouts. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a tree they already have. bind resolves
 * every required view by ID and then builds the binding in one constructor call. If a view is
 * absent it throws, naming the first ID it could not find, so a returned binding has no null
 * fields.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioFadeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final SeekBar fadeInSeekBar;

  @NonNull
  public final SeekBar fadeOutSeekBar;

  /**
   * Binding for the included play-details layout, built by LayoutAudioPlayDetailsBinding.bind on
   * the view found under R.id.play_view.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeLimit;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   */
  private ActivityAudioFadeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull SeekBar fadeInSeekBar, @NonNull SeekBar fadeOutSeekBar,
      @NonNull LayoutAudioPlayDetailsBinding playView, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvFadeIn, @NonNull TextView tvFadeLimit, @NonNull TextView tvFadeOut,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.fadeInSeekBar = fadeInSeekBar;
    this.fadeOutSeekBar = fadeOutSeekBar;
    this.playView = playView;
    this.titleView = titleView;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeLimit = tvFadeLimit;
    this.tvFadeOut = tvFadeOut;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityAudioFadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_audio_fade, parent, false);
    // parent is dereferenced here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFadeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the missing view's ID;
    // if banner_view is found but fade_in_seek_bar is not, id is R.id.fade_in_seek_bar at the
    // break and the message names it.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fade_in_seek_bar;
      SeekBar fadeInSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeInSeekBar == null) {
        break missingId;
      }

      id = R.id.fade_out_seek_bar;
      SeekBar fadeOutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeOutSeekBar == null) {
        break missingId;
      }

      id = R.id.play_view;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups over the included layout and throws its own exception
      // if one of that layout's views is missing.
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_fade_in;
      TextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_limit;
      TextView tvFadeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeLimit == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityAudioFadeBinding((LinearLayout) rootView, bannerView, fadeInSeekBar,
          fadeOutSeekBar, binding_playView, binding_titleView, tvFadeIn, tvFadeLimit, tvFadeOut,
          tvSave);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
