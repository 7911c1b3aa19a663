/*
 * Exposes the headeractions layout's text view, five image views and one CircleImageView as final
 * fields, so callers reach them without id lookups. inflate creates the layout and passes its root
 * to bind. bind checks the seven ids in order and throws a NullPointerException naming the first
 * it cannot find. Otherwise it builds the instance through the private constructor.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderactionsBinding implements ViewBinding {
  /**
   * A LinearLayout, matching the cast that bind applies to its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView appName;

  @NonNull
  public final ImageView ourapps;

  @NonNull
  public final ImageView postView;

  @NonNull
  public final CircleImageView profileView;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView sharebtn;

  /**
   * Private, so bind is the only path that creates instances, and it passes only views it has
   * checked for null.
   */
  private HeaderactionsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView appName,
      @NonNull ImageView ourapps, @NonNull ImageView postView,
      @NonNull CircleImageView profileView, @NonNull ImageView rate,
      @NonNull ImageView settingsIcon, @NonNull ImageView sharebtn) {
    this.rootView = rootView;
    this.appName = appName;
    this.ourapps = ourapps;
    this.postView = postView;
    this.profileView = profileView;
    this.rate = rate;
    this.settingsIcon = settingsIcon;
    this.sharebtn = sharebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the new root is returned instead of parent. addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.headeractions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderactionsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.appName;
      MyTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ourapps;
      ImageView ourapps = ViewBindings.findChildViewById(rootView, id);
      if (ourapps == null) {
        break missingId;
      }

      // post_view and profile_view are the only underscore ids here; they become postView and
      // profileView.
      id = R.id.post_view;
      ImageView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.profile_view;
      // Declared as CircleImageView, so a view of another class with this id fails the cast on
      // assignment.
      CircleImageView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      return new HeaderactionsBinding((LinearLayout) rootView, appName, ourapps, postView,
          profileView, rate, settingsIcon, sharebtn);
    }
    // For example, if only sharebtn is absent, the six earlier lookups pass and the message ends
    // in id/sharebtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
