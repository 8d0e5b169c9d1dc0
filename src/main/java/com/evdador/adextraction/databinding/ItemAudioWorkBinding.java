/*
 * Binds the item_audio_work layout, a ConstraintLayout root with an edit image and three
 * ShapeTextView labels for name, details and number. inflate creates the tree detached, attaches
 * it only when asked, and passes the root to bind. bind resolves the four children in a fixed
 * order and either returns a binding with all of them non-null or throws a NullPointerException
 * naming the first one not found.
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

public final class ItemAudioWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final ShapeTextView tvAudioDetails;

  @NonNull
  public final ShapeTextView tvAudioName;

  @NonNull
  public final ShapeTextView tvNumber;

  /**
   * Private; bind is the only caller and passes it views that have already passed the null checks.
   */
  private ItemAudioWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editView,
      @NonNull ShapeTextView tvAudioDetails, @NonNull ShapeTextView tvAudioName,
      @NonNull ShapeTextView tvNumber) {
    this.rootView = rootView;
    this.editView = editView;
    this.tvAudioDetails = tvAudioDetails;
    this.tvAudioName = tvAudioName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view; when attachToParent is true,
    // addView below dereferences parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_audio_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editView;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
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

      // tvNumber is checked last, so it is named in the error only when the three earlier views
      // are all present.
      id = R.id.tvNumber;
      ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's top view, which
      // must be a ConstraintLayout.
      return new ItemAudioWorkBinding((ConstraintLayout) rootView, editView, tvAudioDetails,
          tvAudioName, tvNumber);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
