/*
 * Holds typed references to the views of the activity_audio_adjust layout, built either by
 * inflating that layout or by binding a root that is already inflated. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then hands the root to
 * bind. bind looks up each required child by id in a fixed order and wraps the two included
 * layouts in their own bindings. If a required view is missing, bind throws with the resource name
 * of the first one it could not find. Every field is final and set once by the private
 * constructor.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioAdjustBinding implements ViewBinding {
  /**
   * Layout root; bind casts whatever view it is given to LinearLayout, so binding a view of
   * another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView effectRecyclerView;

  @NonNull
  public final ImageView imPitchAdd;

  @NonNull
  public final ImageView imPitchReduce;

  @NonNull
  public final ImageView imTempoAdd;

  @NonNull
  public final ImageView imTempoReduce;

  @NonNull
  public final SeekBar pitchSeekBar;

  /**
   * Binding for the included playback layout, built by LayoutAudioPlayDetailsBinding.bind from the
   * include's root view so that its inner views are reachable as fields.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  @NonNull
  public final SeekBar tempoSeekBar;

  /**
   * Binding for the included title layout, built the same way from the view with id title_view.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvAutoAdjust;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTempo;

  /**
   * Private, so every instance comes from bind, which has null-checked each argument before
   * calling it.
   */
  private ActivityAudioAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView effectRecyclerView,
      @NonNull ImageView imPitchAdd, @NonNull ImageView imPitchReduce,
      @NonNull ImageView imTempoAdd, @NonNull ImageView imTempoReduce,
      @NonNull SeekBar pitchSeekBar, @NonNull LayoutAudioPlayDetailsBinding playView,
      @NonNull SeekBar tempoSeekBar, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvAutoAdjust, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvPitch,
      @NonNull TextView tvTempo) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.effectRecyclerView = effectRecyclerView;
    this.imPitchAdd = imPitchAdd;
    this.imPitchReduce = imPitchReduce;
    this.imTempoAdd = imTempoAdd;
    this.imTempoReduce = imTempoReduce;
    this.pitchSeekBar = pitchSeekBar;
    this.playView = playView;
    this.tempoSeekBar = tempoSeekBar;
    this.titleView = titleView;
    this.tvAutoAdjust = tvAutoAdjust;
    this.tvConfirm = tvConfirm;
    this.tvPitch = tvPitch;
    this.tvTempo = tvTempo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent is passed, so the inflated view gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityAudioAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; with true it
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_audio_adjust, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root unchanged; a null parent with attachToParent
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null breaks out of the labelled block with id
   * still holding that view's id, so only the first missing view is reported. Example: if
   * tv_confirm is absent, the eleven earlier lookups succeed, id is left at R.id.tv_confirm, and
   * the exception names it.
   */
  @NonNull
  public static ActivityAudioAdjustBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.effect_recyclerView;
      RecyclerView effectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (effectRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_pitch_add;
      ImageView imPitchAdd = ViewBindings.findChildViewById(rootView, id);
      if (imPitchAdd == null) {
        break missingId;
      }

      id = R.id.im_pitch_reduce;
      ImageView imPitchReduce = ViewBindings.findChildViewById(rootView, id);
      if (imPitchReduce == null) {
        break missingId;
      }

      id = R.id.im_tempo_add;
      ImageView imTempoAdd = ViewBindings.findChildViewById(rootView, id);
      if (imTempoAdd == null) {
        break missingId;
      }

      id = R.id.im_tempo_reduce;
      ImageView imTempoReduce = ViewBindings.findChildViewById(rootView, id);
      if (imTempoReduce == null) {
        break missingId;
      }

      id = R.id.pitchSeekBar;
      SeekBar pitchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSeekBar == null) {
        break missingId;
      }

      id = R.id.play_view;
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so a missing play_view include is
      // reported under its own id here.
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.tempoSeekBar;
      SeekBar tempoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tempoSeekBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_auto_adjust;
      TextView tvAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAdjust == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_tempo;
      TextView tvTempo = ViewBindings.findChildViewById(rootView, id);
      if (tvTempo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityAudioAdjustBinding((LinearLayout) rootView, bannerView, effectRecyclerView,
          imPitchAdd, imPitchReduce, imTempoAdd, imTempoReduce, pitchSeekBar, binding_playView,
          tempoSeekBar, binding_titleView, tvAutoAdjust, tvConfirm, tvPitch, tvTempo);
    }
    // Resolves the id to its full name, e.g. com.evdador.adextraction:id/banner_view, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id has no name, so this
    // line reports only ids that the resources know.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
