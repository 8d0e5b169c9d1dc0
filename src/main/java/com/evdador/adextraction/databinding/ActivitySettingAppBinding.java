/*
 * Gives typed, final access to the views of the activity_setting_app layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind, which
 * callers with an existing root may also call directly. bind checks nine required children in a
 * fixed order, wraps the included title root in a LayoutTitleBinding, and throws with the name of
 * the first id it cannot find.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ActivitySettingAppBinding implements ViewBinding {
  /**
   * Private root, typed LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineLogoff and lineLogout are typed as plain View, so any view class at those ids passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View lineLogoff;

  @NonNull
  public final View lineLogout;

  @NonNull
  public final LinearLayout mineAgreementView;

  @NonNull
  public final LinearLayout mineFeedbackView;

  @NonNull
  public final LinearLayout mineLogoffView;

  @NonNull
  public final LinearLayout mineLogoutView;

  @NonNull
  public final LinearLayout minePrivacyView;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvAppInfo;

  /**
   * Private; only bind calls it, after each lookup has passed its null check.
   */
  private ActivitySettingAppBinding(@NonNull LinearLayout rootView, @NonNull View lineLogoff,
      @NonNull View lineLogout, @NonNull LinearLayout mineAgreementView,
      @NonNull LinearLayout mineFeedbackView, @NonNull LinearLayout mineLogoffView,
      @NonNull LinearLayout mineLogoutView, @NonNull LinearLayout minePrivacyView,
      @NonNull LayoutTitleBinding titleView, @NonNull TextView tvAppInfo) {
    this.rootView = rootView;
    this.lineLogoff = lineLogoff;
    this.lineLogout = lineLogout;
    this.mineAgreementView = mineAgreementView;
    this.mineFeedbackView = mineFeedbackView;
    this.mineLogoffView = mineLogoffView;
    this.mineLogoutView = mineLogoutView;
    this.minePrivacyView = minePrivacyView;
    this.titleView = titleView;
    this.tvAppInfo = tvAppInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutParams be built for parent while
    // attaching stays a separate step; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves id naming the first view that was null;
    // lookups after it are skipped.
    missingId: {
      id = R.id.line_logoff;
      View lineLogoff = ViewBindings.findChildViewById(rootView, id);
      if (lineLogoff == null) {
        break missingId;
      }

      id = R.id.line_logout;
      View lineLogout = ViewBindings.findChildViewById(rootView, id);
      if (lineLogout == null) {
        break missingId;
      }

      id = R.id.mine_agreement_view;
      LinearLayout mineAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (mineAgreementView == null) {
        break missingId;
      }

      id = R.id.mine_feedback_view;
      LinearLayout mineFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedbackView == null) {
        break missingId;
      }

      id = R.id.mine_logoff_view;
      LinearLayout mineLogoffView = ViewBindings.findChildViewById(rootView, id);
      if (mineLogoffView == null) {
        break missingId;
      }

      id = R.id.mine_logout_view;
      LinearLayout mineLogoutView = ViewBindings.findChildViewById(rootView, id);
      if (mineLogoutView == null) {
        break missingId;
      }

      id = R.id.mine_privacy_view;
      LinearLayout minePrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Found as a plain View because it roots an included layout, which LayoutTitleBinding.bind
      // then resolves.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_app_info;
      TextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingAppBinding((LinearLayout) rootView, lineLogoff, lineLogout,
          mineAgreementView, mineFeedbackView, mineLogoffView, mineLogoutView, minePrivacyView,
          binding_titleView, tvAppInfo);
    }
    // Example: if line_logoff exists but line_logout does not, id is R.id.line_logout and the
    // message ends with its resource name, ending in id/line_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
