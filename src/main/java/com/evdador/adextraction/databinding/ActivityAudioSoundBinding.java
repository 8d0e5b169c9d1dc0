/*
 * Gives typed access to the views of the activity_audio_sound layout, whose root is a
 * LinearLayout: a banner container, two image buttons, a save button, two text views, a seek bar,
 * and two included layouts for playback details and the title bar. The inflate overloads create
 * the hierarchy and hand it to bind. bind resolves every child by id, builds nested bindings for
 * the two includes, and constructs the object only after all lookups succeed. Otherwise it throws
 * with the resource name of the first view it could not find.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

/**
 * 音量
 */
public final class ActivityAudioSoundBinding implements ViewBinding {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView imVolumeAdd;

  @NonNull
  public final ImageView imVolumeReduce;

  /**
   * Binding of the included playback-details layout, built by LayoutAudioPlayDetailsBinding.bind
   * from the include's root view.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  /**
   * Binding of the included title layout; the view itself is reachable only through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeShow;

  @NonNull
  public final SeekBar volumeSeekBar;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">
  private ActivityAudioSoundBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView imVolumeAdd,
      @NonNull ImageView imVolumeReduce, @NonNull LayoutAudioPlayDetailsBinding playView,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvVolume, @NonNull TextView tvVolumeShow, @NonNull SeekBar volumeSeekBar) {
    // Two ImageViews and two TextViews share types here, so swapping their order in the call from
    // bind would still compile but bind the wrong views.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imVolumeAdd = imVolumeAdd;
    this.imVolumeReduce = imVolumeReduce;
    this.playView = playView;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvVolume = tvVolume;
    this.tvVolumeShow = tvVolumeShow;
    this.volumeSeekBar = volumeSeekBar;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public methods">
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout passed to bind, returned as is.
    return rootView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static methods">
  /**
   * Inflates a new instance of this class from {@code inflater}.
   */
  @NonNull
  public static ActivityAudioSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class from {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAudioSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned root
    // is the layout root, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_audio_sound, parent, false);
    // A true flag with a null parent fails at parent.addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy into a new instance of this class.
   */
  @NonNull
  public static ActivityAudioSoundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step stores the id before the lookup; a break leaves the block with id naming the
    // missing view, and later views are not checked.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.imVolumeAdd;
      ImageView imVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (imVolumeAdd == null) {
        break missingId;
      }

      id = R.id.imVolumeReduce;
      ImageView imVolumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (imVolumeReduce == null) {
        break missingId;
      }

      id = R.id.playView;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives a null view.
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeShow;
      TextView tvVolumeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeShow == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAudioSoundBinding((LinearLayout) rootView, bannerView, imVolumeAdd,
          imVolumeReduce, binding_playView, binding_titleView, tvSave, tvVolume, tvVolumeShow,
          volumeSeekBar);
    }
    // Example: if bannerView, imVolumeAdd and imVolumeReduce are found but playView is missing, id
    // is R.id.playView and getResourceName turns it into a package:id/playView string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // </editor-fold>
}
