/*
 * Binds the views of the activity_audio_message layout to typed final fields, so callers can use
 * them without looking them up. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind on a root they have already
 * inflated. bind looks up the required views by id in a fixed order and builds an instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * id. Every field is final and set once by the private constructor, so a binding stays tied to the
 * view tree it was built from.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evdador.adextraction.R;

/**
 * Holds one reference for each required view, plus the layout root. There are no setters, so
 * nothing here ever points at a different view after construction.
 */
public final class ActivityAudioMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root to that type before building the instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView image;

  /**
   * Each editable field (album, artist, composer, disc, genre, title, track and years) comes from
   * its own id, so each must exist in the layout or bind fails.
   */
  @NonNull
  public final EditText textInputAlbum;

  @NonNull
  public final EditText textInputArtist;

  @NonNull
  public final EditText textInputComposer;

  @NonNull
  public final EditText textInputDisc;

  @NonNull
  public final EditText textInputGenre;

  @NonNull
  public final LinearLayout textInputImg;

  /**
   * The TextInputLayout wrappers are looked up by their own ids, separately from the matching
   * EditText fields such as textInputAlbum. Dropping either one from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAlbum;

  @NonNull
  public final TextInputLayout textInputLayoutArtist;

  @NonNull
  public final TextInputLayout textInputLayoutComposer;

  @NonNull
  public final TextInputLayout textInputLayoutDisc;

  @NonNull
  public final TextInputLayout textInputLayoutGenre;

  @NonNull
  public final TextInputLayout textInputLayoutTitle;

  @NonNull
  public final TextInputLayout textInputLayoutTrack;

  @NonNull
  public final TextInputLayout textInputLayoutYears;

  @NonNull
  public final EditText textInputTitle;

  @NonNull
  public final EditText textInputTrack;

  @NonNull
  public final EditText textInputYears;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewImgText;

  /**
   * The ids behind this field and viewTextSamplingRate keep mixed case (view_text_BitRate,
   * view_text_SamplingRate). Resource ids are case-sensitive, so a rename in the layout must keep
   * this exact spelling.
   */
  @NonNull
  public final TextView viewTextBitRate;

  @NonNull
  public final TextView viewTextSamplingRate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type (eight EditText and eight TextInputLayout), so reordering them
   * here or in the call in bind would still compile but bind the wrong views.
   */
  private ActivityAudioMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatingActionButton fab, @NonNull ImageView image, @NonNull EditText textInputAlbum,
      @NonNull EditText textInputArtist, @NonNull EditText textInputComposer,
      @NonNull EditText textInputDisc, @NonNull EditText textInputGenre,
      @NonNull LinearLayout textInputImg, @NonNull TextInputLayout textInputLayoutAlbum,
      @NonNull TextInputLayout textInputLayoutArtist,
      @NonNull TextInputLayout textInputLayoutComposer,
      @NonNull TextInputLayout textInputLayoutDisc, @NonNull TextInputLayout textInputLayoutGenre,
      @NonNull TextInputLayout textInputLayoutTitle, @NonNull TextInputLayout textInputLayoutTrack,
      @NonNull TextInputLayout textInputLayoutYears, @NonNull EditText textInputTitle,
      @NonNull EditText textInputTrack, @NonNull EditText textInputYears, @NonNull Toolbar toolbar,
      @NonNull TextView viewImgText, @NonNull TextView viewTextBitRate,
      @NonNull TextView viewTextSamplingRate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.image = image;
    this.textInputAlbum = textInputAlbum;
    this.textInputArtist = textInputArtist;
    this.textInputComposer = textInputComposer;
    this.textInputDisc = textInputDisc;
    this.textInputGenre = textInputGenre;
    this.textInputImg = textInputImg;
    this.textInputLayoutAlbum = textInputLayoutAlbum;
    this.textInputLayoutArtist = textInputLayoutArtist;
    this.textInputLayoutComposer = textInputLayoutComposer;
    this.textInputLayoutDisc = textInputLayoutDisc;
    this.textInputLayoutGenre = textInputLayoutGenre;
    this.textInputLayoutTitle = textInputLayoutTitle;
    this.textInputLayoutTrack = textInputLayoutTrack;
    this.textInputLayoutYears = textInputLayoutYears;
    this.textInputTitle = textInputTitle;
    this.textInputTrack = textInputTrack;
    this.textInputYears = textInputYears;
    this.toolbar = toolbar;
    this.viewImgText = viewImgText;
    this.viewTextBitRate = viewTextBitRate;
    this.viewTextSamplingRate = viewTextSamplingRate;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout root's own
   * layout params from the XML are not applied. The result is left detached.
   */
  @NonNull
  public static ActivityAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout root, and bind needs the layout root. Passing parent still lets
    // the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_audio_message, parent, false);
    // attachToParent true needs a non-null parent. With a null parent this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched for the ids. rootView itself must be a
   * CoordinatorLayout, or the cast at construction throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityAudioMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found. Full success returns from inside the block, so the throw is
    // reached only on failure.
    missingId: {
      id = R.id.appbar;
      // findChildViewById gives null when no descendant carries the id. The order of these checks
      // decides which id is reported: if both fab and image are missing, the message names fab,
      // because its check runs first.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_input_album;
      EditText textInputAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textInputAlbum == null) {
        break missingId;
      }

      id = R.id.text_input_artist;
      EditText textInputArtist = ViewBindings.findChildViewById(rootView, id);
      if (textInputArtist == null) {
        break missingId;
      }

      id = R.id.text_input_composer;
      EditText textInputComposer = ViewBindings.findChildViewById(rootView, id);
      if (textInputComposer == null) {
        break missingId;
      }

      id = R.id.text_input_disc;
      EditText textInputDisc = ViewBindings.findChildViewById(rootView, id);
      if (textInputDisc == null) {
        break missingId;
      }

      id = R.id.text_input_genre;
      EditText textInputGenre = ViewBindings.findChildViewById(rootView, id);
      if (textInputGenre == null) {
        break missingId;
      }

      id = R.id.text_input_img;
      LinearLayout textInputImg = ViewBindings.findChildViewById(rootView, id);
      if (textInputImg == null) {
        break missingId;
      }

      id = R.id.text_input_layout_album;
      TextInputLayout textInputLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAlbum == null) {
        break missingId;
      }

      id = R.id.text_input_layout_artist;
      TextInputLayout textInputLayoutArtist = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutArtist == null) {
        break missingId;
      }

      id = R.id.text_input_layout_composer;
      TextInputLayout textInputLayoutComposer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutComposer == null) {
        break missingId;
      }

      id = R.id.text_input_layout_disc;
      TextInputLayout textInputLayoutDisc = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDisc == null) {
        break missingId;
      }

      id = R.id.text_input_layout_genre;
      TextInputLayout textInputLayoutGenre = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGenre == null) {
        break missingId;
      }

      id = R.id.text_input_layout_title;
      TextInputLayout textInputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout_track;
      TextInputLayout textInputLayoutTrack = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTrack == null) {
        break missingId;
      }

      id = R.id.text_input_layout_years;
      TextInputLayout textInputLayoutYears = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutYears == null) {
        break missingId;
      }

      id = R.id.text_input_title;
      EditText textInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.text_input_track;
      EditText textInputTrack = ViewBindings.findChildViewById(rootView, id);
      if (textInputTrack == null) {
        break missingId;
      }

      id = R.id.text_input_years;
      EditText textInputYears = ViewBindings.findChildViewById(rootView, id);
      if (textInputYears == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_img_text;
      TextView viewImgText = ViewBindings.findChildViewById(rootView, id);
      if (viewImgText == null) {
        break missingId;
      }

      id = R.id.view_text_BitRate;
      TextView viewTextBitRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBitRate == null) {
        break missingId;
      }

      id = R.id.view_text_SamplingRate;
      TextView viewTextSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSamplingRate == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views.
      return new ActivityAudioMessageBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, fab, image, textInputAlbum, textInputArtist, textInputComposer,
          textInputDisc, textInputGenre, textInputImg, textInputLayoutAlbum, textInputLayoutArtist,
          textInputLayoutComposer, textInputLayoutDisc, textInputLayoutGenre, textInputLayoutTitle,
          textInputLayoutTrack, textInputLayoutYears, textInputTitle, textInputTrack,
          textInputYears, toolbar, viewImgText, viewTextBitRate, viewTextSamplingRate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a more specific type, so any
    // caller that handles a layout mismatch must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
