/*
 * Gives typed access to the eight required child views of the dialog_vip_reward layout. The layout
 * sits under a ConstraintLayout root and includes a LifecycleView, a ShapeLinearLayout and several
 * text and image views. Instances come only from the static methods: inflate builds the tree
 * detached, optionally adds it to a parent, then calls bind. bind checks the children one by one
 * and either returns a binding with every field non-null or throws, naming the first missing id.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.LifecycleView;

public final class DialogVipRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView buyVip;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LifecycleView refreshView;

  /**
   * Typed as a ShapeLinearLayout container, not a text view; tvConsumeSave is a separate TextView.
   */
  @NonNull
  public final ShapeLinearLayout tvConsume;

  @NonNull
  public final TextView tvConsumeSave;

  @NonNull
  public final ShapeTextView tvReceive;

  @NonNull
  public final TextView tvReward;

  /**
   * Private; bind is the only caller and passes it views it has already checked for null.
   */
  private DialogVipRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView buyVip, @NonNull ImageView closeView, @NonNull ImageView ivRefresh,
      @NonNull LifecycleView refreshView, @NonNull ShapeLinearLayout tvConsume,
      @NonNull TextView tvConsumeSave, @NonNull ShapeTextView tvReceive,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.closeView = closeView;
    this.ivRefresh = ivRefresh;
    this.refreshView = refreshView;
    this.tvConsume = tvConsume;
    this.tvConsumeSave = tvConsumeSave;
    this.tvReceive = tvReceive;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_reward, parent, false);
    // A caller passing true must also pass a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRewardBinding bind(@NonNull View rootView) {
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

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Lookup order decides only which id the error names: with both refreshView and tvReward
      // absent, the exception names refreshView because it is checked first.
      id = R.id.refreshView;
      LifecycleView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvConsume;
      ShapeLinearLayout tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tvConsumeSave;
      TextView tvConsumeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeSave == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      ShapeTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new DialogVipRewardBinding((ConstraintLayout) rootView, buyVip, closeView, ivRefresh,
          refreshView, tvConsume, tvConsumeSave, tvReceive, tvReward);
    }
    // The resource name comes from id, which still holds the failing lookup's id when the block is
    // left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
