/*
 * Finds the views of the activity_main layout by id once and keeps them in fields, so callers
 * reach each view directly instead of searching the tree again. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up every required child in a fixed order and
 * builds the binding only if all of them are found. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.pelrovex.gpsspeedo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.VerticalLinesView;
import com.pelrovex.gpsspeedo.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonMeasureSwitch;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final TextView confirmationButton;

  @NonNull
  public final CardView confirmationCard;

  /**
   * This is the same object as rootView, because bind casts the root to it instead of looking it
   * up. Both fields therefore always refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView outlineCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speedTextViewKmh;

  @NonNull
  public final TextView speedTextViewMph;

  @NonNull
  public final ImageButton spinnerIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CardView toggleButton;

  @NonNull
  public final VerticalLinesView verticalLinesView;

  /**
   * This is reached only from bind, after every lookup has returned a non-null view, so each field
   * is non-null as its annotation says.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonMeasureSwitch, @NonNull FrameLayout cardContainer,
      @NonNull TextView confirmationButton, @NonNull CardView confirmationCard,
      @NonNull ConstraintLayout container, @NonNull CardView outlineCard,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar, @NonNull TextView speedTextViewKmh,
      @NonNull TextView speedTextViewMph, @NonNull ImageButton spinnerIcon,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull CardView toggleButton,
      @NonNull VerticalLinesView verticalLinesView) {
    this.rootView = rootView;
    this.buttonMeasureSwitch = buttonMeasureSwitch;
    this.cardContainer = cardContainer;
    this.confirmationButton = confirmationButton;
    this.confirmationCard = confirmationCard;
    this.container = container;
    this.outlineCard = outlineCard;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.speedTextViewKmh = speedTextViewKmh;
    this.speedTextViewMph = speedTextViewMph;
    this.spinnerIcon = spinnerIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toggleButton = toggleButton;
    this.verticalLinesView = verticalLinesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the inflater only uses parent for layout params. Attaching happens
    // separately below, and only when requested. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the most recent id being looked up. After a break it therefore names exactly
    // the view that was missing.
    int id;
    // Any null lookup breaks out of this labelled block and skips the constructor, so control
    // falls through to the exception below.
    missingId: {
      id = R.id.button_measure_switch;
      TextView buttonMeasureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeasureSwitch == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_button;
      TextView confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.confirmation_card;
      CardView confirmationCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCard == null) {
        break missingId;
      }

      // The root itself becomes container without a lookup. If the root is not a ConstraintLayout,
      // this cast throws a ClassCastException before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.outline_card;
      CardView outlineCard = ViewBindings.findChildViewById(rootView, id);
      if (outlineCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speedTextViewKmh;
      TextView speedTextViewKmh = ViewBindings.findChildViewById(rootView, id);
      if (speedTextViewKmh == null) {
        break missingId;
      }

      id = R.id.speedTextViewMph;
      TextView speedTextViewMph = ViewBindings.findChildViewById(rootView, id);
      if (speedTextViewMph == null) {
        break missingId;
      }

      id = R.id.spinnerIcon;
      ImageButton spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      CardView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.vertical_lines_view;
      VerticalLinesView verticalLinesView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLinesView == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. It is the same object already
      // stored in container.
      return new ActivityMainBinding((ConstraintLayout) rootView, buttonMeasureSwitch,
          cardContainer, confirmationButton, confirmationCard, container, outlineCard, scrollView,
          seekBar, speedTextViewKmh, speedTextViewMph, spinnerIcon, textView1, textView2,
          toggleButton, verticalLinesView);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a number. For example, if seek_bar was missing, the message names seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
