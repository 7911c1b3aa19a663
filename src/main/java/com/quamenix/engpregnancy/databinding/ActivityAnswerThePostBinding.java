/*
 * Looks up the eighteen required children of activity_answer_the_post and exposes them as typed
 * fields, together with the root LinearLayout. By type they are ten TextViews, two ImageViews, one
 * CircleImageView, one CheckBox, one EditText, one Button, one inner LinearLayout and one
 * RecyclerView. inflate builds the layout and passes it to bind, which checks each id in turn and
 * throws on the first one that is missing. Only a binding with every field found is ever
 * constructed, so code that uses it never needs null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the activity_answer_the_post layout: the post, its answers and the answer
 * form. Every field is assigned once, in bind, and is non-null afterwards.
 */
public final class ActivityAnswerThePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymousChkBox;

  @NonNull
  public final TextView ansText;

  /**
   * This is a LinearLayout inside the root, distinct from rootView, even though both fields have
   * the same type.
   */
  @NonNull
  public final LinearLayout answerLyt;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView idPostText;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView pdTotalLikes;

  @NonNull
  public final CircleImageView postUserImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reportPost;

  @NonNull
  public final Button submitanswer;

  @NonNull
  public final TextView textAnswers;

  @NonNull
  public final TextView totalLikes;

  /**
   * Parameters come in alphabetical order of field name, and ten of them are TextViews, so passing
   * two TextView arguments in swapped positions would still compile and wire the wrong views.
   */
  private ActivityAnswerThePostBinding(@NonNull LinearLayout rootView, @NonNull CheckBox
      anonymousChkBox, @NonNull TextView ansText, @NonNull LinearLayout answerLyt, @NonNull TextView
      delete, @NonNull TextView edit, @NonNull EditText edtAnswer, @NonNull ImageView idImage,
      @NonNull TextView idName, @NonNull TextView idPostText, @NonNull TextView idTime, @NonNull
      ImageView likeImage, @NonNull TextView pdTotalLikes, @NonNull CircleImageView postUserImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView reportPost, @NonNull Button
      submitanswer, @NonNull TextView textAnswers, @NonNull TextView totalLikes) {
    this.rootView = rootView;
    this.anonymousChkBox = anonymousChkBox;
    this.ansText = ansText;
    this.answerLyt = answerLyt;
    this.delete = delete;
    this.edit = edit;
    this.edtAnswer = edtAnswer;
    this.idImage = idImage;
    this.idName = idName;
    this.idPostText = idPostText;
    this.idTime = idTime;
    this.likeImage = likeImage;
    this.pdTotalLikes = pdTotalLikes;
    this.postUserImage = postUserImage;
    this.recyclerView = recyclerView;
    this.reportPost = reportPost;
    this.submitanswer = submitanswer;
    this.textAnswers = textAnswers;
    this.totalLikes = totalLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerThePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerThePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes inflate return the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_answer_the_post, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerThePostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // The lookups run in the order below, so when several children are missing the error names the
    // first of them, and only a complete set reaches the constructor.
    missingId: {
      id = R.id.anonymousChkBox;
      CheckBox anonymousChkBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousChkBox == null) {
        break missingId;
      }

      id = R.id.ansText;
      TextView ansText = ViewBindings.findChildViewById(rootView, id);
      if (ansText == null) {
        break missingId;
      }

      id = R.id.answerLyt;
      LinearLayout answerLyt = ViewBindings.findChildViewById(rootView, id);
      if (answerLyt == null) {
        break missingId;
      }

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

      id = R.id.edtAnswer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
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

      id = R.id.idTime;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.pdTotalLikes;
      TextView pdTotalLikes = ViewBindings.findChildViewById(rootView, id);
      if (pdTotalLikes == null) {
        break missingId;
      }

      // This is the only id in this layout spelled differently from its field, so a search for
      // postUserImage in the XML will not find it.
      id = R.id.post_user_image;
      CircleImageView postUserImage = ViewBindings.findChildViewById(rootView, id);
      if (postUserImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById only returns a view whose type matches this declaration; a different
      // view class under this id would not bind as a RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportPost;
      TextView reportPost = ViewBindings.findChildViewById(rootView, id);
      if (reportPost == null) {
        break missingId;
      }

      id = R.id.submitanswer;
      Button submitanswer = ViewBindings.findChildViewById(rootView, id);
      if (submitanswer == null) {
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

      // The arguments follow the constructor's alphabetical order. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityAnswerThePostBinding((LinearLayout) rootView, anonymousChkBox, ansText,
          answerLyt, delete, edit, edtAnswer, idImage, idName, idPostText, idTime, likeImage,
          pdTotalLikes, postUserImage, recyclerView, reportPost, submitanswer, textAnswers,
          totalLikes);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/anonymousChkBox, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
