/*
 * Binds item_reward_task: three TextViews under a ConstraintLayout root. The one-argument inflate
 * passes a null parent to the full inflate, which inflates, optionally attaches and calls bind.
 * bind looks up each view and builds the binding only if every id resolves.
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

import com.evdador.adextraction.R;

public final class ItemRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFavorableComment;

  @NonNull
  public final TextView tvFavorableComment;

  @NonNull
  public final TextView tvHpJf;

  private ItemRewardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFavorableComment, @NonNull TextView tvFavorableComment,
      @NonNull TextView tvHpJf) {
    this.rootView = rootView;
    this.btnFavorableComment = btnFavorableComment;
    this.tvFavorableComment = tvFavorableComment;
    this.tvHpJf = tvHpJf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the flag below decides that, and with a true flag parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_reward_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnFavorableComment is checked first, then tvFavorableComment, then tvHpJf; id is updated
      // before each lookup, so it names the view that was just searched for.
      id = R.id.btnFavorableComment;
      TextView btnFavorableComment = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorableComment == null) {
        break missingId;
      }

      id = R.id.tvFavorableComment;
      TextView tvFavorableComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorableComment == null) {
        break missingId;
      }

      id = R.id.tvHpJf;
      TextView tvHpJf = ViewBindings.findChildViewById(rootView, id);
      if (tvHpJf == null) {
        break missingId;
      }

      return new ItemRewardTaskBinding((ConstraintLayout) rootView, btnFavorableComment,
          tvFavorableComment, tvHpJf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
