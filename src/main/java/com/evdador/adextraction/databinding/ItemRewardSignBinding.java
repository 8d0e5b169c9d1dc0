/*
 * Gives typed access to the item_reward_sign layout: a TextView, a ShapeTextView and a
 * ShapeLinearLayout inside a ConstraintLayout root. Callers either inflate or pass an existing
 * root to bind. bind checks the three ids in order, and a missing one stops construction with a
 * NullPointerException carrying that id's resource name.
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

public final class ItemRewardSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeLinearLayout viewDay;

  private ItemRewardSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvState,
      @NonNull ShapeTextView tvTime, @NonNull ShapeLinearLayout viewDay) {
    this.rootView = rootView;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewDay = viewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, so the inflater itself does not
    // attach the view; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reward_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: tvState is checked before tvTime and viewDay, so it is
      // the one reported if several are absent.
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDay;
      ShapeLinearLayout viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      // This line runs only when all three lookups returned non-null, which is what allows the
      // fields to be declared NonNull.
      return new ItemRewardSignBinding((ConstraintLayout) rootView, tvState, tvTime, viewDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
