/*
 * Binds the text-show layout, which holds an included title section and a WebView, into a holder
 * with typed fields. bind resolves the title first and wraps it in a LayoutTitleBinding, then
 * finds the WebView. The inflate overloads inflate the layout and pass its root to bind. If either
 * child is absent, bind throws a NullPointerException naming that id's resource and makes no
 * holder.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ActivityTextShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included title view. It is bound before the WebView is looked up, so a missing
     * WebView is reported only after the title binding has succeeded.
     */
    @NonNull
    public final LayoutTitleBinding titleView;

    @NonNull
    public final WebView webView;

    private ActivityTextShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleBinding titleView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_text_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextShowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityTextShowBinding((ConstraintLayout) rootView, binding_titleView,
                    webView);
        }
        // id holds whichever lookup broke out of the block, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
