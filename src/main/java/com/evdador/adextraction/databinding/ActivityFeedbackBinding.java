/*
 * Binds the activity_feedback layout: two editable text fields, a submit button and a nested title
 * binding. inflate builds the tree and delegates to bind, which looks up the four ids in order and
 * throws an exception naming the first one missing.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.evdador.adextraction.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText content;

  @NonNull
  public final ShapeEditText phoneNumber;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final LayoutTitleBinding titleView;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText content, @NonNull ShapeEditText phoneNumber,
      @NonNull ShapeButton submit, @NonNull LayoutTitleBinding titleView) {
    this.rootView = rootView;
    this.content = content;
    this.phoneNumber = phoneNumber;
    this.submit = submit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is taken from the com.bumptech.glide.R class rather than the app's own R, so the
      // lookup matches whichever view in the layout carries that resource id.
      id = com.bumptech.glide.R.id.content;
      ShapeEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phone_number;
      ShapeEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // title_view is checked last, so a layout missing both it and submit reports submit.
      id = R.id.title_view;
      View vtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vtitleView == null) {
        break missingId;
      }
      LayoutTitleBinding titleView = LayoutTitleBinding.bind(vtitleView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, content, phoneNumber, submit,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
