/*
 * Binds the dialog_file_rename layout's name field, close icon, save button and title to typed
 * final fields. The inflate overloads build the tree from that layout and pass the root to bind.
 * bind looks up the four views in a fixed order and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class DialogFileRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the shape library's ShapeEditText; the view under et_name must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeEditText etName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Like etName, the view must be a ShapeTextView in the layout, not a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogFileRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etName, @NonNull ImageView ivClose, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_file_rename, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileRenameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both et_name and tv_save reports et_name.
      id = R.id.et_name;
      ShapeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; it casts the root, so a root of another class
      // throws ClassCastException.
      return new DialogFileRenameBinding((ConstraintLayout) rootView, etName, ivClose, tvSave,
          tvTitle);
    }
    // Converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
