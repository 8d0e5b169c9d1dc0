/*
 * Builds a typed handle on the activity_audio_blend layout. inflate produces the view tree without
 * attaching it, optionally adds it to a parent, and passes it to bind. bind resolves twenty-three
 * child views by id, wraps the included title layout in LayoutTitleBinding and casts the root to
 * ConstraintLayout. The first lookup that returns null aborts the whole bind with a
 * NullPointerException naming that view, so a partly filled binding is never returned. The views
 * form mirrored first and second groups plus a shared playback row, and every field is final and
 * set once by the private constructor.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.WindowedSeekBar;

public final class ActivityAudioBlendBinding implements ViewBinding {
  /**
   * Top of the layout as cast in bind; getRoot returns it typed as ConstraintLayout, so callers
   * need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper binding over the included title layout rather than the raw include view, so the
   * title's children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView tvMix;

  @NonNull
  public final CheckBox viewCheckLoop;

  @NonNull
  public final TextView viewFirstName;

  @NonNull
  public final TextView viewFirstTimeEnd;

  /**
   * Typed as the project's own WindowedSeekBar. The lookup result is assigned to this type without
   * an explicit check, so a view of another class under view_first_time_seek would fail with
   * ClassCastException inside bind.
   */
  @NonNull
  public final WindowedSeekBar viewFirstTimeSeek;

  @NonNull
  public final TextView viewFirstTimeStart;

  @NonNull
  public final TextView viewFirstVoice;

  @NonNull
  public final AppCompatSeekBar viewFirstVoiceSeek;

  @NonNull
  public final LinearLayout viewLoop;

  @NonNull
  public final ImageView viewPlay;

  @NonNull
  public final TextView viewPlayEndTime;

  @NonNull
  public final AppCompatSeekBar viewPlaySeek;

  @NonNull
  public final TextView viewPlayStartTime;

  @NonNull
  public final RadioButton viewRadioLong;

  @NonNull
  public final RadioButton viewRadioShort;

  /**
   * The group and its two RadioButtons are three separate lookups, each with its own id and null
   * check, so the layout must give all three an id.
   */
  @NonNull
  public final RadioGroup viewRadioTime;

  @NonNull
  public final TextView viewSecondName;

  @NonNull
  public final TextView viewSecondTimeEnd;

  /**
   * Second windowed bar; it carries the same type requirement on its id as viewFirstTimeSeek.
   */
  @NonNull
  public final WindowedSeekBar viewSecondTimeSeek;

  @NonNull
  public final TextView viewSecondTimeStart;

  @NonNull
  public final TextView viewSecondVoice;

  @NonNull
  public final AppCompatSeekBar viewSecondVoiceSeek;

  private ActivityAudioBlendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView tvMix,
      @NonNull CheckBox viewCheckLoop, @NonNull TextView viewFirstName,
      @NonNull TextView viewFirstTimeEnd, @NonNull WindowedSeekBar viewFirstTimeSeek,
      @NonNull TextView viewFirstTimeStart, @NonNull TextView viewFirstVoice,
      @NonNull AppCompatSeekBar viewFirstVoiceSeek, @NonNull LinearLayout viewLoop,
      @NonNull ImageView viewPlay, @NonNull TextView viewPlayEndTime,
      @NonNull AppCompatSeekBar viewPlaySeek, @NonNull TextView viewPlayStartTime,
      @NonNull RadioButton viewRadioLong, @NonNull RadioButton viewRadioShort,
      @NonNull RadioGroup viewRadioTime, @NonNull TextView viewSecondName,
      @NonNull TextView viewSecondTimeEnd, @NonNull WindowedSeekBar viewSecondTimeSeek,
      @NonNull TextView viewSecondTimeStart, @NonNull TextView viewSecondVoice,
      @NonNull AppCompatSeekBar viewSecondVoiceSeek) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvMix = tvMix;
    this.viewCheckLoop = viewCheckLoop;
    this.viewFirstName = viewFirstName;
    this.viewFirstTimeEnd = viewFirstTimeEnd;
    this.viewFirstTimeSeek = viewFirstTimeSeek;
    this.viewFirstTimeStart = viewFirstTimeStart;
    this.viewFirstVoice = viewFirstVoice;
    this.viewFirstVoiceSeek = viewFirstVoiceSeek;
    this.viewLoop = viewLoop;
    this.viewPlay = viewPlay;
    this.viewPlayEndTime = viewPlayEndTime;
    this.viewPlaySeek = viewPlaySeek;
    this.viewPlayStartTime = viewPlayStartTime;
    this.viewRadioLong = viewRadioLong;
    this.viewRadioShort = viewRadioShort;
    this.viewRadioTime = viewRadioTime;
    this.viewSecondName = viewSecondName;
    this.viewSecondTimeEnd = viewSecondTimeEnd;
    this.viewSecondTimeSeek = viewSecondTimeSeek;
    this.viewSecondTimeStart = viewSecondTimeStart;
    this.viewSecondVoice = viewSecondVoice;
    this.viewSecondVoiceSeek = viewSecondVoiceSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root: with a null parent the inflated view carries no
   * layout params from a container.
   */
  @NonNull
  public static ActivityAudioBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root. With true it
    // would return the parent, and bind would then look for the children in the parent's tree.
    View root = inflater.inflate(R.layout.activity_audio_blend, parent, false);
    // Attaching happens by hand so the returned root stays the same in both branches; a null
    // parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in declaration order inside the labelled block; a null result breaks out with
   * id holding the failing lookup. Worked case: if view_loop is missing, nine lookups succeed, id
   * equals R.id.view_loop, and the code after the block turns it into the exception.
   */
  @NonNull
  public static ActivityAudioBlendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title include is wrapped right after its own null check, before any later view is
      // looked up, so a missing include stops bind first.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tv_mix;
      ShapeTextView tvMix = ViewBindings.findChildViewById(rootView, id);
      if (tvMix == null) {
        break missingId;
      }

      id = R.id.view_check_loop;
      CheckBox viewCheckLoop = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckLoop == null) {
        break missingId;
      }

      id = R.id.view_first_name;
      TextView viewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.view_first_time_end;
      TextView viewFirstTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeEnd == null) {
        break missingId;
      }

      id = R.id.view_first_time_seek;
      // If the layout declares this view with a plain SeekBar class, the unchecked result of
      // findChildViewById fails its cast here rather than in later calling code.
      WindowedSeekBar viewFirstTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeSeek == null) {
        break missingId;
      }

      id = R.id.view_first_time_start;
      TextView viewFirstTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeStart == null) {
        break missingId;
      }

      id = R.id.view_first_voice;
      TextView viewFirstVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstVoice == null) {
        break missingId;
      }

      id = R.id.view_first_voice_seek;
      AppCompatSeekBar viewFirstVoiceSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstVoiceSeek == null) {
        break missingId;
      }

      id = R.id.view_loop;
      LinearLayout viewLoop = ViewBindings.findChildViewById(rootView, id);
      if (viewLoop == null) {
        break missingId;
      }

      id = R.id.view_play;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_play_end_time;
      TextView viewPlayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayEndTime == null) {
        break missingId;
      }

      id = R.id.view_play_seek;
      AppCompatSeekBar viewPlaySeek = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySeek == null) {
        break missingId;
      }

      id = R.id.view_play_start_time;
      TextView viewPlayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayStartTime == null) {
        break missingId;
      }

      id = R.id.view_radio_long;
      RadioButton viewRadioLong = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioLong == null) {
        break missingId;
      }

      id = R.id.view_radio_short;
      RadioButton viewRadioShort = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioShort == null) {
        break missingId;
      }

      id = R.id.view_radio_time;
      RadioGroup viewRadioTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioTime == null) {
        break missingId;
      }

      id = R.id.view_second_name;
      TextView viewSecondName = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondName == null) {
        break missingId;
      }

      id = R.id.view_second_time_end;
      TextView viewSecondTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeEnd == null) {
        break missingId;
      }

      id = R.id.view_second_time_seek;
      // The second group's lookups mirror the first group's one for one, so a layout change to one
      // side needs the matching id on the other.
      WindowedSeekBar viewSecondTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeSeek == null) {
        break missingId;
      }

      id = R.id.view_second_time_start;
      TextView viewSecondTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeStart == null) {
        break missingId;
      }

      id = R.id.view_second_voice;
      TextView viewSecondVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondVoice == null) {
        break missingId;
      }

      id = R.id.view_second_voice_seek;
      AppCompatSeekBar viewSecondVoiceSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondVoiceSeek == null) {
        break missingId;
      }

      // Only reachable when all twenty-three lookups have succeeded; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityAudioBlendBinding((ConstraintLayout) rootView, binding_titleView, tvMix,
          viewCheckLoop, viewFirstName, viewFirstTimeEnd, viewFirstTimeSeek, viewFirstTimeStart,
          viewFirstVoice, viewFirstVoiceSeek, viewLoop, viewPlay, viewPlayEndTime, viewPlaySeek,
          viewPlayStartTime, viewRadioLong, viewRadioShort, viewRadioTime, viewSecondName,
          viewSecondTimeEnd, viewSecondTimeSeek, viewSecondTimeStart, viewSecondVoice,
          viewSecondVoiceSeek);
    }
    // getResourceName yields package:type/entry, e.g. com.evdador.adextraction:id/tv_mix, giving
    // the exception a readable view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every successful path returns inside the block, so falling out of it always ends here with a
    // throw and never with a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
