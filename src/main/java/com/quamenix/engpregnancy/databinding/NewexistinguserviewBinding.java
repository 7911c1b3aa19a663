/*
 * Binds the views of the newexistinguserview layout to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads build R.layout.newexistinguserview
 * and hand its root to bind. bind looks up fourteen child ids in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. getRoot returns the same view that bind received, so the root given to bind must be a
 * LinearLayout.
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

/**
 * Each instance wraps one inflated tree, and its fields are assigned once in the constructor. A
 * second inflate or bind call therefore yields a separate set of views, not a refresh of this one.
 */
public final class NewexistinguserviewBinding implements ViewBinding {
  /**
   * The root that bind was handed, kept so getRoot can return it for placing the tree into an
   * activity or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView newchangeToGregorian;

  @NonNull
  public final MyTextView newchangeToHijri;

  @NonNull
  public final ImageView newdailyTips;

  @NonNull
  public final MyTextView newgoToWeekDetails;

  @NonNull
  public final LinearLayout newgregorianYear;

  @NonNull
  public final LinearLayout newhijriYear;

  @NonNull
  public final MyTextView newhijriYearText;

  @NonNull
  public final MyTextView newmonthsMoreInfoText;

  @NonNull
  public final MyTextView newmonthsText;

  @NonNull
  public final MyTextView newnumOfDaysText;

  @NonNull
  public final MyTextView newnumOfWeeks;

  @NonNull
  public final SeekBar newseekBar;

  @NonNull
  public final MyTextView newweekDayNumTxt;

  @NonNull
  public final MyTextView newyearText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already null-checked.
   */
  private NewexistinguserviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView newchangeToGregorian, @NonNull MyTextView newchangeToHijri,
      @NonNull ImageView newdailyTips, @NonNull MyTextView newgoToWeekDetails,
      @NonNull LinearLayout newgregorianYear, @NonNull LinearLayout newhijriYear,
      @NonNull MyTextView newhijriYearText, @NonNull MyTextView newmonthsMoreInfoText,
      @NonNull MyTextView newmonthsText, @NonNull MyTextView newnumOfDaysText,
      @NonNull MyTextView newnumOfWeeks, @NonNull SeekBar newseekBar,
      @NonNull MyTextView newweekDayNumTxt, @NonNull MyTextView newyearText) {
    this.rootView = rootView;
    this.newchangeToGregorian = newchangeToGregorian;
    this.newchangeToHijri = newchangeToHijri;
    this.newdailyTips = newdailyTips;
    this.newgoToWeekDetails = newgoToWeekDetails;
    this.newgregorianYear = newgregorianYear;
    this.newhijriYear = newhijriYear;
    this.newhijriYearText = newhijriYearText;
    this.newmonthsMoreInfoText = newmonthsMoreInfoText;
    this.newmonthsText = newmonthsText;
    this.newnumOfDaysText = newnumOfDaysText;
    this.newnumOfWeeks = newnumOfWeeks;
    this.newseekBar = newseekBar;
    this.newweekDayNumTxt = newweekDayNumTxt;
    this.newyearText = newyearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewexistinguserviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewexistinguserviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is still passed so the root gets
    // LayoutParams made for that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.newexistinguserview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static NewexistinguserviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.newchangeToGregorian;
      // findChildViewById is generic over the view type, so this assignment casts. A view with
      // this id but of another class fails here with ClassCastException rather than reaching the
      // null check.
      MyTextView newchangeToGregorian = ViewBindings.findChildViewById(rootView, id);
      if (newchangeToGregorian == null) {
        break missingId;
      }

      id = R.id.newchangeToHijri;
      MyTextView newchangeToHijri = ViewBindings.findChildViewById(rootView, id);
      if (newchangeToHijri == null) {
        break missingId;
      }

      id = R.id.newdailyTips;
      ImageView newdailyTips = ViewBindings.findChildViewById(rootView, id);
      if (newdailyTips == null) {
        break missingId;
      }

      id = R.id.newgoToWeekDetails;
      MyTextView newgoToWeekDetails = ViewBindings.findChildViewById(rootView, id);
      if (newgoToWeekDetails == null) {
        break missingId;
      }

      id = R.id.newgregorianYear;
      LinearLayout newgregorianYear = ViewBindings.findChildViewById(rootView, id);
      if (newgregorianYear == null) {
        break missingId;
      }

      id = R.id.newhijriYear;
      LinearLayout newhijriYear = ViewBindings.findChildViewById(rootView, id);
      if (newhijriYear == null) {
        break missingId;
      }

      id = R.id.newhijriYearText;
      MyTextView newhijriYearText = ViewBindings.findChildViewById(rootView, id);
      if (newhijriYearText == null) {
        break missingId;
      }

      id = R.id.newmonthsMoreInfoText;
      MyTextView newmonthsMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (newmonthsMoreInfoText == null) {
        break missingId;
      }

      id = R.id.newmonthsText;
      MyTextView newmonthsText = ViewBindings.findChildViewById(rootView, id);
      if (newmonthsText == null) {
        break missingId;
      }

      id = R.id.newnumOfDaysText;
      MyTextView newnumOfDaysText = ViewBindings.findChildViewById(rootView, id);
      if (newnumOfDaysText == null) {
        break missingId;
      }

      id = R.id.newnumOfWeeks;
      MyTextView newnumOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (newnumOfWeeks == null) {
        break missingId;
      }

      id = R.id.newseekBar;
      SeekBar newseekBar = ViewBindings.findChildViewById(rootView, id);
      if (newseekBar == null) {
        break missingId;
      }

      id = R.id.newweekDayNumTxt;
      MyTextView newweekDayNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newweekDayNumTxt == null) {
        break missingId;
      }

      id = R.id.newyearText;
      MyTextView newyearText = ViewBindings.findChildViewById(rootView, id);
      if (newyearText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // bind was handed a root that is not a LinearLayout.
      return new NewexistinguserviewBinding((LinearLayout) rootView, newchangeToGregorian,
          newchangeToHijri, newdailyTips, newgoToWeekDetails, newgregorianYear, newhijriYear,
          newhijriYearText, newmonthsMoreInfoText, newmonthsText, newnumOfDaysText, newnumOfWeeks,
          newseekBar, newweekDayNumTxt, newyearText);
    }
    // Runs only after a break, with id still holding the lookup that failed. For example, if
    // newhijriYear and newseekBar are both absent, the lookups stop at newhijriYear, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
