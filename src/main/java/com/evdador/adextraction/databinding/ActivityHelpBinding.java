/*
 * Binds the activity_help layout, whose only required child is the included title section, wrapped
 * in its own LayoutTitleBinding. Both inflate overloads end in bind, which throws if title_view is
 * absent.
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

import com.evdador.adextraction.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleView;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      View vtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vtitleView == null) {
        break missingId;
      }
      LayoutTitleBinding titleView = LayoutTitleBinding.bind(vtitleView);

      // With one lookup, reaching this line means title_view was found. The cast still requires a
      // ConstraintLayout root.
      return new ActivityHelpBinding((ConstraintLayout) rootView, titleView);
    }
    // Reached only when title_view is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
