/*
 * Binds the item_video_batch layout: three ImageViews, two TextViews and a plain View under a
 * ConstraintLayout root. Both inflate paths end in bind, which looks up the six ids in declaration
 * order. Once every one is found, bind passes them with the cast root to the private constructor.
 * A single missing id aborts with a NullPointerException whose message holds that id's resource
 * name, so a partly built binding is never returned.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ItemVideoBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any view class carrying vSelectMask's id satisfies bind without a
   * ClassCastException.
   */
  @NonNull
  public final View vSelectMask;

  private ItemVideoBatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vSelectMask) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vSelectMask = vSelectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true; a true flag with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_video_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBatchBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the error code, with id left at the
    // failing id. For example, if only ivSelect is absent, imageView and ivPlay are found, and id
    // equals R.id.ivSelect when the break happens.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vSelectMask;
      View vSelectMask = ViewBindings.findChildViewById(rootView, id);
      if (vSelectMask == null) {
        break missingId;
      }

      return new ItemVideoBatchBinding((ConstraintLayout) rootView, imageView, ivPlay, ivSelect,
          tvName, tvTime, vSelectMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
