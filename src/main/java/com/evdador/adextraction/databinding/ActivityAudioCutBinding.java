/*
 * Binds the views of the activity_audio_cut layout to typed final fields, so callers reach each
 * widget without their own findViewById calls and casts. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required id under that root and wraps the
 * included title view in its own LayoutTitleBinding. It calls the private constructor only when
 * all lookups succeed, so an instance always has every field set. A missing id ends bind with a
 * NullPointerException naming that id. The root must be a LinearLayout, since bind casts it to
 * one.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.AudioEditView;

/**
 * Holds only view references and no other state; instances come only from bind, reached directly
 * or through either inflate overload.
 */
public final class ActivityAudioCutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its LinearLayout type
   * matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final RecyclerView formatRecyclerView;

  @NonNull
  public final ImageView ivAudioBackground;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivEndTimeAdd;

  @NonNull
  public final ImageView ivEndTimeReduce;

  @NonNull
  public final ImageView ivFadeinAdd;

  @NonNull
  public final ImageView ivFadeinReduce;

  @NonNull
  public final ImageView ivFadeoutAdd;

  @NonNull
  public final ImageView ivFadeoutReduce;

  @NonNull
  public final ImageView ivSettingOther;

  @NonNull
  public final ImageView ivStartTimeAdd;

  @NonNull
  public final ImageView ivStartTimeReduce;

  @NonNull
  public final LinearLayout modeSelect;

  @NonNull
  public final LinearLayout modeSelectUn;

  @NonNull
  public final ShapeLinearLayout otherSettingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar seekbarAudioStep;

  @NonNull
  public final AppCompatSeekBar seekbarAudioVolume;

  @NonNull
  public final LinearLayout startTimeView;

  /**
   * Stores the binding of the included title layout rather than the raw included view, so the
   * title's own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvAudioStep;

  @NonNull
  public final TextView tvAudioVolume;

  @NonNull
  public final ShapeTextView tvEndTime;

  @NonNull
  public final ShapeTextView tvEndTimeSetting;

  @NonNull
  public final ShapeTextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInTitle;

  @NonNull
  public final ShapeTextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutTitle;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final ShapeTextView tvStartTime;

  @NonNull
  public final ShapeTextView tvStartTimeSetting;

  /**
   * Private, so bind is the only way to build an instance and every argument is a view bind has
   * already found non-null. Many parameters share a type, such as the ImageView and ShapeTextView
   * runs, so a swapped argument in bind would still compile; the argument list there must follow
   * this parameter order exactly.
   */
  private ActivityAudioCutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull RecyclerView formatRecyclerView,
      @NonNull ImageView ivAudioBackground, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivEndTimeAdd, @NonNull ImageView ivEndTimeReduce,
      @NonNull ImageView ivFadeinAdd, @NonNull ImageView ivFadeinReduce,
      @NonNull ImageView ivFadeoutAdd, @NonNull ImageView ivFadeoutReduce,
      @NonNull ImageView ivSettingOther, @NonNull ImageView ivStartTimeAdd,
      @NonNull ImageView ivStartTimeReduce, @NonNull LinearLayout modeSelect,
      @NonNull LinearLayout modeSelectUn, @NonNull ShapeLinearLayout otherSettingView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSeekBar seekbarAudioStep,
      @NonNull AppCompatSeekBar seekbarAudioVolume, @NonNull LinearLayout startTimeView,
      @NonNull LayoutTitleBinding titleView, @NonNull TextView tvAllTime,
      @NonNull TextView tvAudioStep, @NonNull TextView tvAudioVolume,
      @NonNull ShapeTextView tvEndTime, @NonNull ShapeTextView tvEndTimeSetting,
      @NonNull ShapeTextView tvFadeIn, @NonNull TextView tvFadeInTitle,
      @NonNull ShapeTextView tvFadeOut, @NonNull TextView tvFadeOutTitle,
      @NonNull TextView tvPlayTime, @NonNull TextView tvSelectTime,
      @NonNull ShapeTextView tvStartTime, @NonNull ShapeTextView tvStartTimeSetting) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.formatRecyclerView = formatRecyclerView;
    this.ivAudioBackground = ivAudioBackground;
    this.ivAudioPlay = ivAudioPlay;
    this.ivEndTimeAdd = ivEndTimeAdd;
    this.ivEndTimeReduce = ivEndTimeReduce;
    this.ivFadeinAdd = ivFadeinAdd;
    this.ivFadeinReduce = ivFadeinReduce;
    this.ivFadeoutAdd = ivFadeoutAdd;
    this.ivFadeoutReduce = ivFadeoutReduce;
    this.ivSettingOther = ivSettingOther;
    this.ivStartTimeAdd = ivStartTimeAdd;
    this.ivStartTimeReduce = ivStartTimeReduce;
    this.modeSelect = modeSelect;
    this.modeSelectUn = modeSelectUn;
    this.otherSettingView = otherSettingView;
    this.scrollView = scrollView;
    this.seekbarAudioStep = seekbarAudioStep;
    this.seekbarAudioVolume = seekbarAudioVolume;
    this.startTimeView = startTimeView;
    this.titleView = titleView;
    this.tvAllTime = tvAllTime;
    this.tvAudioStep = tvAudioStep;
    this.tvAudioVolume = tvAudioVolume;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeSetting = tvEndTimeSetting;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInTitle = tvFadeInTitle;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutTitle = tvFadeOutTitle;
    this.tvPlayTime = tvPlayTime;
    this.tvSelectTime = tvSelectTime;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeSetting = tvStartTimeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because inflate would otherwise return
    // the parent instead of the inflated root; here the parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, not only one from inflate; lookups run in
   * field order and the first failure stops the rest.
   */
  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the id just tried; the block never ends normally because its last statement is
    // the return.
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id names exactly the view that
      // was not found.
      id = R.id.audioEditView;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.formatRecyclerView;
      RecyclerView formatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formatRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAudioBackground;
      ImageView ivAudioBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBackground == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivEndTimeAdd;
      ImageView ivEndTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeAdd == null) {
        break missingId;
      }

      id = R.id.ivEndTimeReduce;
      ImageView ivEndTimeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeReduce == null) {
        break missingId;
      }

      id = R.id.ivFadeinAdd;
      ImageView ivFadeinAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeinAdd == null) {
        break missingId;
      }

      id = R.id.ivFadeinReduce;
      ImageView ivFadeinReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeinReduce == null) {
        break missingId;
      }

      id = R.id.ivFadeoutAdd;
      ImageView ivFadeoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeoutAdd == null) {
        break missingId;
      }

      id = R.id.ivFadeoutReduce;
      ImageView ivFadeoutReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeoutReduce == null) {
        break missingId;
      }

      id = R.id.ivSettingOther;
      ImageView ivSettingOther = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingOther == null) {
        break missingId;
      }

      id = R.id.ivStartTimeAdd;
      ImageView ivStartTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeAdd == null) {
        break missingId;
      }

      id = R.id.ivStartTimeReduce;
      ImageView ivStartTimeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeReduce == null) {
        break missingId;
      }

      id = R.id.modeSelect;
      LinearLayout modeSelect = ViewBindings.findChildViewById(rootView, id);
      if (modeSelect == null) {
        break missingId;
      }

      id = R.id.modeSelectUn;
      LinearLayout modeSelectUn = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectUn == null) {
        break missingId;
      }

      id = R.id.otherSettingView;
      ShapeLinearLayout otherSettingView = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is written in snake case, seekbar_audio_step, while the field uses the camel-case
      // form seekbarAudioStep; the same holds for the volume seek bar below.
      id = R.id.seekbar_audio_step;
      AppCompatSeekBar seekbarAudioStep = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudioStep == null) {
        break missingId;
      }

      id = R.id.seekbar_audio_volume;
      AppCompatSeekBar seekbarAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudioVolume == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      LinearLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Fetched as a plain View because the field stores the title binding, not this view.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The found include is handed to LayoutTitleBinding.bind, and that result is what the
      // titleView field holds.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      // Worked case: if every lookup above succeeds but the layout has no tvAllTime, id equals
      // R.id.tvAllTime at the break, and the message reads "Missing required view with ID: "
      // followed by the full resource name ending in id/tvAllTime.
      id = R.id.tvAllTime;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvAudioStep;
      TextView tvAudioStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStep == null) {
        break missingId;
      }

      id = R.id.tvAudioVolume;
      TextView tvAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioVolume == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      ShapeTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeSetting;
      ShapeTextView tvEndTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeSetting == null) {
        break missingId;
      }

      id = R.id.tvFadeIn;
      ShapeTextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tvFadeInTitle;
      TextView tvFadeInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInTitle == null) {
        break missingId;
      }

      id = R.id.tvFadeOut;
      ShapeTextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tvFadeOutTitle;
      TextView tvFadeOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      ShapeTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeSetting;
      ShapeTextView tvStartTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeSetting == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityAudioCutBinding((LinearLayout) rootView, audioEditView, formatRecyclerView,
          ivAudioBackground, ivAudioPlay, ivEndTimeAdd, ivEndTimeReduce, ivFadeinAdd,
          ivFadeinReduce, ivFadeoutAdd, ivFadeoutReduce, ivSettingOther, ivStartTimeAdd,
          ivStartTimeReduce, modeSelect, modeSelectUn, otherSettingView, scrollView,
          seekbarAudioStep, seekbarAudioVolume, startTimeView, binding_titleView, tvAllTime,
          tvAudioStep, tvAudioVolume, tvEndTime, tvEndTimeSetting, tvFadeIn, tvFadeInTitle,
          tvFadeOut, tvFadeOutTitle, tvPlayTime, tvSelectTime, tvStartTime, tvStartTimeSetting);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
