/*
 * Holds typed references to the views of the dialog_tip_msg layout: a LinearLayout root with title
 * and content text, cancel and confirm ShapeTextView buttons and a selectedView container. A
 * caller gets an instance either from inflate, which builds the view tree and passes its root to
 * bind, or from bind directly on a tree that is already inflated. bind looks up each required
 * child by id in a fixed order and throws as soon as one is absent, so a returned binding has
 * every field set.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class DialogTipMsgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, taken by casting the view given to bind, so getRoot hands back
   * that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView dialogCancel;

  @NonNull
  public final ShapeTextView dialogConfirm;

  @NonNull
  public final LinearLayout selectedView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTipMsgBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView dialogCancel,
      @NonNull ShapeTextView dialogConfirm, @NonNull LinearLayout selectedView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.selectedView = selectedView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches separately below, so bind receives the
    // layout's own root rather than the parent; passing true also needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      ShapeTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      ShapeTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.selectedView;
      LinearLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views; the cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogTipMsgBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          selectedView, tvContent, tvTitle);
    }
    // id still holds the last id tried; if tvContent is absent, for example, it is R.id.tvContent
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
