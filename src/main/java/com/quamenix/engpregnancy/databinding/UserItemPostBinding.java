/*
 * Holds typed references to the nine child views of the user_item_post layout, whose root is a
 * CardView. Both inflate overloads end in bind, which looks up every child by id before the
 * private constructor stores them. A caller therefore gets either an object whose fields are all
 * non-null or an exception naming the first id that could not be found. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView idPostText;

  @NonNull
  public final TextView idStatus;

  @NonNull
  public final CircleImageView postUserImage;

  @NonNull
  public final TextView textAnswers;

  @NonNull
  public final TextView totalLikes;

  private UserItemPostBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull ImageView idImage, @NonNull TextView idName,
      @NonNull TextView idPostText, @NonNull TextView idStatus,
      @NonNull CircleImageView postUserImage, @NonNull TextView textAnswers,
      @NonNull TextView totalLikes) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.idImage = idImage;
    this.idName = idName;
    this.idPostText = idPostText;
    this.idStatus = idStatus;
    this.postUserImage = postUserImage;
    this.textAnswers = textAnswers;
    this.totalLikes = totalLikes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the parent supply layout parameters while the
    // inflater still returns the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.user_item_post, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but when attachToParent is true it must be non-null or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the throw below, with id still holding the lookup
    // that failed. For example, if idImage is absent, delete and edit were found, id equals
    // R.id.idImage, and the remaining six lookups never run.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.idImage;
      ImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.idName;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.idPostText;
      TextView idPostText = ViewBindings.findChildViewById(rootView, id);
      if (idPostText == null) {
        break missingId;
      }

      id = R.id.id_status;
      TextView idStatus = ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.post_user_image;
      CircleImageView postUserImage = ViewBindings.findChildViewById(rootView, id);
      if (postUserImage == null) {
        break missingId;
      }

      id = R.id.textAnswers;
      TextView textAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textAnswers == null) {
        break missingId;
      }

      id = R.id.totalLikes;
      TextView totalLikes = ViewBindings.findChildViewById(rootView, id);
      if (totalLikes == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; any other type throws ClassCastException even
      // when all nine children were found.
      return new UserItemPostBinding((CardView) rootView, delete, edit, idImage, idName, idPostText,
          idStatus, postUserImage, textAnswers, totalLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
