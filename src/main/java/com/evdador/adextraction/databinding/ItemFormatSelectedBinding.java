/*
 * Wraps an inflated item_format_selected row: a ConstraintLayout root and its tvFormat
 * ShapeTextView. Both inflate overloads end in bind, so callers get either a fully populated
 * binding or an exception.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ItemFormatSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvFormat;

  private ItemFormatSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvFormat) {
    this.rootView = rootView;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormatSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach the view; the flag below
    // does that, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_format_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatSelectedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed id, and the code
    // after the block names that id in its message.
    missingId: {
      id = R.id.tvFormat;
      ShapeTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFormatSelectedBinding((ConstraintLayout) rootView, tvFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
