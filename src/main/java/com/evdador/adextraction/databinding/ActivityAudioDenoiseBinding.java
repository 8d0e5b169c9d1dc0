/*
 * Binds the views of the activity_audio_denoise layout to typed final fields by the same
 * inflate-then-bind path. inflate builds the view tree, and bind finds each required id in turn,
 * stopping at the first missing one with a NullPointerException that names it. playView and
 * titleView hold bindings of included layouts, built from the found views, rather than the views
 * themselves. The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioDenoiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RadioGroup denoiseGroup;

  /**
   * Binding of the included playback layout, built in bind from the view whose id is playView.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioButton rbMid;

  @NonNull
  public final RadioButton rbStrong;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvDenoiseTip;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, so instances come only from bind. The three RadioButton parameters sit side by side,
   * so the argument order in bind must match this list or the buttons would land in the wrong
   * fields without a compile error.
   */
  private ActivityAudioDenoiseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RadioGroup denoiseGroup,
      @NonNull LayoutAudioPlayDetailsBinding playView, @NonNull RadioButton rbLight,
      @NonNull RadioButton rbMid, @NonNull RadioButton rbStrong, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvDenoiseTip, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.denoiseGroup = denoiseGroup;
    this.playView = playView;
    this.rbLight = rbLight;
    this.rbMid = rbMid;
    this.rbStrong = rbStrong;
    this.titleView = titleView;
    this.tvDenoiseTip = tvDenoiseTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDenoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDenoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than the parent; a given
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_denoise, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDenoiseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.denoiseGroup;
      RadioGroup denoiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (denoiseGroup == null) {
        break missingId;
      }

      // Fetched as a plain View and handed to LayoutAudioPlayDetailsBinding.bind; the field stores
      // that binding, not the view.
      id = R.id.playView;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.rbLight;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rbMid;
      RadioButton rbMid = ViewBindings.findChildViewById(rootView, id);
      if (rbMid == null) {
        break missingId;
      }

      id = R.id.rbStrong;
      RadioButton rbStrong = ViewBindings.findChildViewById(rootView, id);
      if (rbStrong == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvDenoiseTip;
      TextView tvDenoiseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAudioDenoiseBinding((LinearLayout) rootView, bannerView, denoiseGroup,
          binding_playView, rbLight, rbMid, rbStrong, binding_titleView, tvDenoiseTip, tvSave);
    }
    // id still holds the id whose lookup returned null; for example, if all earlier views were
    // found but tvSave is absent, it is R.id.tvSave, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
