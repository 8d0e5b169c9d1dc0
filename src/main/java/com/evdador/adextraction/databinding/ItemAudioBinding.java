/*
 * Wraps the item_audio layout. Its ConstraintLayout root holds an audioAdd area, an
 * AVLoadingIndicatorView, a play image, a play_view container and four ShapeTextView labels.
 * inflate takes an optional parent; when one is given, LayoutInflater builds the root's layout
 * params from it even though the root is not attached during inflation. bind then resolves all
 * eight children by id. Either every view is found and a binding is returned, or a
 * NullPointerException carrying the resource name of the first missing id is thrown.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout audioAdd;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout playView;

  @NonNull
  public final ShapeTextView tvAudioDetails;

  @NonNull
  public final ShapeTextView tvAudioName;

  @NonNull
  public final ShapeTextView tvNumber;

  @NonNull
  public final ShapeTextView tvSelectNumber;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before calling this.
   */
  private ItemAudioBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout audioAdd,
      @NonNull AVLoadingIndicatorView avi, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout playView, @NonNull ShapeTextView tvAudioDetails,
      @NonNull ShapeTextView tvAudioName, @NonNull ShapeTextView tvNumber,
      @NonNull ShapeTextView tvSelectNumber) {
    this.rootView = rootView;
    this.audioAdd = audioAdd;
    this.avi = avi;
    this.ivPlay = ivPlay;
    this.playView = playView;
    this.tvAudioDetails = tvAudioDetails;
    this.tvAudioName = tvAudioName;
    this.tvNumber = tvNumber;
    this.tvSelectNumber = tvSelectNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audioAdd;
      RelativeLayout audioAdd = ViewBindings.findChildViewById(rootView, id);
      if (audioAdd == null) {
        break missingId;
      }

      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The XML id is play_view while the field is playView; the error message uses the id's
      // resource name, not the field name.
      id = R.id.play_view;
      RelativeLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.tvAudioDetails;
      ShapeTextView tvAudioDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetails == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      ShapeTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      ShapeTextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the root is cast, so bind needs the layout's
      // ConstraintLayout top view.
      return new ItemAudioBinding((ConstraintLayout) rootView, audioAdd, avi, ivPlay, playView,
          tvAudioDetails, tvAudioName, tvNumber, tvSelectNumber);
    }
    // With audioAdd missing, for example, id is still R.id.audioAdd here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
