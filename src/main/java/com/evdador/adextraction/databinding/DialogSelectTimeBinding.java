/*
 * Binds the dialog_select_time layout, whose root is a LinearLayout holding three EasyPickerView
 * pickers and two TextViews, cancel and confirm. inflate builds the tree and passes its root to
 * bind. bind looks up the five children in a fixed order, epv_1 to epv_3 first and then cancel and
 * confirm. It either returns a binding holding all five or throws, naming the first id it could
 * not find.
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
import com.evdador.adextraction.ui.widget.EasyPickerView;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three pickers are held as EasyPickerView, so the views with these ids must be that class
   * or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final EasyPickerView epv1;

  @NonNull
  public final EasyPickerView epv2;

  @NonNull
  public final EasyPickerView epv3;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewConfirm;

  /**
   * Private, so a caller can only obtain an instance from bind, after every view has been checked
   * as non-null.
   */
  private DialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull EasyPickerView epv1,
      @NonNull EasyPickerView epv2, @NonNull EasyPickerView epv3, @NonNull TextView viewCancel,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.epv1 = epv1;
    this.epv2 = epv2;
    this.epv3 = epv3;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot at false makes inflate return the LinearLayout root itself, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    // Attaching is manual, so parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found.
    missingId: {
      id = R.id.epv_1;
      EasyPickerView epv1 = ViewBindings.findChildViewById(rootView, id);
      if (epv1 == null) {
        break missingId;
      }

      id = R.id.epv_2;
      EasyPickerView epv2 = ViewBindings.findChildViewById(rootView, id);
      if (epv2 == null) {
        break missingId;
      }

      id = R.id.epv_3;
      EasyPickerView epv3 = ViewBindings.findChildViewById(rootView, id);
      if (epv3 == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogSelectTimeBinding((LinearLayout) rootView, epv1, epv2, epv3, viewCancel,
          viewConfirm);
    }
    // Converts the failing id to its resource name for the error text, for example
    // com.evdador.adextraction:id/epv_2 when the second picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
