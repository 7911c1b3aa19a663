/*
 * Binds the trackingdetails layout to nine final fields. The layout is a ScrollView tree with two
 * EditText inputs, a Switch, a save Button and grouping LinearLayouts. inflate builds
 * R.layout.trackingdetails and passes its root to bind, which resolves each id in field order and
 * throws naming the first one missing. The binding only holds references, so reading or checking
 * what is typed into the EditText fields is left to the code that uses it.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class TrackingdetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextView editText0;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final View hrule;

  /**
   * prepregweight and userheight are EditText views. The binding applies no format or range check
   * to their text.
   */
  @NonNull
  public final EditText prepregweight;

  @NonNull
  public final Button saveTrackingDetails;

  /**
   * Held as a Switch, so its lookup in bind requires a Switch under this id.
   */
  @NonNull
  public final Switch standardsChkBox;

  @NonNull
  public final LinearLayout stdLayout;

  @NonNull
  public final EditText userheight;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Private, and bind is its only caller, so each argument has already passed a null check.
   */
  private TrackingdetailsBinding(@NonNull ScrollView rootView, @NonNull MyTextView editText0,
      @NonNull LinearLayout heightLayout, @NonNull View hrule, @NonNull EditText prepregweight,
      @NonNull Button saveTrackingDetails, @NonNull Switch standardsChkBox,
      @NonNull LinearLayout stdLayout, @NonNull EditText userheight,
      @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.editText0 = editText0;
    this.heightLayout = heightLayout;
    this.hrule = hrule;
    this.prepregweight = prepregweight;
    this.saveTrackingDetails = saveTrackingDetails;
    this.standardsChkBox = standardsChkBox;
    this.stdLayout = stdLayout;
    this.userheight = userheight;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.trackingdetails, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingdetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editText0;
      MyTextView editText0 = ViewBindings.findChildViewById(rootView, id);
      if (editText0 == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.hrule;
      View hrule = ViewBindings.findChildViewById(rootView, id);
      if (hrule == null) {
        break missingId;
      }

      id = R.id.prepregweight;
      // A view of another class under this id raises ClassCastException at this assignment, before
      // the null check.
      EditText prepregweight = ViewBindings.findChildViewById(rootView, id);
      if (prepregweight == null) {
        break missingId;
      }

      id = R.id.saveTrackingDetails;
      Button saveTrackingDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveTrackingDetails == null) {
        break missingId;
      }

      id = R.id.standardsChkBox;
      Switch standardsChkBox = ViewBindings.findChildViewById(rootView, id);
      if (standardsChkBox == null) {
        break missingId;
      }

      id = R.id.stdLayout;
      LinearLayout stdLayout = ViewBindings.findChildViewById(rootView, id);
      if (stdLayout == null) {
        break missingId;
      }

      id = R.id.userheight;
      EditText userheight = ViewBindings.findChildViewById(rootView, id);
      if (userheight == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // All nine lookups found views. The cast requires the root to be a ScrollView.
      return new TrackingdetailsBinding((ScrollView) rootView, editText0, heightLayout, hrule,
          prepregweight, saveTrackingDetails, standardsChkBox, stdLayout, userheight, weightLayout);
    }
    // Runs only after a break, and id names the earliest missing view in lookup order. For
    // example, if stdLayout and weightLayout are both absent, only stdLayout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
