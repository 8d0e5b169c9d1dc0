/*
 * Holds typed references to the views of the activity_audio_overall layout under a
 * ConstraintLayout root: a search field, a list, a search container, an included title bar and two
 * text views. Both inflate overloads build the hierarchy and pass it to bind. bind looks up each
 * child by id, wraps the included title in its own binding, and only then calls the private
 * constructor, so an instance exists only once every view was found. No state is kept beyond these
 * final references.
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

/**
 * 综合搜索
 */
public final class ActivityAudioOverallBinding implements ViewBinding {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeLinearLayout searchView;

  /**
   * Not a raw view but the binding of the included title layout, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvSearchPath;

  @NonNull
  public final ShapeTextView tvSearchStatus;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">
  private ActivityAudioOverallBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeLinearLayout searchView,
      @NonNull LayoutTitleBinding titleView, @NonNull TextView tvSearchPath,
      @NonNull ShapeTextView tvSearchStatus) {
    // The constructor only stores what bind found; the parameter order must match the call in
    // bind, since no lookup happens here.
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mRecyclerView = mRecyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvSearchPath = tvSearchPath;
    this.tvSearchStatus = tvSearchStatus;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public methods">
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; it is not searched or changed.
    return rootView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static methods">
  /**
   * Inflates a new instance of this class from {@code inflater}.
   */
  @NonNull
  public static ActivityAudioOverallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class from {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAudioOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and the inflater returns the
    // layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_overall, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy into a new instance of this class.
   */
  @NonNull
  public static ActivityAudioOverallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; lookups run in
    // this order and only the first missing view is reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      ShapeLinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The include is fetched as a plain View because a binding for its own layout is built from
      // it on the next line.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvSearchPath;
      TextView tvSearchPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPath == null) {
        break missingId;
      }

      id = R.id.tvSearchStatus;
      ShapeTextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type ends in
      // ClassCastException, not in the message below.
      return new ActivityAudioOverallBinding((ConstraintLayout) rootView, etSearch, mRecyclerView,
          searchView, binding_titleView, tvSearchPath, tvSearchStatus);
    }
    // Example: if etSearch and mRecyclerView are found but searchView is not, id is
    // R.id.searchView and the message ends with its full name in package:id/searchView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // </editor-fold>
}
