/*
 * Binds the language-change layout, resolving the continue button, the two selection images, the
 * back arrow, a settings icon and two row containers by ID. inflate builds the tree from the
 * layout resource and passes its root to bind, and bind builds the instance only when every lookup
 * succeeds. Otherwise it throws an exception naming the first missing ID. A built binding
 * therefore never holds a null field, and its fields never change after construction.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imgArbSelection;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgEngSelection;

  @NonNull
  public final AppCompatImageView imgSettingLanIcon;

  @NonNull
  public final LinearLayout llArabic;

  @NonNull
  public final LinearLayout llEnglish;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private so that bind is the only path to an instance, which is what keeps every field
   * non-null.
   */
  private ActivityLanguageChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imgArbSelection,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgEngSelection,
      @NonNull AppCompatImageView imgSettingLanIcon, @NonNull LinearLayout llArabic,
      @NonNull LinearLayout llEnglish, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgArbSelection = imgArbSelection;
    this.imgBackArrow = imgBackArrow;
    this.imgEngSelection = imgEngSelection;
    this.imgSettingLanIcon = imgSettingLanIcon;
    this.llArabic = llArabic;
    this.llEnglish = llEnglish;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply the root's layout params while attachToParent stays false
    // here; any attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_language_change, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each view is looked up in field-name order, and the first null result ends the block. With
      // both img_backArrow and ll_english missing, the message names img_backArrow only.
      id = R.id.btn_Continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgArbSelection;
      AppCompatImageView imgArbSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgArbSelection == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.imgEngSelection;
      AppCompatImageView imgEngSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgEngSelection == null) {
        break missingId;
      }

      id = R.id.img_settingLanIcon;
      AppCompatImageView imgSettingLanIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingLanIcon == null) {
        break missingId;
      }

      id = R.id.ll_arabic;
      LinearLayout llArabic = ViewBindings.findChildViewById(rootView, id);
      if (llArabic == null) {
        break missingId;
      }

      id = R.id.ll_english;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      // The root type is checked only after all seven child lookups succeed, so a missing child is
      // reported before a wrong root type. The cast throws ClassCastException when the root is not
      // a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLanguageChangeBinding((ConstraintLayout) rootView, btnContinue,
          imgArbSelection, imgBackArrow, imgEngSelection, imgSettingLanIcon, llArabic, llEnglish,
          main);
    }
    // id still holds the ID whose lookup failed; getResourceName gives its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
