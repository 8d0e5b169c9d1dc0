/*
 * Holds references to the views of the activity_media_list layout, including a nested
 * LayoutTitleBinding for the title section. inflate creates the tree and hands its root to bind.
 * bind finds each required view by id and builds the nested binding as soon as its view is found,
 * then throws naming the first absent id.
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

public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final LinearLayout selectBar;

  /**
   * Typed as a binding rather than a View, so the title section is reached through the
   * LayoutTitleBinding built in bind instead of as a raw View.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvExtract;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCount;

  private ActivityMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaRecyclerView, @NonNull LinearLayout selectBar,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvExtract,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.mediaRecyclerView = mediaRecyclerView;
    this.selectBar = selectBar;
    this.titleView = titleView;
    this.tvExtract = tvExtract;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching stays under the control of attachToParent and the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_bar;
      LinearLayout selectBar = ViewBindings.findChildViewById(rootView, id);
      if (selectBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because the nested binding, not this class, decides the concrete
      // type of the title section.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built before tv_extract and the later ids are checked, so this nested bind runs even when
      // a later lookup fails and the object is discarded.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_extract;
      ShapeTextView tvExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvExtract == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and the call passes the nested
      // binding rather than the raw title view.
      return new ActivityMediaListBinding((ConstraintLayout) rootView, mediaRecyclerView,
          selectBar, binding_titleView, tvExtract, tvSelectAll, tvSelectCount);
    }
    // Reports the resource name of the first absent id, e.g.
    // "com.evdador.adextraction:id/tv_extract".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
