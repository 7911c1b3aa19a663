/*
 * Binds the whatsappmessage layout, a LinearLayout root with three MyTextView children for
 * content, time and week, to typed final fields. The inflate overloads create the view tree and
 * pass it to bind. bind checks each child in order and either builds the binding or throws naming
 * the first missing id. Nothing here sets the text; callers write into the fields after binding.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class WhatsappmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView messageContent;

  @NonNull
  public final MyTextView messageTime;

  @NonNull
  public final MyTextView messageWeek;

  private WhatsappmessageBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView messageContent, @NonNull MyTextView messageTime,
      @NonNull MyTextView messageWeek) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.messageWeek = messageWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout parameters, which
    // matters when rows are later added to a list or grid container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that root is the LinearLayout from this layout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.whatsappmessage, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappmessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run as message_content, message_time, then message_week, and the first
    // null breaks out with id naming it. For example, a missing message_time reports that id and
    // skips message_week.
    missingId: {
      id = R.id.message_content;
      MyTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_time;
      MyTextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_week;
      MyTextView messageWeek = ViewBindings.findChildViewById(rootView, id);
      if (messageWeek == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new WhatsappmessageBinding((LinearLayout) rootView, messageContent, messageTime,
          messageWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
