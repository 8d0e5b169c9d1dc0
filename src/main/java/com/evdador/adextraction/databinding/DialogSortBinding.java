/*
 * Binds the dialog_sort layout, whose ConstraintLayout root holds a close icon and four sort keys:
 * date, duration, name and size. Each key appears twice, once as a LinearLayout row and once as a
 * separate ImageView. inflate builds the tree and hands its root to bind. bind looks up the close
 * icon, then the four icons, then the four rows, nine views in all. It returns a binding only when
 * every one is found; otherwise it throws naming the first missing id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The icon and the row for the same key are separate fields, and no link between them is kept
   * here; a caller updating one must update the other itself.
   */
  @NonNull
  public final ImageView ivSortDate;

  @NonNull
  public final ImageView ivSortDuration;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final ImageView ivSortSize;

  /**
   * The rows are held as LinearLayouts, so the views with these ids must be that class or a
   * subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final LinearLayout sortDateView;

  @NonNull
  public final LinearLayout sortDurationView;

  @NonNull
  public final LinearLayout sortNameView;

  @NonNull
  public final LinearLayout sortSizeView;

  /**
   * Private, so a binding can only be created by bind after all nine views have been checked.
   */
  private DialogSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSortDate, @NonNull ImageView ivSortDuration,
      @NonNull ImageView ivSortName, @NonNull ImageView ivSortSize,
      @NonNull LinearLayout sortDateView, @NonNull LinearLayout sortDurationView,
      @NonNull LinearLayout sortNameView, @NonNull LinearLayout sortSizeView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSortDate = ivSortDate;
    this.ivSortDuration = ivSortDuration;
    this.ivSortName = ivSortName;
    this.ivSortSize = ivSortSize;
    this.sortDateView = sortDateView;
    this.sortDurationView = sortDurationView;
    this.sortNameView = sortNameView;
    this.sortSizeView = sortSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ConstraintLayout root itself for bind to cast.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    // Attaching is manual, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id naming that view. The throw after the
    // block then reports it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sort_date;
      ImageView ivSortDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDate == null) {
        break missingId;
      }

      id = R.id.iv_sort_duration;
      ImageView ivSortDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDuration == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.iv_sort_size;
      ImageView ivSortSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSize == null) {
        break missingId;
      }

      id = R.id.sort_date_view;
      // The rows are checked only after all four icons, so a layout missing both an icon and a row
      // reports the icon.
      LinearLayout sortDateView = ViewBindings.findChildViewById(rootView, id);
      if (sortDateView == null) {
        break missingId;
      }

      id = R.id.sort_duration_view;
      LinearLayout sortDurationView = ViewBindings.findChildViewById(rootView, id);
      if (sortDurationView == null) {
        break missingId;
      }

      id = R.id.sort_name_view;
      LinearLayout sortNameView = ViewBindings.findChildViewById(rootView, id);
      if (sortNameView == null) {
        break missingId;
      }

      id = R.id.sort_size_view;
      LinearLayout sortSizeView = ViewBindings.findChildViewById(rootView, id);
      if (sortSizeView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogSortBinding((ConstraintLayout) rootView, ivClose, ivSortDate, ivSortDuration,
          ivSortName, ivSortSize, sortDateView, sortDurationView, sortNameView, sortSizeView);
    }
    // Resolves the failing id to its resource name, for example
    // com.evdador.adextraction:id/sort_size_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
