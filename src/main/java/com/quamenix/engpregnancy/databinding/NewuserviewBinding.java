/*
 * Binds the newuserview layout, a LinearLayout tree holding among others a DatePicker, a CheckBox
 * and several MyTextView labels, to final fields. inflate builds the tree from
 * R.layout.newuserview and passes it to bind. bind resolves eight ids in order and throws on the
 * first one that is absent. A successful bind returns an instance whose getRoot is that same
 * LinearLayout.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class NewuserviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final DatePicker datePicker1;

  /**
   * hrule is held as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View hrule;

  @NonNull
  public final ImageView moreInfoText;

  @NonNull
  public final CheckBox pregDateChkBox;

  @NonNull
  public final MyTextView pregDateChkBoxTxt;

  @NonNull
  public final MyTextView selectedOptionTxt;

  @NonNull
  public final MyTextView textView2;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private NewuserviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull DatePicker datePicker1, @NonNull View hrule, @NonNull ImageView moreInfoText,
      @NonNull CheckBox pregDateChkBox, @NonNull MyTextView pregDateChkBoxTxt,
      @NonNull MyTextView selectedOptionTxt, @NonNull MyTextView textView2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.datePicker1 = datePicker1;
    this.hrule = hrule;
    this.moreInfoText = moreInfoText;
    this.pregDateChkBox = pregDateChkBox;
    this.pregDateChkBoxTxt = pregDateChkBoxTxt;
    this.selectedOptionTxt = selectedOptionTxt;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuserviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuserviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens next, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.newuserview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuserviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.hrule;
      // Because the target type is View, this lookup can fail only by the id being absent, never
      // by a class mismatch.
      View hrule = ViewBindings.findChildViewById(rootView, id);
      if (hrule == null) {
        break missingId;
      }

      id = R.id.moreInfoText;
      ImageView moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.pregDateChkBox;
      CheckBox pregDateChkBox = ViewBindings.findChildViewById(rootView, id);
      if (pregDateChkBox == null) {
        break missingId;
      }

      id = R.id.pregDateChkBoxTxt;
      MyTextView pregDateChkBoxTxt = ViewBindings.findChildViewById(rootView, id);
      if (pregDateChkBoxTxt == null) {
        break missingId;
      }

      id = R.id.selectedOptionTxt;
      MyTextView selectedOptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionTxt == null) {
        break missingId;
      }

      id = R.id.textView2;
      MyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException. The root's
      // own id is not among the eight looked up.
      return new NewuserviewBinding((LinearLayout) rootView, closeBtn, datePicker1, hrule,
          moreInfoText, pregDateChkBox, pregDateChkBoxTxt, selectedOptionTxt, textView2);
    }
    // getResourceName returns the full form, e.g. com.quamenix.engpregnancy:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller wanting to handle a missing view
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
