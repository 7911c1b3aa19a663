/*
 * Binds the forumview layout to typed view fields so callers avoid id lookups. inflate builds the
 * layout from a LayoutInflater and passes its root to bind, and bind also accepts a root inflated
 * elsewhere. bind looks up each required child by id and throws a NullPointerException naming the
 * first missing one. Otherwise it calls the private constructor, so every field of a built
 * instance is non-null.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quamenix.engpregnancy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ForumviewBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so only a root of that class can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addPost;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ProgressBar idProgressBar;

  @NonNull
  public final RecyclerView idRVCourses;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ForumviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView addPost,
      @NonNull ImageView camera, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ProgressBar idProgressBar, @NonNull RecyclerView idRVCourses,
      @NonNull ImageView navigation, @NonNull CircleImageView profileImage,
      @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.camera = camera;
    this.floatingActionButton = floatingActionButton;
    this.idProgressBar = idProgressBar;
    this.idRVCourses = idRVCourses;
    this.navigation = navigation;
    this.profileImage = profileImage;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means nothing is attached, and the root's layout attributes have no container to
   * resolve against.
   */
  @NonNull
  public static ForumviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.forumview, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumviewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids written with underscores, such as add_post, map to camelCase locals and fields. Each
      // id is stored before its lookup, so a break reports that id.
      id = R.id.add_post;
      CardView addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // Views from libraries outside the platform, like this button, CardView and CircleImageView,
      // are looked up the same way. The result is cast to the declared local type on assignment.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.idProgressBar;
      ProgressBar idProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBar == null) {
        break missingId;
      }

      id = R.id.idRVCourses;
      RecyclerView idRVCourses = ViewBindings.findChildViewById(rootView, id);
      if (idRVCourses == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ForumviewBinding((RelativeLayout) rootView, addPost, camera, floatingActionButton,
          idProgressBar, idRVCourses, navigation, profileImage, search, swipeRefresh);
    }
    // For example, with swipe_refresh absent and every earlier child present, the message ends in
    // id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
