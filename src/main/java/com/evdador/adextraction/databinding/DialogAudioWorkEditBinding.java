/*
 * Binds the views of the dialog_audio_work_edit layout, among them a RecyclerView and a bottom
 * bar, to typed final fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up eight required views in a fixed order and builds the binding through the private
 * constructor, which is the only place fields are set. If any view is absent, binding ends in a
 * NullPointerException naming the first missing id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.adextraction.R;

public final class DialogAudioWorkEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioDeletView;

  @NonNull
  public final LinearLayout audioMergeView;

  @NonNull
  public final LinearLayout audioMixView;

  /**
   * Must be the shape library's ShapeLinearLayout in the layout, since bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final ShapeLinearLayout bottomView;

  /**
   * The id is mRecyclerView, so the lookup in bind uses R.id.mRecyclerView, not a snake_case id
   * like the others.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvAudioSize;

  @NonNull
  public final TextView tvCancel;

  private DialogAudioWorkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioDeletView, @NonNull LinearLayout audioMergeView,
      @NonNull LinearLayout audioMixView, @NonNull ShapeLinearLayout bottomView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvAllSelect,
      @NonNull TextView tvAudioSize, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.audioDeletView = audioDeletView;
    this.audioMergeView = audioMergeView;
    this.audioMixView = audioMixView;
    this.bottomView = bottomView;
    this.mRecyclerView = mRecyclerView;
    this.tvAllSelect = tvAllSelect;
    this.tvAudioSize = tvAudioSize;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioWorkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ size attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioWorkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, so the returned root stays the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_audio_work_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioWorkEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If bottom_view and tv_cancel are
      // both absent, bottom_view is named because it comes first.
      id = R.id.audio_delet_view;
      LinearLayout audioDeletView = ViewBindings.findChildViewById(rootView, id);
      if (audioDeletView == null) {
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

      id = R.id.bottom_view;
      ShapeLinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_audio_size;
      TextView tvAudioSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogAudioWorkEditBinding((ConstraintLayout) rootView, audioDeletView,
          audioMergeView, audioMixView, bottomView, mRecyclerView, tvAllSelect, tvAudioSize,
          tvCancel);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
