/*
 * Binds the item_audio_select layout: a ConstraintLayout root with a selection image and two
 * ShapeTextView labels, one for the name and one for the details. inflate builds the tree,
 * optionally attaches it to a parent, and then calls bind. bind finds the three children in order
 * and fails fast, naming the first missing id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ItemAudioSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeTextView tvAudioDetails;

  @NonNull
  public final ShapeTextView tvAudioName;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private ItemAudioSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ShapeTextView tvAudioDetails, @NonNull ShapeTextView tvAudioName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAudioDetails = tvAudioDetails;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that root is the layout's top view; attaching happens separately
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvAudioDetails;
      ShapeTextView tvAudioDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetails == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      ShapeTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so the view given to bind must be the layout's
      // ConstraintLayout root.
      return new ItemAudioSelectBinding((ConstraintLayout) rootView, ivSelect, tvAudioDetails,
          tvAudioName);
    }
    // id holds whichever of the three ids failed, for instance R.id.tvAudioName if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
