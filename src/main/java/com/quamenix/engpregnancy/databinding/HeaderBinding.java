/*
 * Gives typed access to the header layout's image view and two text views, for callers that
 * inflate the layout or already hold its root. bind checks all three children in order and, before
 * any instance exists, throws with the first absent id. inflate creates the layout and then calls
 * bind.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleView;

  public final MyTextView profileAddress;

  @NonNull
  public final MyTextView profileName;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleView,
      MyTextView profileAddress, @NonNull MyTextView profileName) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.profileAddress = profileAddress;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated RelativeLayout comes back. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.circleView;
      ImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // If circleView was found but profile_address is absent, id keeps R.id.profile_address and
      // the message ends in id/profile_address.
      id = R.id.profile_address;
      MyTextView profileAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_name;
      MyTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. profileAddress has passed the same
      // null check as the other two views.
      return new HeaderBinding((RelativeLayout) rootView, circleView, profileAddress, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
