/*
 * Holds typed references to the twenty child views of the weeksview layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves every child in a fixed order
 * before the private constructor stores them. Each field is therefore either set or the whole bind
 * fails. The fields include a ScrollView, text views, images, layouts, an EditText and a Button.
 * The class only holds these references and sets no text, images or listeners on them, so all
 * behaviour belongs to whoever calls bind or inflate and then uses the fields.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class WeeksviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addWeightLayout;

  @NonNull
  public final MyTextView babyDetails;

  @NonNull
  public final MyTextView bgbaby;

  @NonNull
  public final MyTextView bgmom;

  @NonNull
  public final MyTextView fetusSizeDetails;

  @NonNull
  public final LinearLayout fetusSizeLayout;

  @NonNull
  public final ImageView fetusimg;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout imgcont;

  @NonNull
  public final MyTextView momWeekDetails;

  /**
   * The only editable view in the binding; reading its text and reacting to submitWeightBtn is
   * left to the code that holds this binding.
   */
  @NonNull
  public final EditText pregWeight;

  @NonNull
  public final LinearLayout sharebaby;

  @NonNull
  public final LinearLayout shareweek;

  @NonNull
  public final Button submitWeightBtn;

  @NonNull
  public final MyTextView weekHint;

  @NonNull
  public final MyTextView weekTitle;

  @NonNull
  public final MyTextView weeksHeaderTxt;

  /**
   * Found beneath the root rather than being the root, so scrolling content lives inside this view
   * while getRoot still returns the outer LinearLayout.
   */
  @NonNull
  public final ScrollView weekslayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * none of the twenty arguments is null.
   */
  private WeeksviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addWeightLayout,
      @NonNull MyTextView babyDetails, @NonNull MyTextView bgbaby, @NonNull MyTextView bgmom,
      @NonNull MyTextView fetusSizeDetails, @NonNull LinearLayout fetusSizeLayout,
      @NonNull ImageView fetusimg, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull RelativeLayout imgcont,
      @NonNull MyTextView momWeekDetails, @NonNull EditText pregWeight,
      @NonNull LinearLayout sharebaby, @NonNull LinearLayout shareweek,
      @NonNull Button submitWeightBtn, @NonNull MyTextView weekHint, @NonNull MyTextView weekTitle,
      @NonNull MyTextView weeksHeaderTxt, @NonNull ScrollView weekslayout) {
    this.rootView = rootView;
    this.addWeightLayout = addWeightLayout;
    this.babyDetails = babyDetails;
    this.bgbaby = bgbaby;
    this.bgmom = bgmom;
    this.fetusSizeDetails = fetusSizeDetails;
    this.fetusSizeLayout = fetusSizeLayout;
    this.fetusimg = fetusimg;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgcont = imgcont;
    this.momWeekDetails = momWeekDetails;
    this.pregWeight = pregWeight;
    this.sharebaby = sharebaby;
    this.shareweek = shareweek;
    this.submitWeightBtn = submitWeightBtn;
    this.weekHint = weekHint;
    this.weekTitle = weekTitle;
    this.weeksHeaderTxt = weeksHeaderTxt;
    this.weekslayout = weekslayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeksviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes get no
    // parent to resolve against; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeksviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is always the inflated LinearLayout;
    // attaching is done by hand below only when asked.
    View root = inflater.inflate(R.layout.weeksview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeksviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first miss ends the block. For example, if pregWeight is
    // absent, the twelve lookups before it succeeded, id is left as R.id.pregWeight, and the seven
    // after it are skipped.
    missingId: {
      id = R.id.addWeightLayout;
      LinearLayout addWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWeightLayout == null) {
        break missingId;
      }

      id = R.id.babyDetails;
      MyTextView babyDetails = ViewBindings.findChildViewById(rootView, id);
      if (babyDetails == null) {
        break missingId;
      }

      id = R.id.bgbaby;
      MyTextView bgbaby = ViewBindings.findChildViewById(rootView, id);
      if (bgbaby == null) {
        break missingId;
      }

      id = R.id.bgmom;
      MyTextView bgmom = ViewBindings.findChildViewById(rootView, id);
      if (bgmom == null) {
        break missingId;
      }

      id = R.id.fetusSizeDetails;
      MyTextView fetusSizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (fetusSizeDetails == null) {
        break missingId;
      }

      id = R.id.fetusSizeLayout;
      LinearLayout fetusSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetusSizeLayout == null) {
        break missingId;
      }

      id = R.id.fetusimg;
      ImageView fetusimg = ViewBindings.findChildViewById(rootView, id);
      if (fetusimg == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgcont;
      RelativeLayout imgcont = ViewBindings.findChildViewById(rootView, id);
      if (imgcont == null) {
        break missingId;
      }

      id = R.id.momWeekDetails;
      MyTextView momWeekDetails = ViewBindings.findChildViewById(rootView, id);
      if (momWeekDetails == null) {
        break missingId;
      }

      id = R.id.pregWeight;
      EditText pregWeight = ViewBindings.findChildViewById(rootView, id);
      if (pregWeight == null) {
        break missingId;
      }

      id = R.id.sharebaby;
      LinearLayout sharebaby = ViewBindings.findChildViewById(rootView, id);
      if (sharebaby == null) {
        break missingId;
      }

      id = R.id.shareweek;
      LinearLayout shareweek = ViewBindings.findChildViewById(rootView, id);
      if (shareweek == null) {
        break missingId;
      }

      id = R.id.submitWeightBtn;
      Button submitWeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitWeightBtn == null) {
        break missingId;
      }

      id = R.id.weekHint;
      MyTextView weekHint = ViewBindings.findChildViewById(rootView, id);
      if (weekHint == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      MyTextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      id = R.id.weeksHeaderTxt;
      MyTextView weeksHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (weeksHeaderTxt == null) {
        break missingId;
      }

      id = R.id.weekslayout;
      ScrollView weekslayout = ViewBindings.findChildViewById(rootView, id);
      if (weekslayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a layout with a different root type
      // throws ClassCastException here even when every child was found.
      return new WeeksviewBinding((LinearLayout) rootView, addWeightLayout, babyDetails, bgbaby,
          bgmom, fetusSizeDetails, fetusSizeLayout, fetusimg, imageView1, imageView2, imageView3,
          imgcont, momWeekDetails, pregWeight, sharebaby, shareweek, submitWeightBtn, weekHint,
          weekTitle, weeksHeaderTxt, weekslayout);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.quamenix.engpregnancy:id/pregWeight, and that whole string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
