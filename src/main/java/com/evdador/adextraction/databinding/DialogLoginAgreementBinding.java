/*
 * Binds the dialog_login_agreement layout's two buttons and content text to typed final fields.
 * inflate builds the view tree and passes the root to bind. bind finds the three views by id, in
 * order, and hands them to the private constructor. If one is missing, it throws a
 * NullPointerException naming the first missing resource.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class DialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its id keep the spelling tvAgrrment and tv_agrrment; renaming the id in the
   * layout would break the lookup in bind.
   */
  @NonNull
  public final ShapeTextView tvAgrrment;

  /**
   * Both buttons are ShapeTextView from the shape library, and the layout must use that class for
   * each.
   */
  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogLoginAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvAgrrment, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgrrment = tvAgrrment;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if tv_agrrment and tv_content are both absent, tv_agrrment is reported.
      id = R.id.tv_agrrment;
      ShapeTextView tvAgrrment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only with all three views found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogLoginAgreementBinding((ConstraintLayout) rootView, tvAgrrment, tvCancel,
          tvContent);
    }
    // The exception message carries the resource name, not the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
