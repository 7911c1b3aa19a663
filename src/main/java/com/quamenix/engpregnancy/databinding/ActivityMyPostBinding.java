/*
 * Gives typed access to the views of the activity_my_post layout: a root LinearLayout holding a
 * back arrow, a progress bar, a RecyclerView and a SwipeRefreshLayout. Both inflate methods
 * inflate the layout and hand its root to bind, which looks each child up by id in a fixed order
 * and builds the binding only when all four are found. Callers that already hold an inflated root
 * call bind directly, and getRoot then returns that same root.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

/**
 * Holds the views of the activity_my_post layout, the list of the signed-in user's posts. Every
 * field is assigned once, in bind, and is non-null afterwards.
 */
public final class ActivityMyPostBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts the passed view to
   * LinearLayout, so a root of any other type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityMyPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview, @NonNull
      SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, because with attach set inflate would return
    // the parent, and bind needs the layout's own root. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // The checks run in field order, backArrow first, so with two children missing the error names
    // the earlier one; only the return inside the block skips the throw below.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ActivityMyPostBinding((LinearLayout) rootView, backArrow, progressBar,
          recyclerview, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
