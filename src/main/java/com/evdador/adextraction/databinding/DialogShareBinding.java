/*
 * Binds the dialog_share layout: a LinearLayout root holding a title TextView and four
 * LinearLayout entries named sharedQq, sharedQqZone, sharedWx and sharedWxFriend. inflate builds
 * the tree and passes the root to bind. bind checks the title first, then the four entries in
 * order. It returns a binding only when all five are present and otherwise throws with the first
 * missing id.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The entries are held as whole LinearLayouts; no view inside them is exposed by this binding.
   */
  @NonNull
  public final LinearLayout sharedQq;

  @NonNull
  public final LinearLayout sharedQqZone;

  @NonNull
  public final LinearLayout sharedWx;

  @NonNull
  public final LinearLayout sharedWxFriend;

  /**
   * Private, so instances come only from bind once all five lookups have succeeded.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull LinearLayout sharedQq, @NonNull LinearLayout sharedQqZone,
      @NonNull LinearLayout sharedWx, @NonNull LinearLayout sharedWxFriend) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.sharedQq = sharedQq;
    this.sharedQqZone = sharedQqZone;
    this.sharedWx = sharedWx;
    this.sharedWxFriend = sharedWxFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // parent must be non-null when this is true, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A break out of this labeled block skips construction, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.shared_qq;
      LinearLayout sharedQq = ViewBindings.findChildViewById(rootView, id);
      if (sharedQq == null) {
        break missingId;
      }

      id = R.id.shared_qq_zone;
      LinearLayout sharedQqZone = ViewBindings.findChildViewById(rootView, id);
      if (sharedQqZone == null) {
        break missingId;
      }

      id = R.id.shared_wx;
      LinearLayout sharedWx = ViewBindings.findChildViewById(rootView, id);
      if (sharedWx == null) {
        break missingId;
      }

      id = R.id.shared_wx_friend;
      LinearLayout sharedWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (sharedWxFriend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, dialogTitle, sharedQq, sharedQqZone,
          sharedWx, sharedWxFriend);
    }
    // Reports the first absent view by resource name. If shared_wx were missing, for example, the
    // message would end in com.evdador.adextraction:id/shared_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
