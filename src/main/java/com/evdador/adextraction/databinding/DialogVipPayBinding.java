/*
 * Binds the dialog_vip_pay layout to final fields. The layout is a ConstraintLayout holding a
 * buyVip button, a close image and two more ShapeTextView buttons. inflate creates the view tree
 * and passes its root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one not found; otherwise it wraps them together with the
 * root.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class DialogVipPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView buyVip;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvVideo;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private DialogVipPayBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView buyVip,
      @NonNull ImageView closeView, @NonNull ShapeTextView tvComment,
      @NonNull ShapeTextView tvVideo) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.closeView = closeView;
    this.tvComment = tvComment;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when attaching, so root is the layout's own top view and can go to
    // bind; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buyVip;
      ShapeTextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      ShapeTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must be given the layout's top-level view,
      // and that view must be a ConstraintLayout.
      return new DialogVipPayBinding((ConstraintLayout) rootView, buyVip, closeView, tvComment,
          tvVideo);
    }
    // Converts the numeric id left in id into its full resource name; if close_view is missing,
    // the message ends with a name of the form package:id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
