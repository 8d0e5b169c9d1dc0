/*
 * Binds the dialog_setting_ring layout, whose root is a ConstraintLayout. The root holds three
 * ShapeRadioButtons, a RadioGroup, a RelativeLayout close view, a ShapeTextView for confirm and a
 * TextView for the ring name. inflate creates the tree and hands its root to bind. bind resolves
 * all seven children in a fixed order and builds the binding only when every one is present. The
 * first one missing makes it throw with that view's resource name.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class DialogSettingRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are held as fields of their own, apart from rgRingSelect, so a caller can
   * reach each button directly as well as through the group field.
   */
  @NonNull
  public final ShapeRadioButton cbAlarm;

  @NonNull
  public final ShapeRadioButton cbNotify;

  @NonNull
  public final ShapeRadioButton cbRing;

  /**
   * Held as a RelativeLayout, so the view with this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout closeView;

  @NonNull
  public final RadioGroup rgRingSelect;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvRingName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all seven
   * views.
   */
  private DialogSettingRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRadioButton cbAlarm, @NonNull ShapeRadioButton cbNotify,
      @NonNull ShapeRadioButton cbRing, @NonNull RelativeLayout closeView,
      @NonNull RadioGroup rgRingSelect, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvRingName) {
    this.rootView = rootView;
    this.cbAlarm = cbAlarm;
    this.cbNotify = cbNotify;
    this.cbRing = cbRing;
    this.closeView = closeView;
    this.rgRingSelect = rgRingSelect;
    this.tvConfirm = tvConfirm;
    this.tvRingName = tvRingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root itself is returned, and parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.dialog_setting_ring, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingRingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks here and leaves id naming the view that was not found.
    missingId: {
      id = R.id.cb_alarm;
      ShapeRadioButton cbAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarm == null) {
        break missingId;
      }

      id = R.id.cb_notify;
      ShapeRadioButton cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.cb_ring;
      ShapeRadioButton cbRing = ViewBindings.findChildViewById(rootView, id);
      if (cbRing == null) {
        break missingId;
      }

      id = R.id.close_view;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.rg_ring_select;
      // The group is looked up by its own id, separately from the buttons, so it must be present
      // even if all three buttons were found.
      RadioGroup rgRingSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgRingSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ring_name;
      TextView tvRingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingName == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null; the cast requires the layout root to be
      // a ConstraintLayout.
      return new DialogSettingRingBinding((ConstraintLayout) rootView, cbAlarm, cbNotify, cbRing,
          closeView, rgRingSelect, tvConfirm, tvRingName);
    }
    // Turns the failing id into a resource name such as com.evdador.adextraction:id/tv_confirm, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
