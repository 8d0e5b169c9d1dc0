/*
 * Binds the show-video layout into one holder with typed fields, so callers reach its views
 * without repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the included title view
 * in its own LayoutTitleBinding. It builds the holder only when every child is present; otherwise
 * it throws a NullPointerException naming the first missing id's resource.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ActivityShowVideoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mediaDelet;

    @NonNull
    public final LinearLayout mediaRename;

    @NonNull
    public final LinearLayout mediaShare;

    /**
     * Holder for the views inside the included title layout, built by LayoutTitleBinding.bind from
     * the child found under this id.
     */
    @NonNull
    public final LayoutTitleBinding titleView;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final RelativeLayout videoViewParent;

    private ActivityShowVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mediaDelet,
            @NonNull LinearLayout mediaRename, @NonNull LinearLayout mediaShare,
            @NonNull LayoutTitleBinding titleView, @NonNull VideoView videoView,
            @NonNull RelativeLayout videoViewParent) {
        this.rootView = rootView;
        this.mediaDelet = mediaDelet;
        this.mediaRename = mediaRename;
        this.mediaShare = mediaShare;
        this.titleView = titleView;
        this.videoView = videoView;
        this.videoViewParent = videoViewParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so its layout params apply, and attaches in the next step instead.
        // Calling with attachToParent true and a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_show_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id being sought,
        // so the code after it reports exactly which view was absent. For example, a layout
        // lacking mediaShare reaches the throw with id equal to R.id.mediaShare.
        missingId: {
            id = R.id.mediaDelet;
            LinearLayout mediaDelet = ViewBindings.findChildViewById(rootView, id);
            if (mediaDelet == null) {
                break missingId;
            }

            id = R.id.mediaRename;
            LinearLayout mediaRename = ViewBindings.findChildViewById(rootView, id);
            if (mediaRename == null) {
                break missingId;
            }

            id = R.id.mediaShare;
            LinearLayout mediaShare = ViewBindings.findChildViewById(rootView, id);
            if (mediaShare == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoViewParent;
            RelativeLayout videoViewParent = ViewBindings.findChildViewById(rootView, id);
            if (videoViewParent == null) {
                break missingId;
            }

            return new ActivityShowVideoBinding((LinearLayout) rootView, mediaDelet, mediaRename,
                    mediaShare, binding_titleView, videoView, videoViewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
