/*
 * Holds typed references to the views of the existinguserview layout, so callers reach each widget
 * through a field instead of repeated id lookups. Callers can pass a LayoutInflater to inflate,
 * which builds the layout and hands its root to bind. They can also pass a root they already have
 * straight to bind. bind looks up every required child by id and throws a NullPointerException
 * naming the first one it cannot find; otherwise it builds the instance through the private
 * constructor, so each public field of a built object holds a view. The object keeps no state
 * beyond these final references.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class ExistinguserviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any
   * other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a lookup in bind, so it
   * cannot later point at another view.
   */
  @NonNull
  public final MyTextView changeToGregorian;

  @NonNull
  public final MyTextView changeToHijri;

  @NonNull
  public final MyTextView currentWeekLabel;

  @NonNull
  public final ImageView dailyTips;

  @NonNull
  public final MyTextView detailText;

  @NonNull
  public final MyTextView endIndicator;

  @NonNull
  public final MyTextView expectedDateOfBirth;

  @NonNull
  public final MyTextView goToWeekDetails;

  @NonNull
  public final LinearLayout gregorianYear;

  @NonNull
  public final LinearLayout hijriYear;

  @NonNull
  public final MyTextView hijriYearText;

  @NonNull
  public final MyTextView middleIndicator;

  @NonNull
  public final MyTextView monthsMoreInfoText;

  @NonNull
  public final MyTextView monthsText;

  @NonNull
  public final MyTextView moredetails;

  @NonNull
  public final MyTextView numOfDaysText;

  @NonNull
  public final MyTextView numOfWeeks;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MyTextView startIndicator;

  @NonNull
  public final MyTextView textView8;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView weekDayNumTxt;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null. The arguments follow the field declaration order.
   */
  private ExistinguserviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView changeToGregorian, @NonNull MyTextView changeToHijri,
      @NonNull MyTextView currentWeekLabel, @NonNull ImageView dailyTips,
      @NonNull MyTextView detailText, @NonNull MyTextView endIndicator,
      @NonNull MyTextView expectedDateOfBirth, @NonNull MyTextView goToWeekDetails,
      @NonNull LinearLayout gregorianYear, @NonNull LinearLayout hijriYear,
      @NonNull MyTextView hijriYearText, @NonNull MyTextView middleIndicator,
      @NonNull MyTextView monthsMoreInfoText, @NonNull MyTextView monthsText,
      @NonNull MyTextView moredetails, @NonNull MyTextView numOfDaysText,
      @NonNull MyTextView numOfWeeks, @NonNull SeekBar seekBar, @NonNull MyTextView startIndicator,
      @NonNull MyTextView textView8, @NonNull MyTextView title, @NonNull MyTextView weekDayNumTxt) {
    this.rootView = rootView;
    this.changeToGregorian = changeToGregorian;
    this.changeToHijri = changeToHijri;
    this.currentWeekLabel = currentWeekLabel;
    this.dailyTips = dailyTips;
    this.detailText = detailText;
    this.endIndicator = endIndicator;
    this.expectedDateOfBirth = expectedDateOfBirth;
    this.goToWeekDetails = goToWeekDetails;
    this.gregorianYear = gregorianYear;
    this.hijriYear = hijriYear;
    this.hijriYearText = hijriYearText;
    this.middleIndicator = middleIndicator;
    this.monthsMoreInfoText = monthsMoreInfoText;
    this.monthsText = monthsText;
    this.moredetails = moredetails;
    this.numOfDaysText = numOfDaysText;
    this.numOfWeeks = numOfWeeks;
    this.seekBar = seekBar;
    this.startIndicator = startIndicator;
    this.textView8 = textView8;
    this.title = title;
    this.weekDayNumTxt = weekDayNumTxt;
  }

  /**
   * Returns the inflated LinearLayout itself, not any parent it was added to, so callers get the
   * whole layout as one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have no container to resolve against. Nothing
   * is attached, so the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ExistinguserviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistinguserviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new root rather than
    // parent. The parent, when given, only lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.existinguserview, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Children are looked up under rootView in field order, and
   * that order only decides which id the error names when several are missing.
   */
  @NonNull
  public static ExistinguserviewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Java keeps labels and local variables in separate namespaces, so this label and the String
    // missingId below do not clash. The block can only end by return or break.
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the failing id. For
      // example, if changeToGregorian is found but changeToHijri is not, the second break leaves
      // id equal to R.id.changeToHijri.
      id = R.id.changeToGregorian;
      // findChildViewById returns null when no view under rootView has this id. A view of another
      // class under the same id fails the cast to MyTextView on assignment.
      MyTextView changeToGregorian = ViewBindings.findChildViewById(rootView, id);
      if (changeToGregorian == null) {
        break missingId;
      }

      id = R.id.changeToHijri;
      MyTextView changeToHijri = ViewBindings.findChildViewById(rootView, id);
      if (changeToHijri == null) {
        break missingId;
      }

      id = R.id.currentWeekLabel;
      MyTextView currentWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekLabel == null) {
        break missingId;
      }

      id = R.id.dailyTips;
      ImageView dailyTips = ViewBindings.findChildViewById(rootView, id);
      if (dailyTips == null) {
        break missingId;
      }

      id = R.id.detailText;
      MyTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.endIndicator;
      MyTextView endIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endIndicator == null) {
        break missingId;
      }

      id = R.id.expectedDateOfBirth;
      MyTextView expectedDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (expectedDateOfBirth == null) {
        break missingId;
      }

      id = R.id.goToWeekDetails;
      MyTextView goToWeekDetails = ViewBindings.findChildViewById(rootView, id);
      if (goToWeekDetails == null) {
        break missingId;
      }

      // gregorianYear and hijriYear are looked up as LinearLayout containers, so their ids must
      // belong to LinearLayouts in the layout.
      id = R.id.gregorianYear;
      LinearLayout gregorianYear = ViewBindings.findChildViewById(rootView, id);
      if (gregorianYear == null) {
        break missingId;
      }

      id = R.id.hijriYear;
      LinearLayout hijriYear = ViewBindings.findChildViewById(rootView, id);
      if (hijriYear == null) {
        break missingId;
      }

      id = R.id.hijriYearText;
      MyTextView hijriYearText = ViewBindings.findChildViewById(rootView, id);
      if (hijriYearText == null) {
        break missingId;
      }

      id = R.id.middleIndicator;
      MyTextView middleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicator == null) {
        break missingId;
      }

      id = R.id.monthsMoreInfoText;
      MyTextView monthsMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (monthsMoreInfoText == null) {
        break missingId;
      }

      id = R.id.monthsText;
      MyTextView monthsText = ViewBindings.findChildViewById(rootView, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.moredetails;
      MyTextView moredetails = ViewBindings.findChildViewById(rootView, id);
      if (moredetails == null) {
        break missingId;
      }

      id = R.id.numOfDaysText;
      MyTextView numOfDaysText = ViewBindings.findChildViewById(rootView, id);
      if (numOfDaysText == null) {
        break missingId;
      }

      id = R.id.numOfWeeks;
      MyTextView numOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (numOfWeeks == null) {
        break missingId;
      }

      // Only the SeekBar reference is obtained here. Its range and listener are left as the layout
      // defines them.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startIndicator;
      MyTextView startIndicator = ViewBindings.findChildViewById(rootView, id);
      if (startIndicator == null) {
        break missingId;
      }

      id = R.id.textView8;
      MyTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekDayNumTxt;
      MyTextView weekDayNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (weekDayNumTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast still requires the layout
      // root to be a LinearLayout.
      return new ExistinguserviewBinding((LinearLayout) rootView, changeToGregorian, changeToHijri,
          currentWeekLabel, dailyTips, detailText, endIndicator, expectedDateOfBirth,
          goToWeekDetails, gregorianYear, hijriYear, hijriYearText, middleIndicator,
          monthsMoreInfoText, monthsText, moredetails, numOfDaysText, numOfWeeks, seekBar,
          startIndicator, textView8, title, weekDayNumTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, so with changeToHijri missing the message ends in id/changeToHijri.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
