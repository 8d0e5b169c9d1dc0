/*
 * Binds the views of the activity_audio_multiple_query layout to final fields. The root is a
 * ConstraintLayout with a search field, a RecyclerView, a search path and status text, a tip and
 * selection controls. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each required view by id in field order. Any missing view ends bind with a
 * NullPointerException naming the first id not found. The title_view subtree is wrapped in a
 * nested LayoutTitleBinding instead of being kept as a raw view.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAudioMultipleQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeLinearLayout searchView;

  /**
   * A nested binding built from the title_view subtree by LayoutTitleBinding.bind, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvSearchPath;

  @NonNull
  public final ShapeTextView tvSearchStatus;

  @NonNull
  public final ShapeTextView tvSelectAudio;

  @NonNull
  public final ShapeTextView tvSelectConfirm;

  @NonNull
  public final ShapeTextView tvSelectNumber;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind once every view has been found. Several parameters
   * share TextView or ShapeTextView types, so argument order must match the call in bind exactly.
   */
  private ActivityAudioMultipleQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull ShapeLinearLayout searchView, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvSearchPath, @NonNull ShapeTextView tvSearchStatus,
      @NonNull ShapeTextView tvSelectAudio, @NonNull ShapeTextView tvSelectConfirm,
      @NonNull ShapeTextView tvSelectNumber, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mRecyclerView = mRecyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvSearchPath = tvSearchPath;
    this.tvSearchStatus = tvSearchStatus;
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
  public static ActivityAudioMultipleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMultipleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches. Passing
    // parent still gives the inflater a source for layout params.
    View root = inflater.inflate(R.layout.activity_audio_multiple_query, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView. The root itself must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityAudioMultipleQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id holding the missing id. For example, if et_search
    // is absent, the message names et_search even when later views are also missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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
      // Taken as a plain View, because LayoutTitleBinding decides how the subtree is typed.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Only reached with a non-null view. Exceptions from this nested bind are not caught here,
      // so they escape unchanged rather than as the missing-id message.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_search_path;
      TextView tvSearchPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPath == null) {
        break missingId;
      }

      id = R.id.tv_search_status;
      ShapeTextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups returned non-null views.
      return new ActivityAudioMultipleQueryBinding((ConstraintLayout) rootView, etSearch,
          mRecyclerView, searchView, binding_titleView, tvSearchPath, tvSearchStatus,
          tvSelectAudio, tvSelectConfirm, tvSelectNumber, tvTip);
    }
    // getResourceName gives the package:type/entry name of the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
