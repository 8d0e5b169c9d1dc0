/*
 * Binds the activity_audio_format_convert layout, rooted at a LinearLayout, to typed fields: a
 * banner frame, a RecyclerView, two LinearLayout rows, several text views, a ShapeTextView and two
 * nested bindings for included layouts. inflate builds the view tree and forwards it to bind. bind
 * looks up eleven views by ID in a fixed order. When all are found it returns a fully populated
 * binding. Otherwise the first absent ID ends the search and becomes a NullPointerException
 * carrying that ID's resource name.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioFormatConvertBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike the other fields it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Holds the included play-details layout as its own binding, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutAudioPlayDetailsBinding playView;

  /**
   * selectBitRate and selectSamplingRate are both LinearLayout containers, and bind requires each
   * of them to exist.
   */
  @NonNull
  public final LinearLayout selectBitRate;

  @NonNull
  public final LinearLayout selectSamplingRate;

  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBitRate;

  @NonNull
  public final ShapeTextView tvFormat;

  @NonNull
  public final TextView tvFormatMode;

  @NonNull
  public final TextView tvSamplingRate;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ActivityAudioFormatConvertBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView mRecyclerView,
      @NonNull LayoutAudioPlayDetailsBinding playView, @NonNull LinearLayout selectBitRate,
      @NonNull LinearLayout selectSamplingRate, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvAudio, @NonNull TextView tvBitRate, @NonNull ShapeTextView tvFormat,
      @NonNull TextView tvFormatMode, @NonNull TextView tvSamplingRate) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.mRecyclerView = mRecyclerView;
    this.playView = playView;
    this.selectBitRate = selectBitRate;
    this.selectSamplingRate = selectSamplingRate;
    this.titleView = titleView;
    this.tvAudio = tvAudio;
    this.tvBitRate = tvBitRate;
    this.tvFormat = tvFormat;
    this.tvFormatMode = tvFormatMode;
    this.tvSamplingRate = tvSamplingRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityAudioFormatConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root that bind expects; the view is added by hand on the next step.
    View root = inflater.inflate(R.layout.activity_audio_format_convert, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view under rootView by its ID and stops at the first one absent.
   */
  @NonNull
  public static ActivityAudioFormatConvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed check jump to the shared error path with id still set to
    // the failing ID; with a tree lacking only tv_bit_rate, the first seven lookups succeed and id
    // is R.id.tv_bit_rate at the break.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.m_recyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.play_view;
      // Looked up as a plain View because the next step wraps the included layout in its own
      // binding class.
      View playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      LayoutAudioPlayDetailsBinding binding_playView = LayoutAudioPlayDetailsBinding.bind(playView);

      id = R.id.select_bit_rate;
      LinearLayout selectBitRate = ViewBindings.findChildViewById(rootView, id);
      if (selectBitRate == null) {
        break missingId;
      }

      id = R.id.select_sampling_rate;
      LinearLayout selectSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (selectSamplingRate == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_bit_rate;
      TextView tvBitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitRate == null) {
        break missingId;
      }

      id = R.id.tv_format;
      ShapeTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_format_mode;
      TextView tvFormatMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatMode == null) {
        break missingId;
      }

      id = R.id.tv_sampling_rate;
      TextView tvSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingRate == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAudioFormatConvertBinding((LinearLayout) rootView, bannerView,
          mRecyclerView, binding_playView, selectBitRate, selectSamplingRate, binding_titleView,
          tvAudio, tvBitRate, tvFormat, tvFormatMode, tvSamplingRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in "package:id/name" form, for example
    // "com.evdador.adextraction:id/tv_format".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
