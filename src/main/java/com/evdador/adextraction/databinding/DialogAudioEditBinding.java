/*
 * Binds the views of the dialog_audio_edit layout to typed fields, so callers reach them without
 * their own lookups. Both inflate overloads build the view tree from that layout and hand its root
 * to bind. bind finds ten required views by id in a fixed order and passes them, with the root, to
 * the private constructor. Every field is final and set once there, so a binding keeps the views
 * of the tree it was made from. A missing view stops binding with a NullPointerException that
 * names the resource.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evdador.adextraction.R;

public final class DialogAudioEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioCutView;

  @NonNull
  public final ShapeConstraintLayout audioDeletView;

  @NonNull
  public final LinearLayout audioFormatView;

  @NonNull
  public final LinearLayout audioMergeView;

  @NonNull
  public final LinearLayout audioMixView;

  @NonNull
  public final ShapeConstraintLayout audioRenameView;

  @NonNull
  public final ShapeConstraintLayout audioShareView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioPosition;

  private DialogAudioEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioCutView, @NonNull ShapeConstraintLayout audioDeletView,
      @NonNull LinearLayout audioFormatView, @NonNull LinearLayout audioMergeView,
      @NonNull LinearLayout audioMixView, @NonNull ShapeConstraintLayout audioRenameView,
      @NonNull ShapeConstraintLayout audioShareView, @NonNull ImageView ivClose,
      @NonNull TextView tvAudioName, @NonNull TextView tvAudioPosition) {
    this.rootView = rootView;
    this.audioCutView = audioCutView;
    this.audioDeletView = audioDeletView;
    this.audioFormatView = audioFormatView;
    this.audioMergeView = audioMergeView;
    this.audioMixView = audioMixView;
    this.audioRenameView = audioRenameView;
    this.audioShareView = audioShareView;
    this.ivClose = ivClose;
    this.tvAudioName = tvAudioName;
    this.tvAudioPosition = tvAudioPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent to build the root's layout
    // params. That way the root itself comes back, whereas attaching here would return parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_audio_edit, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Any id removed or renamed in the layout fails here at runtime, not when the code is
    // compiled.
    return bind(root);
  }

  @NonNull
  public static DialogAudioEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so the message names only that
      // one. For example, with both iv_close and tv_audio_name missing, the message names
      // iv_close.
      id = R.id.audio_cut_view;
      LinearLayout audioCutView = ViewBindings.findChildViewById(rootView, id);
      if (audioCutView == null) {
        break missingId;
      }

      id = R.id.audio_delet_view;
      ShapeConstraintLayout audioDeletView = ViewBindings.findChildViewById(rootView, id);
      if (audioDeletView == null) {
        break missingId;
      }

      id = R.id.audio_format_view;
      LinearLayout audioFormatView = ViewBindings.findChildViewById(rootView, id);
      if (audioFormatView == null) {
        break missingId;
      }

      id = R.id.audio_merge_view;
      LinearLayout audioMergeView = ViewBindings.findChildViewById(rootView, id);
      if (audioMergeView == null) {
        break missingId;
      }

      id = R.id.audio_mix_view;
      LinearLayout audioMixView = ViewBindings.findChildViewById(rootView, id);
      if (audioMixView == null) {
        break missingId;
      }

      id = R.id.audio_rename_view;
      ShapeConstraintLayout audioRenameView = ViewBindings.findChildViewById(rootView, id);
      if (audioRenameView == null) {
        break missingId;
      }

      id = R.id.audio_share_view;
      ShapeConstraintLayout audioShareView = ViewBindings.findChildViewById(rootView, id);
      if (audioShareView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_position;
      TextView tvAudioPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPosition == null) {
        break missingId;
      }

      // The cast runs only after all ten views are found; a root of any other class throws
      // ClassCastException here.
      return new DialogAudioEditBinding((ConstraintLayout) rootView, audioCutView, audioDeletView,
          audioFormatView, audioMergeView, audioMixView, audioRenameView, audioShareView, ivClose,
          tvAudioName, tvAudioPosition);
    }
    // getResourceName gives the readable package:type/entry form of the int id, which makes the
    // message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
