/*
 * Gives typed access to the activity_audio_list layout. Its ConstraintLayout root holds a search
 * row with an EditText and a close ImageView, a RecyclerView, and an included title layout bound
 * through LayoutTitleBinding. inflate produces the tree and passes it to bind, which finds all
 * five views by ID or throws a NullPointerException naming the first one missing.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.adextraction.R;

public final class ActivityAudioListBinding implements ViewBinding {
  /**
   * Not public; reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeLinearLayout searchView;

  @NonNull
  public final LayoutTitleBinding titleView;

  private ActivityAudioListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull RecyclerView mRecyclerView,
      @NonNull ShapeLinearLayout searchView, @NonNull LayoutTitleBinding titleView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.mRecyclerView = mRecyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back, then adds it to parent
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after any break it names the view that was not found; with
    // et_search present and iv_search_close absent, the message names iv_search_close.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.m_recyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      ShapeLinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind checks the included layout's own views and may throw before this
      // binding is built.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAudioListBinding((ConstraintLayout) rootView, etSearch, ivSearchClose,
          mRecyclerView, searchView, binding_titleView);
    }
    // Only a break from the block above reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
