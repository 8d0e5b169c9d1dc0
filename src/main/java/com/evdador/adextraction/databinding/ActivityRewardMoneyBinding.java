/*
 * Gives typed, final access to the views of the activity_reward_money layout, including two
 * RecyclerViews, two ShapeTextView buttons and an included title layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which callers with an existing root may also call
 * directly. bind checks fourteen required children in a fixed order and wraps the title root in a
 * LayoutTitleBinding. The first missing id ends the lookups and is reported by name in a thrown
 * exception.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ActivityRewardMoneyBinding implements ViewBinding {
  /**
   * Private root, typed ConstraintLayout to match the cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDailyTasks;

  @NonNull
  public final ShapeTextView btnSign;

  @NonNull
  public final ShapeTextView btnSignY;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlDailyTasks;

  @NonNull
  public final ShapeLinearLayout signView;

  /**
   * The binding only holds the two RecyclerViews; nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView singRecyclerView;

  @NonNull
  public final RecyclerView taskRecyclerview;

  /**
   * Nested binding for the included title layout, built in bind from the view found at title_view.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvDailyTasks;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvVideoJf;

  /**
   * Private so the only way to build an instance is through bind, after each view passed here has
   * been checked against null.
   */
  private ActivityRewardMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDailyTasks, @NonNull ShapeTextView btnSign,
      @NonNull ShapeTextView btnSignY, @NonNull ImageView ivTitle,
      @NonNull RelativeLayout rlDailyTasks, @NonNull ShapeLinearLayout signView,
      @NonNull RecyclerView singRecyclerView, @NonNull RecyclerView taskRecyclerview,
      @NonNull LayoutTitleBinding titleView, @NonNull TextView tvDailyTasks,
      @NonNull TextView tvFraction, @NonNull TextView tvNum, @NonNull TextView tvSignStatus,
      @NonNull TextView tvVideoJf) {
    this.rootView = rootView;
    this.btnDailyTasks = btnDailyTasks;
    this.btnSign = btnSign;
    this.btnSignY = btnSignY;
    this.ivTitle = ivTitle;
    this.rlDailyTasks = rlDailyTasks;
    this.signView = signView;
    this.singRecyclerView = singRecyclerView;
    this.taskRecyclerview = taskRecyclerview;
    this.titleView = titleView;
    this.tvDailyTasks = tvDailyTasks;
    this.tvFraction = tvFraction;
    this.tvNum = tvNum;
    this.tvSignStatus = tvSignStatus;
    this.tvVideoJf = tvVideoJf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting LayoutParams; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the first null view,
    // and later lookups never run.
    missingId: {
      id = R.id.btn_daily_tasks;
      TextView btnDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyTasks == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      // The lookup result is cast to ShapeTextView; a view of another class at btn_sign throws
      // ClassCastException instead of taking the missing-view path.
      ShapeTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sign_y;
      ShapeTextView btnSignY = ViewBindings.findChildViewById(rootView, id);
      if (btnSignY == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rl_daily_tasks;
      RelativeLayout rlDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyTasks == null) {
        break missingId;
      }

      id = R.id.sign_view;
      ShapeLinearLayout signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // R field names copy the layout's id exactly, mixed case included, so renaming the id only
      // in the layout leaves this reference without a field and the build fails.
      id = R.id.sing_recyclerView;
      RecyclerView singRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singRecyclerView == null) {
        break missingId;
      }

      id = R.id.task_recyclerview;
      RecyclerView taskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built as soon as title_view is found, before the five text views after it are checked.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_daily_tasks;
      TextView tvDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTasks == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_jf;
      TextView tvVideoJf = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoJf == null) {
        break missingId;
      }

      // Only reached when no lookup was null; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityRewardMoneyBinding((ConstraintLayout) rootView, btnDailyTasks, btnSign,
          btnSignY, ivTitle, rlDailyTasks, signView, singRecyclerView, taskRecyclerview,
          binding_titleView, tvDailyTasks, tvFraction, tvNum, tvSignStatus, tvVideoJf);
    }
    // Example: with every view present up to tv_fraction but tv_num absent, id holds R.id.tv_num
    // here and the message ends with its full resource name, ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
