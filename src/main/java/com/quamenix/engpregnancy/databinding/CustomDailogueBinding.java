/*
 * Gives typed access to the custom_dailogue layout: a LinearLayout root with an EditText for the
 * answer and two buttons. inflate hands the freshly inflated root to bind, which requires btn_no,
 * btn_yes and edtAnswer, checked in that order, and throws naming the first one it can't find.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

/**
 * Holds the views of the custom_dailogue layout, the dialog that edits an answer. Every field is
 * assigned once, in bind, and is non-null afterwards.
 */
public final class CustomDailogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ids btn_no and btn_yes; the field names are the camel-case forms of those ids.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtAnswer;

  private CustomDailogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo, @NonNull
      Button btnYes, @NonNull EditText edtAnswer) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtAnswer = edtAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDailogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDailogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives this layout's root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_dailogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDailogueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // If the layout lacks edtAnswer, the message carries its resource name rather than the bare
    // number.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new CustomDailogueBinding((LinearLayout) rootView, btnNo, btnYes, edtAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
