/*
 * Gives typed access to the views of the dialog_record_mode layout: a title, a close icon and
 * three LinearLayout items named mic, mix and system, plus a title and a check TextView for each.
 * A caller gets an instance in one of two ways. inflate builds the view tree and hands its root to
 * bind, or the caller calls bind on a tree it already holds. bind looks up all eleven children
 * before it builds anything, so a returned binding has every field set. If any view is absent,
 * bind throws instead.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

/**
 * All fields are final and set once in the private constructor, so one binding refers to the views
 * of one inflated tree for its whole life.
 */
public final class DialogRecordModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemMic;

  @NonNull
  public final LinearLayout itemMix;

  @NonNull
  public final LinearLayout itemSystem;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMicCheck;

  @NonNull
  public final TextView tvMicTitle;

  @NonNull
  public final TextView tvMixCheck;

  @NonNull
  public final TextView tvMixTitle;

  @NonNull
  public final TextView tvSystemCheck;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view.
   */
  private DialogRecordModeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout itemMic,
      @NonNull LinearLayout itemMix, @NonNull LinearLayout itemSystem, @NonNull ImageView ivClose,
      @NonNull TextView tvMicCheck, @NonNull TextView tvMicTitle, @NonNull TextView tvMixCheck,
      @NonNull TextView tvMixTitle, @NonNull TextView tvSystemCheck,
      @NonNull TextView tvSystemTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMic = itemMic;
    this.itemMix = itemMix;
    this.itemSystem = itemSystem;
    this.ivClose = ivClose;
    this.tvMicCheck = tvMicCheck;
    this.tvMicTitle = tvMicTitle;
    this.tvMixCheck = tvMixCheck;
    this.tvMixTitle = tvMixTitle;
    this.tvSystemCheck = tvSystemCheck;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself rather than the
    // parent. A non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_record_mode, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may come from anywhere, but it must be a ConstraintLayout whose subtree holds every
   * id looked up below. Any other root type fails the cast at the constructor call.
   */
  @NonNull
  public static DialogRecordModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the return and falls
    // through to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.item_mic;
      // findChildViewById searches the views under rootView and gives null when none has this id.
      // A view with the id but of another class fails the implicit cast to LinearLayout.
      LinearLayout itemMic = ViewBindings.findChildViewById(rootView, id);
      if (itemMic == null) {
        break missingId;
      }

      id = R.id.item_mix;
      LinearLayout itemMix = ViewBindings.findChildViewById(rootView, id);
      if (itemMix == null) {
        break missingId;
      }

      id = R.id.item_system;
      LinearLayout itemSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemSystem == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_mic_check;
      TextView tvMicCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCheck == null) {
        break missingId;
      }

      id = R.id.tv_mic_title;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tv_mix_check;
      TextView tvMixCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMixCheck == null) {
        break missingId;
      }

      id = R.id.tv_mix_title;
      TextView tvMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMixTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_check;
      TextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      id = R.id.tv_system_title;
      TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views.
      return new DialogRecordModeBinding((ConstraintLayout) rootView, itemMic, itemMix, itemSystem,
          ivClose, tvMicCheck, tvMicTitle, tvMixCheck, tvMixTitle, tvSystemCheck, tvSystemTitle,
          tvTitle);
    }
    // Turns the numeric id into its full resource name. A missing close icon, for example, is
    // reported as com.evdador.adextraction:id/iv_close rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because once one lookup fails the later ids
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
