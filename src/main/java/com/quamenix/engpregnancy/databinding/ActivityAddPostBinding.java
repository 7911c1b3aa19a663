/*
 * Looks up the nine required children of activity_add_post by id and exposes them as typed fields,
 * together with the root LinearLayout. inflate creates the layout and passes it to bind. bind
 * checks each child in a fixed order and throws on the first one it cannot find, so a layout
 * change that drops an id fails as soon as the layout is inflated rather than at some later use.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds the views of the activity_add_post layout, the form that writes or edits a post. Every
 * field is assigned once, in bind, and is non-null afterwards.
 */
public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addMeme;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkbox;

  /**
   * The dp field is typed as CircleImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircleImageView dp;

  @NonNull
  public final ImageView meme;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button postIt;

  @NonNull
  public final EditText postText;

  @NonNull
  public final ImageView removeLt;

  private ActivityAddPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView addMeme,
      @NonNull ImageView back, @NonNull CheckBox checkbox, @NonNull CircleImageView dp, @NonNull
      ImageView meme, @NonNull TextView name, @NonNull Button postIt, @NonNull EditText postText,
      @NonNull ImageView removeLt) {
    this.rootView = rootView;
    this.addMeme = addMeme;
    this.back = back;
    this.checkbox = checkbox;
    this.dp = dp;
    this.meme = meme;
    this.name = name;
    this.postIt = postIt;
    this.postText = postText;
    this.removeLt = removeLt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes inflate return the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // The lookups run in the order below, so when several children are missing the error names the
    // first of them, and only a complete set reaches the constructor.
    missingId: {
      id = R.id.addMeme;
      ImageView addMeme = ViewBindings.findChildViewById(rootView, id);
      if (addMeme == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dp;
      CircleImageView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.meme;
      ImageView meme = ViewBindings.findChildViewById(rootView, id);
      if (meme == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postIt;
      Button postIt = ViewBindings.findChildViewById(rootView, id);
      if (postIt == null) {
        break missingId;
      }

      id = R.id.postText;
      EditText postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.removeLt;
      ImageView removeLt = ViewBindings.findChildViewById(rootView, id);
      if (removeLt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAddPostBinding((LinearLayout) rootView, addMeme, back, checkbox, dp, meme,
          name, postIt, postText, removeLt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/addMeme, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
