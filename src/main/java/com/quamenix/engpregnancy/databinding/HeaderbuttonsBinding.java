/*
 * Binds the headerbuttons layout, a LinearLayout holding one required TabLayout, so callers get
 * the tab strip as a field. inflate creates the layout and passes the root to bind. bind throws a
 * NullPointerException naming tab_layout if the TabLayout is absent.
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

import com.google.android.material.tabs.TabLayout;
import com.quamenix.engpregnancy.R;

public final class HeaderbuttonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private HeaderbuttonsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderbuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderbuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent because the inflater does not attach. addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.headerbuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderbuttonsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HeaderbuttonsBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
