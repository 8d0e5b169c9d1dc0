/*
 * Gives typed, final access to the views of the activity_personal_message layout so callers reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and hand its root
 * to bind, and a caller that already has the inflated root can call bind directly. bind looks up
 * sixteen required children in a fixed order and wraps the included title_view in its own
 * LayoutTitleBinding. If any child is missing, bind throws with the name of the first missing id
 * instead of returning a partial binding. The fields are final, so one instance stays tied to one
 * view tree.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.adextraction.R;

public final class ActivityPersonalMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final LinearLayout mineKefuView;

  @NonNull
  public final LinearLayout mineMeasureView;

  @NonNull
  public final LinearLayout mineReviewView;

  @NonNull
  public final LinearLayout mineRevokeView;

  @NonNull
  public final LinearLayout mineRewardView;

  @NonNull
  public final LinearLayout mineSettingView;

  @NonNull
  public final LinearLayout mineShareView;

  @NonNull
  public final LinearLayout mineWorkView;

  /**
   * Holds a nested binding rather than a plain view, so the title layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipMsg;

  @NonNull
  public final TextView tvVipTime;

  /**
   * userInfoCard and vipView come from the com.hjq.shape library; if the layout put another view
   * class at these ids, the typed assignment in bind would throw ClassCastException rather than
   * yield null.
   */
  @NonNull
  public final ShapeLinearLayout userInfoCard;

  @NonNull
  public final ShapeLinearLayout vipView;

  /**
   * Private so instances come only from bind, which passes the arguments only after checking each
   * lookup against null.
   */
  private ActivityPersonalMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUser,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipLogo, @NonNull LinearLayout mineKefuView,
      @NonNull LinearLayout mineMeasureView, @NonNull LinearLayout mineReviewView,
      @NonNull LinearLayout mineRevokeView, @NonNull LinearLayout mineRewardView,
      @NonNull LinearLayout mineSettingView, @NonNull LinearLayout mineShareView,
      @NonNull LinearLayout mineWorkView, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvUserName, @NonNull TextView tvVipMsg, @NonNull TextView tvVipTime,
      @NonNull ShapeLinearLayout userInfoCard, @NonNull ShapeLinearLayout vipView) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.ivVipLogo = ivVipLogo;
    this.mineKefuView = mineKefuView;
    this.mineMeasureView = mineMeasureView;
    this.mineReviewView = mineReviewView;
    this.mineRevokeView = mineRevokeView;
    this.mineRewardView = mineRewardView;
    this.mineSettingView = mineSettingView;
    this.mineShareView = mineShareView;
    this.mineWorkView = mineWorkView;
    this.titleView = titleView;
    this.tvUserName = tvUserName;
    this.tvVipMsg = tvVipMsg;
    this.tvVipTime = tvVipTime;
    this.userInfoCard = userInfoCard;
    this.vipView = vipView;
  }

  /**
   * Satisfies ViewBinding with the stored root, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's LayoutParams for
    // that parent while this method decides on attaching; a true attachToParent therefore needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_personal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id before its lookup, so on a break id names exactly the view that was
    // null and no later ids are searched; this order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.iv_user;
      // findChildViewById searches the root's descendants and its result is cast to the local's
      // type, so a view of the wrong class fails here with ClassCastException, not with null.
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.mine_kefu_view;
      LinearLayout mineKefuView = ViewBindings.findChildViewById(rootView, id);
      if (mineKefuView == null) {
        break missingId;
      }

      id = R.id.mine_measure_view;
      LinearLayout mineMeasureView = ViewBindings.findChildViewById(rootView, id);
      if (mineMeasureView == null) {
        break missingId;
      }

      id = R.id.mine_review_view;
      LinearLayout mineReviewView = ViewBindings.findChildViewById(rootView, id);
      if (mineReviewView == null) {
        break missingId;
      }

      id = R.id.mine_revoke_view;
      LinearLayout mineRevokeView = ViewBindings.findChildViewById(rootView, id);
      if (mineRevokeView == null) {
        break missingId;
      }

      id = R.id.mine_reward_view;
      LinearLayout mineRewardView = ViewBindings.findChildViewById(rootView, id);
      if (mineRewardView == null) {
        break missingId;
      }

      id = R.id.mine_setting_view;
      LinearLayout mineSettingView = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingView == null) {
        break missingId;
      }

      id = R.id.mine_share_view;
      LinearLayout mineShareView = ViewBindings.findChildViewById(rootView, id);
      if (mineShareView == null) {
        break missingId;
      }

      id = R.id.mine_work_view;
      LinearLayout mineWorkView = ViewBindings.findChildViewById(rootView, id);
      if (mineWorkView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Found as a plain View because it is the root of an included layout;
      // LayoutTitleBinding.bind then resolves that layout's children.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // turns out missing.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_msg;
      TextView tvVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      ShapeLinearLayout userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ShapeLinearLayout vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPersonalMessageBinding((ConstraintLayout) rootView, ivUser, ivVip,
          ivVipLogo, mineKefuView, mineMeasureView, mineReviewView, mineRevokeView, mineRewardView,
          mineSettingView, mineShareView, mineWorkView, binding_titleView, tvUserName, tvVipMsg,
          tvVipTime, userInfoCard, vipView);
    }
    // Example: if iv_user and iv_vip exist but iv_vip_logo does not, id still holds
    // R.id.iv_vip_logo, getResourceName turns it into the full name ending in id/iv_vip_logo, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: callers either get every view or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
