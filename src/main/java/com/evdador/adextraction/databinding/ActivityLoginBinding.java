/*
 * Binds the activity_login layout: the aggree_view row, app icon and name views, read_view, the
 * tv_qq_login and tv_wx_login buttons, and a nested title binding. Callers either inflate the tree
 * or wrap an existing one, and both paths go through bind. bind resolves the seven ids in
 * declaration order and aborts with an exception naming the first one absent. All fields are final
 * and fixed by the private constructor.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by aggree_view in bind. The id, not this field name, decides which view is found.
   */
  @NonNull
  public final LinearLayout aggreeView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView readView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ShapeTextView tvQqLogin;

  @NonNull
  public final ShapeTextView tvWxLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aggreeView, @NonNull ImageView ivApp, @NonNull TextView readView,
      @NonNull LayoutTitleBinding titleView, @NonNull TextView tvAppName,
      @NonNull ShapeTextView tvQqLogin, @NonNull ShapeTextView tvWxLogin) {
    this.rootView = rootView;
    this.aggreeView = aggreeView;
    this.ivApp = ivApp;
    this.readView = readView;
    this.titleView = titleView;
    this.tvAppName = tvAppName;
    this.tvQqLogin = tvQqLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching. The explicit addView
    // below does it instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order written. A layout missing both iv_app and tv_wx_login reports
    // iv_app, because the block is left at the first miss and id is not updated after that.
    missingId: {
      id = R.id.aggree_view;
      LinearLayout aggreeView = ViewBindings.findChildViewById(rootView, id);
      if (aggreeView == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.read_view;
      TextView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View vtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vtitleView == null) {
        break missingId;
      }
      // The title container is wrapped in its own binding, so its inner views hang off titleView.
      LayoutTitleBinding titleView = LayoutTitleBinding.bind(vtitleView);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      ShapeTextView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      ShapeTextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The constructor takes two TextView and two ShapeTextView arguments by position, so this
      // argument list must keep the constructor's order. The root cast needs a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, aggreeView, ivApp, readView,
          titleView, tvAppName, tvQqLogin, tvWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
