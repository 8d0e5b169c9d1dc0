/*
 * Binds the activity_audio_merge layout, rooted at a ConstraintLayout, to fifteen typed fields: a
 * NestedScrollView, a RecyclerView, six ImageViews, three LinearLayouts, three ShapeTextViews and
 * a nested LayoutTitleBinding. inflate creates the tree and hands it to bind. bind searches for
 * each ID in declaration order and builds the binding only when all fifteen are found. Otherwise
 * it throws a NullPointerException with the resource name of the first missing ID.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.adextraction.R;

public final class ActivityAudioMergeBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookups in bind search the whole tree below the root, so views nested inside this scroll
   * view resolve the same way as direct children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * timeAdd, timeAddWrite, timeSub and timeSubWrite are four separate ImageViews, and bind
   * requires each one.
   */
  @NonNull
  public final ImageView timeAdd;

  @NonNull
  public final ImageView timeAddWrite;

  @NonNull
  public final ImageView timeSub;

  @NonNull
  public final ImageView timeSubWrite;

  /**
   * Nested binding for the included title layout, built from the view found under R.id.title_view.
   */
  @NonNull
  public final LayoutTitleBinding titleView;

  @NonNull
  public final ShapeTextView viewAudioMergeCon;

  @NonNull
  public final LinearLayout viewKong;

  @NonNull
  public final ImageView viewKongIm;

  @NonNull
  public final RecyclerView viewMergeList;

  @NonNull
  public final LinearLayout viewStart;

  @NonNull
  public final ImageView viewStartIm;

  @NonNull
  public final ShapeTextView viewTime;

  @NonNull
  public final ShapeTextView viewTimeWrite;

  @NonNull
  public final LinearLayout viewWen;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private ActivityAudioMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView timeAdd,
      @NonNull ImageView timeAddWrite, @NonNull ImageView timeSub, @NonNull ImageView timeSubWrite,
      @NonNull LayoutTitleBinding titleView, @NonNull ShapeTextView viewAudioMergeCon,
      @NonNull LinearLayout viewKong, @NonNull ImageView viewKongIm,
      @NonNull RecyclerView viewMergeList, @NonNull LinearLayout viewStart,
      @NonNull ImageView viewStartIm, @NonNull ShapeTextView viewTime,
      @NonNull ShapeTextView viewTimeWrite, @NonNull LinearLayout viewWen) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.timeAdd = timeAdd;
    this.timeAddWrite = timeAddWrite;
    this.timeSub = timeSub;
    this.timeSubWrite = timeSubWrite;
    this.titleView = titleView;
    this.viewAudioMergeCon = viewAudioMergeCon;
    this.viewKong = viewKong;
    this.viewKongIm = viewKongIm;
    this.viewMergeList = viewMergeList;
    this.viewStart = viewStart;
    this.viewStartIm = viewStartIm;
    this.viewTime = viewTime;
    this.viewTimeWrite = viewTimeWrite;
    this.viewWen = viewWen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which is what
    // bind needs; any attach step happens separately below.
    View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    // parent must be non-null for a true attachToParent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns a partly filled one.
   */
  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each sets id first, so the error names the earliest missing
    // ID; if scrollView and the four time views exist but title_view does not, id is
    // R.id.title_view at the break even when later views are also absent.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_add;
      ImageView timeAdd = ViewBindings.findChildViewById(rootView, id);
      if (timeAdd == null) {
        break missingId;
      }

      id = R.id.time_add_write;
      ImageView timeAddWrite = ViewBindings.findChildViewById(rootView, id);
      if (timeAddWrite == null) {
        break missingId;
      }

      id = R.id.time_sub;
      ImageView timeSub = ViewBindings.findChildViewById(rootView, id);
      if (timeSub == null) {
        break missingId;
      }

      id = R.id.time_sub_write;
      ImageView timeSubWrite = ViewBindings.findChildViewById(rootView, id);
      if (timeSubWrite == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs its own checks on the included tree and can throw before the
      // remaining lookups here.
      LayoutTitleBinding binding_titleView = LayoutTitleBinding.bind(titleView);

      id = R.id.view_audio_merge_con;
      ShapeTextView viewAudioMergeCon = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMergeCon == null) {
        break missingId;
      }

      id = R.id.view_kong;
      LinearLayout viewKong = ViewBindings.findChildViewById(rootView, id);
      if (viewKong == null) {
        break missingId;
      }

      id = R.id.view_kong_im;
      ImageView viewKongIm = ViewBindings.findChildViewById(rootView, id);
      if (viewKongIm == null) {
        break missingId;
      }

      id = R.id.view_merge_list;
      RecyclerView viewMergeList = ViewBindings.findChildViewById(rootView, id);
      if (viewMergeList == null) {
        break missingId;
      }

      id = R.id.view_start;
      LinearLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.view_start_im;
      ImageView viewStartIm = ViewBindings.findChildViewById(rootView, id);
      if (viewStartIm == null) {
        break missingId;
      }

      id = R.id.view_time;
      ShapeTextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_time_write;
      ShapeTextView viewTimeWrite = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeWrite == null) {
        break missingId;
      }

      id = R.id.view_wen;
      LinearLayout viewWen = ViewBindings.findChildViewById(rootView, id);
      if (viewWen == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ActivityAudioMergeBinding((ConstraintLayout) rootView, scrollView, timeAdd,
          timeAddWrite, timeSub, timeSubWrite, binding_titleView, viewAudioMergeCon, viewKong,
          viewKongIm, viewMergeList, viewStart, viewStartIm, viewTime, viewTimeWrite, viewWen);
    }
    // getResourceName turns the numeric id into its resource name for the message; only the break
    // path reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
