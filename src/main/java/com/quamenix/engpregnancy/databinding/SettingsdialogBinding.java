/*
 * Binds the settingsdialog layout, rooted at a ScrollView, to eighteen final fields. These cover
 * radio buttons, two RadioGroups, three Switch toggles, text views and a Button. The inflate
 * overloads build R.layout.settingsdialog and pass its root to bind, which resolves the ids one by
 * one in the order the fields are declared. bind throws naming the first id it does not find. Only
 * a complete set of views produces an instance, so every field of a returned binding refers to a
 * view inside the tree returned by getRoot.
 */
package com.quamenix.engpregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.engpregnancy.MyRadioButton;
import com.quamenix.engpregnancy.MyTextView;
import com.quamenix.engpregnancy.R;

public final class SettingsdialogBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so bind only succeeds for a root of that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * checkBox1 through checkBox3 are held as MyRadioButton, so their lookups in bind need views of
   * that class under those ids.
   */
  @NonNull
  public final MyRadioButton checkBox1;

  @NonNull
  public final MyRadioButton checkBox2;

  @NonNull
  public final MyRadioButton checkBox3;

  @NonNull
  public final Switch dailyToggleButton;

  @NonNull
  public final MyTextView editText1;

  @NonNull
  public final Switch forumToggleButton;

  @NonNull
  public final MyRadioButton gregorianBtn;

  /**
   * gregorianRadioGroup and viewRadioGroup are bound separately from the buttons. The binding
   * records nothing about which buttons sit in which group.
   */
  @NonNull
  public final RadioGroup gregorianRadioGroup;

  @NonNull
  public final MyTextView gregorianTxt;

  @NonNull
  public final MyRadioButton hijriBtn;

  @NonNull
  public final View hrule;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final MyRadioButton newViewBtn;

  @NonNull
  public final MyRadioButton oldViewBtn;

  @NonNull
  public final LinearLayout questone;

  /**
   * Looked up under the id save_settings_btn, unlike the other fields, whose ids match their
   * names.
   */
  @NonNull
  public final Button saveSettingsBtn;

  @NonNull
  public final RadioGroup viewRadioGroup;

  @NonNull
  public final Switch weeklyToggleButton;

  private SettingsdialogBinding(@NonNull ScrollView rootView, @NonNull MyRadioButton checkBox1,
      @NonNull MyRadioButton checkBox2, @NonNull MyRadioButton checkBox3,
      @NonNull Switch dailyToggleButton, @NonNull MyTextView editText1,
      @NonNull Switch forumToggleButton, @NonNull MyRadioButton gregorianBtn,
      @NonNull RadioGroup gregorianRadioGroup, @NonNull MyTextView gregorianTxt,
      @NonNull MyRadioButton hijriBtn, @NonNull View hrule, @NonNull MyTextView message,
      @NonNull MyRadioButton newViewBtn, @NonNull MyRadioButton oldViewBtn,
      @NonNull LinearLayout questone, @NonNull Button saveSettingsBtn,
      @NonNull RadioGroup viewRadioGroup, @NonNull Switch weeklyToggleButton) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.dailyToggleButton = dailyToggleButton;
    this.editText1 = editText1;
    this.forumToggleButton = forumToggleButton;
    this.gregorianBtn = gregorianBtn;
    this.gregorianRadioGroup = gregorianRadioGroup;
    this.gregorianTxt = gregorianTxt;
    this.hijriBtn = hijriBtn;
    this.hrule = hrule;
    this.message = message;
    this.newViewBtn = newViewBtn;
    this.oldViewBtn = oldViewBtn;
    this.questone = questone;
    this.saveSettingsBtn = saveSettingsBtn;
    this.viewRadioGroup = viewRadioGroup;
    this.weeklyToggleButton = weeklyToggleButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams by this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit it. Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.settingsdialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static SettingsdialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox1;
      MyRadioButton checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      MyRadioButton checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      MyRadioButton checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.dailyToggleButton;
      // The assignment casts the found view, so a view of another class under dailyToggleButton
      // throws ClassCastException here. The same holds for the other two Switch lookups.
      Switch dailyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyToggleButton == null) {
        break missingId;
      }

      id = R.id.editText1;
      MyTextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.forumToggleButton;
      Switch forumToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (forumToggleButton == null) {
        break missingId;
      }

      id = R.id.gregorianBtn;
      MyRadioButton gregorianBtn = ViewBindings.findChildViewById(rootView, id);
      if (gregorianBtn == null) {
        break missingId;
      }

      id = R.id.gregorianRadioGroup;
      RadioGroup gregorianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gregorianRadioGroup == null) {
        break missingId;
      }

      id = R.id.gregorianTxt;
      MyTextView gregorianTxt = ViewBindings.findChildViewById(rootView, id);
      if (gregorianTxt == null) {
        break missingId;
      }

      id = R.id.hijriBtn;
      MyRadioButton hijriBtn = ViewBindings.findChildViewById(rootView, id);
      if (hijriBtn == null) {
        break missingId;
      }

      id = R.id.hrule;
      // As a plain View, hrule accepts a view of any class under its id.
      View hrule = ViewBindings.findChildViewById(rootView, id);
      if (hrule == null) {
        break missingId;
      }

      id = R.id.message;
      MyTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.newViewBtn;
      MyRadioButton newViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (newViewBtn == null) {
        break missingId;
      }

      id = R.id.oldViewBtn;
      MyRadioButton oldViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (oldViewBtn == null) {
        break missingId;
      }

      id = R.id.questone;
      LinearLayout questone = ViewBindings.findChildViewById(rootView, id);
      if (questone == null) {
        break missingId;
      }

      // A missing button is reported under this id's name, for example
      // com.quamenix.engpregnancy:id/save_settings_btn, not under saveSettingsBtn.
      id = R.id.save_settings_btn;
      Button saveSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsBtn == null) {
        break missingId;
      }

      id = R.id.viewRadioGroup;
      RadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroup == null) {
        break missingId;
      }

      id = R.id.weeklyToggleButton;
      Switch weeklyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyToggleButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The ScrollView cast throws
      // ClassCastException for any other root class.
      return new SettingsdialogBinding((ScrollView) rootView, checkBox1, checkBox2, checkBox3,
          dailyToggleButton, editText1, forumToggleButton, gregorianBtn, gregorianRadioGroup,
          gregorianTxt, hijriBtn, hrule, message, newViewBtn, oldViewBtn, questone, saveSettingsBtn,
          viewRadioGroup, weeklyToggleButton);
    }
    // id holds the resource id of the failed lookup. getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
