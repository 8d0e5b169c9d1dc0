/*
 * Binds the video-sound layout into a holder exposing its ten required children: a banner frame,
 * add and reduce image views, a ShapeTextView under saveView, a volume SeekBar, a tip layout, an
 * included title section, a volume text view, a VideoView and a RelativeLayout under
 * videoViewParent. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * each child up by id in that order, wraps the title in a LayoutTitleBinding, and builds the
 * holder only when all ten are present. The first absent child stops the lookup with a
 * NullPointerException naming its id's resource.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityVideoSoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerView;

    /**
     * Looked up under R.id.iv_add, whose resource name differs in form from the field name. The
     * same holds for ivReduce under R.id.iv_reduce.
     */
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final ShapeTextView saveView;

    @NonNull
    public final SeekBar seekBarVolume;

    @NonNull
    public final LinearLayout tipView;

    /**
     * Bound from the included title view in bind before tvVideoVolume is looked up.
     */
    @NonNull
    public final LayoutTitleBinding titleView;

    @NonNull
    public final TextView tvVideoVolume;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final RelativeLayout videoViewParent;

    private ActivityVideoSoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerView, @NonNull ImageView ivAdd, @NonNull ImageView ivReduce,
            @NonNull ShapeTextView saveView, @NonNull SeekBar seekBarVolume,
            @NonNull LinearLayout tipView, @NonNull LayoutTitleBinding titleView,
            @NonNull TextView tvVideoVolume, @NonNull VideoView videoView,
            @NonNull RelativeLayout videoViewParent) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.ivAdd = ivAdd;
        this.ivReduce = ivReduce;
        this.saveView = saveView;
        this.seekBarVolume = seekBarVolume;
        this.tipView = tipView;
        this.titleView = titleView;
        this.tvVideoVolume = tvVideoVolume;
        this.videoView = videoView;
        this.videoViewParent = videoViewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but attaches only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoSoundBinding bind(@NonNull View rootView) {
        int id;
        // With ten lookups, each break leaves id at the failed one. For example, a layout that
        // lacks seekBarVolume but has the four views before it reaches the throw with id equal to
        // R.id.seekBarVolume, and the views after it are never searched.
        missingId: {
            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_reduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.saveView;
            ShapeTextView saveView = ViewBindings.findChildViewById(rootView, id);
            if (saveView == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.tipView;
            LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

            id = R.id.tvVideoVolume;
            TextView tvVideoVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoVolume == null) {
                break missingId;
            }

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

            // All ten lookups succeeded here. The ConstraintLayout cast requires the layout's root
            // to be of that type.
            return new ActivityVideoSoundBinding((ConstraintLayout) rootView, bannerView, ivAdd,
                    ivReduce, saveView, seekBarVolume, tipView, binding_titleView, tvVideoVolume,
                    videoView, videoViewParent);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
