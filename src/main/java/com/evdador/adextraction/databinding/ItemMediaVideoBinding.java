/*
 * Holds the views of an item_media_video row: a cover ImageView and two TextViews under a
 * ConstraintLayout root. The short inflate overload forwards to the three-argument one with no
 * parent, which inflates the layout and hands the root to bind. bind resolves the children in a
 * fixed order and either builds the instance or throws, naming the first missing id.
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

import com.evdador.adextraction.R;

public final class ItemMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final TextView tvMediaDetails;

  @NonNull
  public final TextView tvMediaName;

  private ItemMediaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaCover, @NonNull TextView tvMediaDetails,
      @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.ivMediaCover = ivMediaCover;
    this.tvMediaDetails = tvMediaDetails;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cover, then details, then name; if two ids are absent, only the first in this
      // order appears in the error.
      id = R.id.ivMediaCover;
      ImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.tvMediaDetails;
      TextView tvMediaDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetails == null) {
        break missingId;
      }

      id = R.id.tvMediaName;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new ItemMediaVideoBinding((ConstraintLayout) rootView, ivMediaCover, tvMediaDetails,
          tvMediaName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
