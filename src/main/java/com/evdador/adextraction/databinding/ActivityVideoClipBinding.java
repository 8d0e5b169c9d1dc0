/*
 * Binds the video-clip layout into a holder exposing a VDurationCutView, an included title
 * section, a VideoView and a RelativeLayout under videoViewParent. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the children in field order, wraps the title
 * view in a LayoutTitleBinding, and builds the holder only when all four are present. The first
 * missing child ends the lookup with a NullPointerException naming that id's resource.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.VDurationCutView;

public final class ActivityVideoClipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id and returned as the custom VDurationCutView type. The lookup does not check the
     * view's class, so a different view type under this id fails at the assignment with a
     * ClassCastException.
     */
    @NonNull
    public final VDurationCutView cutView;

    @NonNull
    public final LayoutTitleBinding titleView;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final RelativeLayout videoViewParent;

    private ActivityVideoClipBinding(@NonNull ConstraintLayout rootView,
            @NonNull VDurationCutView cutView, @NonNull LayoutTitleBinding titleView,
            @NonNull VideoView videoView, @NonNull RelativeLayout videoViewParent) {
        this.rootView = rootView;
        this.cutView = cutView;
        this.titleView = titleView;
        this.videoView = videoView;
        this.videoViewParent = videoViewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching. The addView call afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoClipBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the lookup that failed. For example, if cutView and titleView
        // are found but videoView is not, the throw below names R.id.videoView.
        missingId: {
            id = R.id.cutView;
            VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
            if (cutView == null) {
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

            return new ActivityVideoClipBinding((ConstraintLayout) rootView, cutView,
                    binding_titleView, videoView, videoViewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
