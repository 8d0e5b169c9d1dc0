/*
 * Collects typed references to the views of the activity_audio_tape layout, whose root is a
 * ConstraintLayout: option rows for channel, format, quality and sample, a collapsible block of
 * extra parameters, a record-mode container, a timer text, text buttons for each recording choice,
 * an included title bar and a RecordWaveView. The inflate overloads build the hierarchy and call
 * bind. bind resolves every child by id in declaration order and builds the nested title binding.
 * It creates the object only when all lookups succeed, so callers never see a partly filled
 * binding. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;
import com.evdador.adextraction.ui.widget.RecordWaveView;

/**
 * 录音界面
 */
public final class ActivityAudioTapeBinding implements ViewBinding {

  // <editor-fold defaultstate="collapsed" desc="Fields">
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain LinearLayout row; only the view is exposed here, and any click or text handling lives
   * with the caller.
   */
  @NonNull
  public final LinearLayout channelView;

  @NonNull
  public final LinearLayout formatView;

  /**
   * A ShapeLinearLayout from the shape library, typed as such so callers can reach its shape
   * styling, not just LinearLayout behaviour.
   */
  @NonNull
  public final ShapeLinearLayout moreParamCard;

  /**
   * moreParamHeader and moreParamView are separate fields, so a caller can handle the header and
   * the block it belongs to independently.
   */
  @NonNull
  public final LinearLayout moreParamHeader;

  @NonNull
  public final LinearLayout moreParamView;

  @NonNull
  public final LinearLayout qualityView;

  @NonNull
  public final ShapeLinearLayout recordModeView;

  /**
   * TextView for the recording time; this binding never writes to it.
   */
  @NonNull
  public final TextView recordTimeView;

  @NonNull
  public final LinearLayout sampleView;

  /**
   * Binding of the included title layout, not the include's raw view.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMoreParam;

  /**
   * Each tvRecord* field is a ShapeTextView; all six share one type, which matters for argument
   * order in the constructor.
   */
  @NonNull
  public final ShapeTextView tvRecord;

  @NonNull
  public final ShapeTextView tvRecordChannel;

  @NonNull
  public final ShapeTextView tvRecordFormat;

  @NonNull
  public final ShapeTextView tvRecordMode;

  @NonNull
  public final ShapeTextView tvRecordQuality;

  @NonNull
  public final ShapeTextView tvRecordSample;

  /**
   * Typed as the app's own RecordWaveView so its methods are reachable without a cast.
   */
  @NonNull
  public final RecordWaveView waveView;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Constructors">
  private ActivityAudioTapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout channelView, @NonNull LinearLayout formatView,
      @NonNull ShapeLinearLayout moreParamCard, @NonNull LinearLayout moreParamHeader,
      @NonNull LinearLayout moreParamView, @NonNull LinearLayout qualityView,
      @NonNull ShapeLinearLayout recordModeView, @NonNull TextView recordTimeView,
      @NonNull LinearLayout sampleView, @NonNull LayoutTitleBinding titleView,
      @NonNull TextView tvDetails, @NonNull TextView tvMoreParam, @NonNull ShapeTextView tvRecord,
      @NonNull ShapeTextView tvRecordChannel, @NonNull ShapeTextView tvRecordFormat,
      @NonNull ShapeTextView tvRecordMode, @NonNull ShapeTextView tvRecordQuality,
      @NonNull ShapeTextView tvRecordSample, @NonNull RecordWaveView waveView) {
    // Six LinearLayouts and six ShapeTextViews share types among the twenty parameters, so
    // reordering the arguments in bind would still compile but bind the wrong views; keep both
    // lists aligned with the field order.
    this.rootView = rootView;
    this.channelView = channelView;
    this.formatView = formatView;
    this.moreParamCard = moreParamCard;
    this.moreParamHeader = moreParamHeader;
    this.moreParamView = moreParamView;
    this.qualityView = qualityView;
    this.recordModeView = recordModeView;
    this.recordTimeView = recordTimeView;
    this.sampleView = sampleView;
    this.titleView = titleView;
    this.tvDetails = tvDetails;
    this.tvMoreParam = tvMoreParam;
    this.tvRecord = tvRecord;
    this.tvRecordChannel = tvRecordChannel;
    this.tvRecordFormat = tvRecordFormat;
    this.tvRecordMode = tvRecordMode;
    this.tvRecordQuality = tvRecordQuality;
    this.tvRecordSample = tvRecordSample;
    this.waveView = waveView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public methods">
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed to bind; nothing here searches or alters it.
    return rootView;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Static methods">
  /**
   * Inflates a new instance of this class from {@code inflater}.
   */
  @NonNull
  public static ActivityAudioTapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class from {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAudioTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root instead of the parent;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_audio_tape, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy into a new instance of this class.
   */
  @NonNull
  public static ActivityAudioTapeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks out leaves its own id
    // behind for the error; the order below decides which view is reported when several are
    // missing.
    missingId: {
      id = R.id.channelView;
      LinearLayout channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.formatView;
      LinearLayout formatView = ViewBindings.findChildViewById(rootView, id);
      if (formatView == null) {
        break missingId;
      }

      // The lookup result is assigned straight to ShapeLinearLayout, so a view with this id of
      // another type fails with ClassCastException, not with the missing-view error.
      id = R.id.moreParamCard;
      ShapeLinearLayout moreParamCard = ViewBindings.findChildViewById(rootView, id);
      if (moreParamCard == null) {
        break missingId;
      }

      id = R.id.moreParamHeader;
      LinearLayout moreParamHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreParamHeader == null) {
        break missingId;
      }

      id = R.id.moreParamView;
      LinearLayout moreParamView = ViewBindings.findChildViewById(rootView, id);
      if (moreParamView == null) {
        break missingId;
      }

      id = R.id.qualityView;
      LinearLayout qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      id = R.id.recordModeView;
      ShapeLinearLayout recordModeView = ViewBindings.findChildViewById(rootView, id);
      if (recordModeView == null) {
        break missingId;
      }

      id = R.id.recordTimeView;
      TextView recordTimeView = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeView == null) {
        break missingId;
      }

      id = R.id.sampleView;
      LinearLayout sampleView = ViewBindings.findChildViewById(rootView, id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The include is fetched as a plain View because its own binding is created from it once it
      // is known to exist.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBinding.bind never sees null.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMoreParam;
      TextView tvMoreParam = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreParam == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      ShapeTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordChannel;
      ShapeTextView tvRecordChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordChannel == null) {
        break missingId;
      }

      id = R.id.tvRecordFormat;
      ShapeTextView tvRecordFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFormat == null) {
        break missingId;
      }

      id = R.id.tvRecordMode;
      ShapeTextView tvRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMode == null) {
        break missingId;
      }

      id = R.id.tvRecordQuality;
      ShapeTextView tvRecordQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordQuality == null) {
        break missingId;
      }

      id = R.id.tvRecordSample;
      ShapeTextView tvRecordSample = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSample == null) {
        break missingId;
      }

      id = R.id.waveView;
      // The lookup result is assigned straight to RecordWaveView, so a view with this id of
      // another class fails with ClassCastException, not with the missing-view error.
      RecordWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException before the
      // object is built.
      return new ActivityAudioTapeBinding((ConstraintLayout) rootView, channelView, formatView,
          moreParamCard, moreParamHeader, moreParamView, qualityView, recordModeView,
          recordTimeView, sampleView, binding_titleView, tvDetails, tvMoreParam, tvRecord,
          tvRecordChannel, tvRecordFormat, tvRecordMode, tvRecordQuality, tvRecordSample, waveView);
    }
    // Example: if every view up to recordModeView is found but recordTimeView is missing, id is
    // R.id.recordTimeView and the message ends with package:id/recordTimeView; the views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // </editor-fold>
}
