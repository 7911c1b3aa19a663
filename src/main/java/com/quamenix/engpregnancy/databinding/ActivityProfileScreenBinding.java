/*
 * Gives typed access to the views of the activity_profile_screen layout: a back image, an email
 * label, an editable name, a circular profile image, a save label and two buttons, one for my
 * posts and one for logout. Inflation goes through the two inflate methods into bind, which
 * fetches the seven children by id in declaration order and returns a binding only when every one
 * is present. The root must be a LinearLayout, because bind casts it.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the activity_profile_screen layout, the signed-in user's profile. Every field
 * is assigned once, in bind, and is non-null afterwards.
 */
public final class ActivityProfileScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button myPosts;

  @NonNull
  public final EditText name;

  /**
   * Looked up under the id profile_image; the field's camel-case name differs from the id, so a
   * search for one won't find the other.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtSave;

  private ActivityProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView email, @NonNull Button logout, @NonNull Button myPosts, @NonNull EditText
      name, @NonNull CircleImageView profileImage, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.logout = logout;
    this.myPosts = myPosts;
    this.name = name;
    this.profileImage = profileImage;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attaching is asked for, the root is added afterwards so
    // that bind still gets the layout's root and not parent. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing child in
    // the order back, email, logout, myPosts, name, profile_image, txtSave; with both email and
    // name missing, the error names email.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myPosts;
      Button myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new ActivityProfileScreenBinding((LinearLayout) rootView, back, email, logout, myPosts,
          name, profileImage, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
