/*
 * Binds the item_edit_view layout, whose views are inflated and attached directly into a
 * caller-supplied parent. Because of that, inflate requires a parent and bind runs on the parent,
 * so getRoot returns the parent itself, typed as a plain View. bind then needs an image, a
 * RangeSlider and a text view, in that order, and throws a NullPointerException naming the first
 * absent id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.RangeSlider;

public final class ItemEditViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imB;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView tvTip;

  private ItemEditViewBinding(@NonNull View rootView, @NonNull ImageView imB,
      @NonNull RangeSlider rangeSlider, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imB = imB;
    this.rangeSlider = rangeSlider;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is not enforced at run time; the exception message is just
    // the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // is called on parent rather than on an inflated child.
    inflater.inflate(R.layout.item_edit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imB;
      ImageView imB = ViewBindings.findChildViewById(rootView, id);
      if (imB == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View is accepted; it is the caller's parent and may hold
      // other children besides these three.
      return new ItemEditViewBinding(rootView, imB, rangeSlider, tvTip);
    }
    // id holds the first of imB, rangeSlider or tvTip that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
