/*
 * Binds the video-extract layout into a holder exposing a banner FrameLayout, an included title
 * section, an EditText and a MaterialButton. The inflate overloads inflate the layout and delegate
 * to bind, which resolves each child by id in a fixed order. bind constructs the holder only after
 * all four are found, and wraps the title child in its own LayoutTitleBinding as soon as it is
 * located. A missing child raises a NullPointerException naming the resource of the first absent
 * id.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.adextraction.R;

public final class ActivityVideoExtractBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required container under bannerView. Its lookup runs first, so its absence is reported
     * before any other missing view.
     */
    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final LayoutTitleBinding titleView;

    @NonNull
    public final EditText viewEdLink;

    @NonNull
    public final MaterialButton viewSubmitLink;

    private ActivityVideoExtractBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerView, @NonNull LayoutTitleBinding titleView,
            @NonNull EditText viewEdLink, @NonNull MaterialButton viewSubmitLink) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.titleView = titleView;
        this.viewEdLink = viewEdLink;
        this.viewSubmitLink = viewSubmitLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_extract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoExtractBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, leaving id set to it for the
        // error message after the block.
        missingId: {
            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

            id = R.id.viewEdLink;
            EditText viewEdLink = ViewBindings.findChildViewById(rootView, id);
            if (viewEdLink == null) {
                break missingId;
            }

            id = R.id.viewSubmitLink;
            MaterialButton viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
            if (viewSubmitLink == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root cast fails if the layout's
            // root is not a ConstraintLayout.
            return new ActivityVideoExtractBinding((ConstraintLayout) rootView, bannerView,
                    binding_titleView, viewEdLink, viewSubmitLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
