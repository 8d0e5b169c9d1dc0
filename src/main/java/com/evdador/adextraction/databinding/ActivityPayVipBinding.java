/*
 * Holds references to the views of the activity_pay_vip layout, with the title section wrapped in
 * a nested LayoutTitleBinding. inflate builds the tree and passes the root to bind. bind looks up
 * ten required views by id in field-name order and creates the nested binding when its view turns
 * up. It then either hands all of them to the private constructor or throws naming the first id it
 * could not find.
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

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityPayVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgView is a ConstraintLayout found by id inside the root, distinct from rootView even though
   * both have that type.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final LinearLayout payAli;

  @NonNull
  public final ShapeTextView payView;

  @NonNull
  public final LinearLayout payWx;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView readView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final LinearLayout vipDetails;

  /**
   * Parameters follow the field order; several neighbours are TextView or LinearLayout, so a
   * swapped argument in bind would compile unnoticed.
   */
  private ActivityPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull LinearLayout payAli, @NonNull ShapeTextView payView,
      @NonNull LinearLayout payWx, @NonNull RecyclerView priceRecyclerView,
      @NonNull TextView readView, @NonNull LayoutTitleBinding titleView, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTip, @NonNull LinearLayout vipDetails) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.payAli = payAli;
    this.payView = payView;
    this.payWx = payWx;
    this.priceRecyclerView = priceRecyclerView;
    this.readView = readView;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.tvVipTip = tvVipTip;
    this.vipDetails = vipDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout params until attachToParent adds
    // the view below.
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the view is already in parent before bind runs, so a failed lookup
    // leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set, so the code after the block can name it;
    // for example, a missing pay_wx skips price_recycler_view and the rest.
    missingId: {
      id = R.id.bg_view;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.pay_ali;
      LinearLayout payAli = ViewBindings.findChildViewById(rootView, id);
      if (payAli == null) {
        break missingId;
      }

      id = R.id.pay_view;
      ShapeTextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.pay_wx;
      LinearLayout payWx = ViewBindings.findChildViewById(rootView, id);
      if (payWx == null) {
        break missingId;
      }

      id = R.id.price_recycler_view;
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = R.id.read_view;
      TextView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Fetched as a plain View; the nested bind below turns it into a LayoutTitleBinding before
      // the remaining ids are checked.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.vip_details;
      LinearLayout vipDetails = ViewBindings.findChildViewById(rootView, id);
      if (vipDetails == null) {
        break missingId;
      }

      // The unchecked cast of rootView to ConstraintLayout throws ClassCastException if the layout
      // root has another type.
      return new ActivityPayVipBinding((ConstraintLayout) rootView, bgView, payAli, payView, payWx,
          priceRecyclerView, readView, binding_titleView, tvTitle, tvVipTip, vipDetails);
    }
    // Builds a message from the full resource name, e.g. "com.evdador.adextraction:id/pay_wx" when
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a fully populated binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
