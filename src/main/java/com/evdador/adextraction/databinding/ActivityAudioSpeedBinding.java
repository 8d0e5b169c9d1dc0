/*
 * Wraps the activity_audio_speed layout, whose root is a LinearLayout, in typed fields: a banner
 * container, a speed seek bar, preview and save buttons, a text view, and included layouts for
 * playback details and the title bar. The inflate overloads create the views and call bind. bind
 * searches the hierarchy in a fixed order and builds nested bindings for both includes. It then
 * constructs the object, or throws if any view is absent.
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

/**
 * 调速界面
 */
public final class ActivityAudioSpeedBinding implements ViewBinding {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Nested binding for the included playback-details layout rather than the raw include view.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Nested binding for the included title layout.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvPreview;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvSpeedShow;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">
  private ActivityAudioSpeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull LayoutAudioPlayDetailsBinding playView, @NonNull SeekBar speedSeekBar,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvPreview,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvSpeedShow) {
    // tvPreview and tvSave share a type, so their argument order in bind decides which view each
    // field holds.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.playView = playView;
    this.speedSeekBar = speedSeekBar;
    this.titleView = titleView;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    this.tvSpeedShow = tvSpeedShow;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public methods">
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind as a LinearLayout, unchanged.
    return rootView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static methods">
  /**
   * Inflates a new instance of this class from {@code inflater}.
   */
  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class from {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.activity_audio_speed, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy into a new instance of this class.
   */
  @NonNull
  public static ActivityAudioSpeedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set
    // to the id that was searched last.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.playView;
      // The include root is looked up as a plain View and turned into its binding right after the
      // null check.
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.speedSeekBar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built only after titleView is known to be non-null.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvPreview;
      ShapeTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSpeedShow;
      TextView tvSpeedShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedShow == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root has another type.
      return new ActivityAudioSpeedBinding((LinearLayout) rootView, bannerView, binding_playView,
          speedSeekBar, binding_titleView, tvPreview, tvSave, tvSpeedShow);
    }
    // Example: with bannerView, playView and speedSeekBar present but no titleView, id is
    // R.id.titleView and the message ends with package:id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // </editor-fold>
}
