/*
 * Exposes the views of layout_audio_play_details: image views, a SeekBar, several TextViews and a
 * LinearLayout, all under a ConstraintLayout root. Inflation goes through the three-argument
 * inflate, which inflates detached, optionally attaches and calls bind. bind resolves nine child
 * ids in order and breaks to a shared exit on the first miss. detailsView needs no lookup because
 * it is the root itself, and since the constructor is private, bind is the only place instances
 * are made.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class LayoutAudioPlayDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView audioEffect;

  @NonNull
  public final LinearLayout audioEffectView;

  /**
   * This is the same object as rootView, so getRoot() and detailsView are interchangeable
   * references.
   */
  @NonNull
  public final ConstraintLayout detailsView;

  @NonNull
  public final ImageView ivMediaPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAudioDetails;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutAudioPlayDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull TextView audioEffect,
      @NonNull LinearLayout audioEffectView, @NonNull ConstraintLayout detailsView,
      @NonNull ImageView ivMediaPlay, @NonNull SeekBar seekBar, @NonNull TextView tvAudioDetails,
      @NonNull TextView tvAudioName, @NonNull TextView tvRealTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.audioEffect = audioEffect;
    this.audioEffectView = audioEffectView;
    this.detailsView = detailsView;
    this.ivMediaPlay = ivMediaPlay;
    this.seekBar = seekBar;
    this.tvAudioDetails = tvAudioDetails;
    this.tvAudioName = tvAudioName;
    this.tvRealTime = tvRealTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here; attachment is done below, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_play_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so the failure path can report which view was absent;
      // the first absent view in this order is the one reported.
      id = R.id.animationView;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.audioEffect;
      TextView audioEffect = ViewBindings.findChildViewById(rootView, id);
      if (audioEffect == null) {
        break missingId;
      }

      id = R.id.audioEffectView;
      LinearLayout audioEffectView = ViewBindings.findChildViewById(rootView, id);
      if (audioEffectView == null) {
        break missingId;
      }

      // The root layout itself is the details view.
      ConstraintLayout detailsView = (ConstraintLayout) rootView;

      // detailsView was taken from the root without a lookup, so it can never be the id reported
      // as missing; checking resumes with ivMediaPlay.
      id = R.id.ivMediaPlay;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAudioDetails;
      TextView tvAudioDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetails == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvRealTime;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as detailsView. A root that is not a
      // ConstraintLayout has already thrown ClassCastException at the earlier detailsView cast,
      // before the ivMediaPlay lookup ran.
      return new LayoutAudioPlayDetailsBinding((ConstraintLayout) rootView, animationView,
          audioEffect, audioEffectView, detailsView, ivMediaPlay, seekBar, tvAudioDetails,
          tvAudioName, tvRealTime, tvTotalTime);
    }
    // This line is reached only via break, so id holds a resource id that was actually searched
    // for, and getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
