/*
 * Binds the views of the activity_audio_multiple_list layout to final fields. The root is a
 * ConstraintLayout holding a search field, its close icon, a RecyclerView, a tip and several
 * ShapeTextView controls. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up each required view in field order and throws a NullPointerException naming the
 * first id it cannot find. The title_view subtree is stored as a nested LayoutTitleBinding rather
 * than as a raw view.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioMultipleListBinding implements ViewBinding {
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

  /**
   * Holds a binding, not a view: bind hands the title_view subtree to LayoutTitleBinding.bind and
   * keeps the result.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvSelectAudio;

  @NonNull
  public final ShapeTextView tvSelectConfirm;

  @NonNull
  public final ShapeTextView tvSelectNumber;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind after every lookup succeeded. The four ShapeTextView
   * parameters share a type, so a swapped argument would compile but bind the wrong view.
   */
  private ActivityAudioMultipleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeLinearLayout searchView,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvSelectAudio,
      @NonNull ShapeTextView tvSelectConfirm, @NonNull ShapeTextView tvSelectNumber,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.mRecyclerView = mRecyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvSelectAudio = tvSelectAudio;
    this.tvSelectConfirm = tvSelectConfirm;
    this.tvSelectNumber = tvSelectNumber;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMultipleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned for bind, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_multiple_list, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMultipleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw with id set to the missing view's id. Success
    // returns inside the block.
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

      id = R.id.mRecyclerView;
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
      // Fetched as a plain View because its concrete type is left to LayoutTitleBinding, which
      // receives it next.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null. Anything it throws passes
      // straight out of this method instead of becoming the missing-id message below.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_select_audio;
      ShapeTextView tvSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAudio == null) {
        break missingId;
      }

      id = R.id.tv_select_confirm;
      ShapeTextView tvSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_number;
      ShapeTextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityAudioMultipleListBinding((ConstraintLayout) rootView, etSearch,
          ivSearchClose, mRecyclerView, searchView, binding_titleView, tvSelectAudio,
          tvSelectConfirm, tvSelectNumber, tvTip);
    }
    // Converts the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
