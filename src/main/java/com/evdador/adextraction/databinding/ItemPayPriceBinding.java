/*
 * Binds the item_pay_price layout: a ShapeLinearLayout container, three ShapeTextViews and a plain
 * TextView, all under a ConstraintLayout root. Both inflate overloads end in the three-argument
 * one, which inflates detached, optionally attaches and then calls bind. bind also works on a view
 * inflated elsewhere, provided it carries all five ids; the instance is built only after every
 * lookup has succeeded.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

/**
 * Fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same view tree after bind returns.
 */
public final class ItemPayPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout priceView;

  @NonNull
  public final ShapeTextView tvPrice;

  @NonNull
  public final ShapeTextView tvPriceDetails;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final ShapeTextView tvPriceTitle;

  private ItemPayPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout priceView, @NonNull ShapeTextView tvPrice,
      @NonNull ShapeTextView tvPriceDetails, @NonNull TextView tvPriceOld,
      @NonNull ShapeTextView tvPriceTitle) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared failure exit: any null lookup breaks out with id set to the
    // id that failed. For example, a layout lacking tvPriceOld leaves id equal to R.id.tvPriceOld,
    // after priceView, tvPrice and tvPriceDetails have been found.
    missingId: {
      id = R.id.priceView;
      ShapeLinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDetails;
      ShapeTextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      ShapeTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      return new ItemPayPriceBinding((ConstraintLayout) rootView, priceView, tvPrice, tvPriceDetails,
          tvPriceOld, tvPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
