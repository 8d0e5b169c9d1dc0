/*
 * Binds the views of the activity_audio_extract layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate creates the tree and hands the root to bind, which looks up each required
 * id in turn. bind wraps the included title view in a LayoutTitleBinding and builds the instance
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioExtractBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvExtract;

  @NonNull
  public final RelativeLayout videoParentView;

  @NonNull
  public final VideoView videoView;

  private ActivityAudioExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView mRecyclerView,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvExtract,
      @NonNull RelativeLayout videoParentView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.mRecyclerView = mRecyclerView;
    this.titleView = titleView;
    this.tvExtract = tvExtract;
    this.videoParentView = videoParentView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root even when a parent is
    // given; attaching, if requested, follows, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioExtractBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The title include is found as a plain View and bound below; if it is missing, binding
      // stops here before tvExtract, videoParentView and videoView are tried.
      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvExtract;
      ShapeTextView tvExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvExtract == null) {
        break missingId;
      }

      id = R.id.videoParentView;
      RelativeLayout videoParentView = ViewBindings.findChildViewById(rootView, id);
      if (videoParentView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityAudioExtractBinding((ConstraintLayout) rootView, bannerView, mRecyclerView,
          binding_titleView, tvExtract, videoParentView, videoView);
    }
    // For example, if videoView alone is absent, id is R.id.videoView here and the message ends
    // with the resource name ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
