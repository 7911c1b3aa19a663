/*
 * Wraps the intro layout's LinearLayout root and has no child fields, so inflate and bind only
 * create or accept the root, and getRoot hands it back.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamenix.engpregnancy.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A root of another
    // class still fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroBinding((LinearLayout) rootView);
  }
}
