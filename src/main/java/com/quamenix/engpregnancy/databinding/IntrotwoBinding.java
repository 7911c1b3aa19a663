/*
 * Binds the introtwo layout's DatePicker and two RadioButtons to final fields. inflate creates the
 * layout and passes its root to bind. bind looks the three children up in order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the instance through the
 * private constructor.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

public final class IntrotwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RadioButton dobRadioBtn;

  @NonNull
  public final RadioButton lmpRadioBtn;

  private IntrotwoBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull RadioButton dobRadioBtn, @NonNull RadioButton lmpRadioBtn) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dobRadioBtn = dobRadioBtn;
    this.lmpRadioBtn = lmpRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntrotwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntrotwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the LinearLayout root is returned. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.introtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntrotwoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dobRadioBtn;
      RadioButton dobRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dobRadioBtn == null) {
        break missingId;
      }

      // The two radio buttons are looked up independently; nothing here groups them or sets which
      // one is checked.
      id = R.id.lmpRadioBtn;
      RadioButton lmpRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lmpRadioBtn == null) {
        break missingId;
      }

      return new IntrotwoBinding((LinearLayout) rootView, datePicker, dobRadioBtn, lmpRadioBtn);
    }
    // With datePicker present but dobRadioBtn missing, id still holds R.id.dobRadioBtn and the
    // message ends in id/dobRadioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
