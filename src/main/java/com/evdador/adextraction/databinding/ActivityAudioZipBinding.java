/*
 * Binds the activity_audio_zip layout to typed fields: a banner frame, nested bindings for the
 * play-details and title sections, and a compress text view. The inflate overloads create the view
 * tree and pass it to bind, while bind alone wraps a tree that already exists. Either way, every
 * required id is looked up in turn, and the first absent one aborts with an exception. Fields are
 * final and set once in the private constructor, so a binding reflects the tree it was built from.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioZipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvCompress;

  private ActivityAudioZipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull LayoutAudioPlayDetailsBinding playView,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvCompress) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.playView = playView;
    this.titleView = titleView;
    this.tvCompress = tvCompress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the view itself.
    // Attaching happens below, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_audio_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioZipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the first view not found. The
    // code after the block names that id in the exception.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.play_view;
      View vplayView = ViewBindings.findChildViewById(rootView, id);
      if (vplayView == null) {
        break missingId;
      }
      LayoutAudioPlayDetailsBinding playView = LayoutAudioPlayDetailsBinding.bind(vplayView);

      id = R.id.title_view;
      View vtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vtitleView == null) {
        break missingId;
      }
      LayoutTitleBinding titleView = LayoutTitleBinding.bind(vtitleView);

      id = R.id.tv_compress;
      ShapeTextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException after all ids were found.
      return new ActivityAudioZipBinding((ConstraintLayout) rootView, bannerView, playView,
          titleView, tvCompress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
