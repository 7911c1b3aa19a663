/*
 * Binds the whatsappdialog layout, whose root is a LinearLayout, to typed fields for its three
 * children: two ImageViews and a GridView. Inflating leads to bind, which finds each child by id
 * in order. If any child is missing, bind throws an exception naming it instead of returning a
 * partly filled object. Filling the grid and handling clicks on the images is left to the caller.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.R;

public final class WhatsappdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final GridView messageGrid;

  private WhatsappdialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog,
      @NonNull ImageView dialogIcon, @NonNull GridView messageGrid) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dialogIcon = dialogIcon;
    this.messageGrid = messageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is the new root, while a non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.whatsappdialog, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that child's id. For example, if message_grid is
    // missing, both images were found and the exception names message_grid.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.message_grid;
      GridView messageGrid = ViewBindings.findChildViewById(rootView, id);
      if (messageGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new WhatsappdialogBinding((LinearLayout) rootView, closeDialog, dialogIcon,
          messageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
