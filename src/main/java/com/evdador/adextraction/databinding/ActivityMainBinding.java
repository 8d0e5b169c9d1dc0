/*
 * Holds direct references to the views of the activity_main layout, so callers reach each one
 * through a field instead of repeated lookups. Callers get an instance through inflate, which
 * creates the view tree and passes its root to bind, or they call bind directly on a tree they
 * already have. bind finds every required view by id under the root and stops at the first one
 * that is absent, then throws. Otherwise it passes all of them to the private constructor. The
 * resulting object holds nothing beyond the views it points to, and its fields are never
 * reassigned after construction.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.adextraction.R;

/**
 * Every view field is final and non-null once an instance exists, because the only constructor is
 * private and is reached only from bind after all lookups succeed.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioAccompanyView;

  @NonNull
  public final LinearLayout audioCompressView;

  /**
   * Several entries are ShapeLinearLayout rather than LinearLayout, and bind's local types must
   * match the layout's widgets, or the implicit cast of the generic lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout audioCutView;

  @NonNull
  public final LinearLayout audioDenoiseView;

  @NonNull
  public final ShapeLinearLayout audioExtractView;

  @NonNull
  public final LinearLayout audioFadeView;

  @NonNull
  public final ShapeLinearLayout audioFormatView;

  @NonNull
  public final LinearLayout audioInfoView;

  @NonNull
  public final ShapeLinearLayout audioMergeView;

  @NonNull
  public final ShapeLinearLayout audioMixView;

  @NonNull
  public final LinearLayout audioRecordView;

  @NonNull
  public final LinearLayout audioSpeedView;

  @NonNull
  public final LinearLayout audioVolumeView;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout videoCutView;

  @NonNull
  public final ShapeLinearLayout videoExtractView;

  @NonNull
  public final LinearLayout videoVolumeView;

  /**
   * Takes the root plus one argument per field, in alphabetical field order. bind must pass them
   * in exactly this order, since many adjacent parameters share a type and a swap would still
   * compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioAccompanyView, @NonNull LinearLayout audioCompressView,
      @NonNull ShapeLinearLayout audioCutView, @NonNull LinearLayout audioDenoiseView,
      @NonNull ShapeLinearLayout audioExtractView, @NonNull LinearLayout audioFadeView,
      @NonNull ShapeLinearLayout audioFormatView, @NonNull LinearLayout audioInfoView,
      @NonNull ShapeLinearLayout audioMergeView, @NonNull ShapeLinearLayout audioMixView,
      @NonNull LinearLayout audioRecordView, @NonNull LinearLayout audioSpeedView,
      @NonNull LinearLayout audioVolumeView, @NonNull LinearLayout headerIcons,
      @NonNull ImageView ivApp, @NonNull ImageView ivMine, @NonNull ImageView ivVip,
      @NonNull LinearLayout videoCutView, @NonNull ShapeLinearLayout videoExtractView,
      @NonNull LinearLayout videoVolumeView) {
    this.rootView = rootView;
    this.audioAccompanyView = audioAccompanyView;
    this.audioCompressView = audioCompressView;
    this.audioCutView = audioCutView;
    this.audioDenoiseView = audioDenoiseView;
    this.audioExtractView = audioExtractView;
    this.audioFadeView = audioFadeView;
    this.audioFormatView = audioFormatView;
    this.audioInfoView = audioInfoView;
    this.audioMergeView = audioMergeView;
    this.audioMixView = audioMixView;
    this.audioRecordView = audioRecordView;
    this.audioSpeedView = audioSpeedView;
    this.audioVolumeView = audioVolumeView;
    this.headerIcons = headerIcons;
    this.ivApp = ivApp;
    this.ivMine = ivMine;
    this.ivVip = ivVip;
    this.videoCutView = videoCutView;
    this.videoExtractView = videoExtractView;
    this.videoVolumeView = videoVolumeView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which gives callers the top of the
   * tree under the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent supplies layout params while the
    // decision to attach stays with attachToParent below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root as the returned view; inflating with
      // attachToRoot true would return the parent instead.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Example: if audio_cut_view is absent, the first two lookups succeed and the third breaks out.
   * id still holds R.id.audio_cut_view, the exception names that entry, and no binding object is
   * built.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break
    // and can be turned into a name.
    int id;
    // Each break jumps past the return to the error path; reaching the end of the block means all
    // twenty views were found.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the first in that
      // order is reported.
      id = R.id.audio_accompany_view;
      LinearLayout audioAccompanyView = ViewBindings.findChildViewById(rootView, id);
      if (audioAccompanyView == null) {
        break missingId;
      }

      id = R.id.audio_compress_view;
      LinearLayout audioCompressView = ViewBindings.findChildViewById(rootView, id);
      if (audioCompressView == null) {
        break missingId;
      }

      id = R.id.audio_cut_view;
      ShapeLinearLayout audioCutView = ViewBindings.findChildViewById(rootView, id);
      if (audioCutView == null) {
        break missingId;
      }

      id = R.id.audio_denoise_view;
      LinearLayout audioDenoiseView = ViewBindings.findChildViewById(rootView, id);
      if (audioDenoiseView == null) {
        break missingId;
      }

      id = R.id.audio_extract_view;
      ShapeLinearLayout audioExtractView = ViewBindings.findChildViewById(rootView, id);
      if (audioExtractView == null) {
        break missingId;
      }

      id = R.id.audio_fade_view;
      LinearLayout audioFadeView = ViewBindings.findChildViewById(rootView, id);
      if (audioFadeView == null) {
        break missingId;
      }

      id = R.id.audio_format_view;
      ShapeLinearLayout audioFormatView = ViewBindings.findChildViewById(rootView, id);
      if (audioFormatView == null) {
        break missingId;
      }

      id = R.id.audio_info_view;
      LinearLayout audioInfoView = ViewBindings.findChildViewById(rootView, id);
      if (audioInfoView == null) {
        break missingId;
      }

      id = R.id.audio_merge_view;
      ShapeLinearLayout audioMergeView = ViewBindings.findChildViewById(rootView, id);
      if (audioMergeView == null) {
        break missingId;
      }

      id = R.id.audio_mix_view;
      ShapeLinearLayout audioMixView = ViewBindings.findChildViewById(rootView, id);
      if (audioMixView == null) {
        break missingId;
      }

      id = R.id.audio_record_view;
      LinearLayout audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.audio_speed_view;
      LinearLayout audioSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedView == null) {
        break missingId;
      }

      id = R.id.audio_volume_view;
      LinearLayout audioVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeView == null) {
        break missingId;
      }

      id = R.id.header_icons;
      LinearLayout headerIcons = ViewBindings.findChildViewById(rootView, id);
      if (headerIcons == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.video_cut_view;
      LinearLayout videoCutView = ViewBindings.findChildViewById(rootView, id);
      if (videoCutView == null) {
        break missingId;
      }

      id = R.id.video_extract_view;
      ShapeLinearLayout videoExtractView = ViewBindings.findChildViewById(rootView, id);
      if (videoExtractView == null) {
        break missingId;
      }

      id = R.id.video_volume_view;
      LinearLayout videoVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, audioAccompanyView,
          audioCompressView, audioCutView, audioDenoiseView, audioExtractView, audioFadeView,
          audioFormatView, audioInfoView, audioMergeView, audioMixView, audioRecordView,
          audioSpeedView, audioVolumeView, headerIcons, ivApp, ivMine, ivVip, videoCutView,
          videoExtractView, videoVolumeView);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.evdador.adextraction:id/iv_vip"
    // when the iv_vip lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view, and callers get no partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
