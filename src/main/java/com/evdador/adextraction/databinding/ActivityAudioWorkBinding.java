package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

/**
 * 录音作品
 */
public final class ActivityAudioWorkBinding implements ViewBinding {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitleBinding titleView;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">
  private ActivityAudioWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LayoutTitleBinding titleView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleView = titleView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public methods">
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static methods">
  /**
   * Inflates a new instance of this class from {@code inflater}.
   */
  @NonNull
  public static ActivityAudioWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class from {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAudioWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached, so the flag below
    // decides.
    View root = inflater.inflate(R.layout.activity_audio_work, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy into a new instance of this class.
   */
  @NonNull
  public static ActivityAudioWorkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is stored before each lookup, so a break reports the first view not found.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title include is bound separately and throws on its own missing views.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAudioWorkBinding((ConstraintLayout) rootView, mRecyclerView,
          binding_titleView);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // </editor-fold>
}
