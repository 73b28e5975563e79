/*
 * Wraps the choose-language layout in typed fields. inflate builds the view tree from
 * R.layout.activity_choose_lang and passes its root to bind. bind looks up each child by id and
 * stores the results in public final fields. Callers either use an inflate overload or hand an
 * existing view to bind, then read the fields or call getRoot. Binding fails fast with a
 * NullPointerException naming the first required view it cannot find, so a layout edit that drops
 * or renames one of these ids shows up on the first bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityChooseLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnArabic;

  @NonNull
  public final AppCompatButton btnEng;

  @NonNull
  public final AppCompatImageView imgEarthLogo;

  /**
   * This is the only field that can be null: bind stores whatever the lookup returned without
   * checking it, so code using linCenter must test for null first.
   */
  @Nullable
  public final LinearLayout linCenter;

  /**
   * This is the same object as rootView, because bind casts the root view itself instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvHeaderName;

  @NonNull
  public final AppCompatTextView tvSubheaderName;

  private ActivityChooseLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnArabic, @NonNull AppCompatButton btnEng,
      @NonNull AppCompatImageView imgEarthLogo, @Nullable LinearLayout linCenter,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvHeaderName,
      @NonNull AppCompatTextView tvSubheaderName) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnEng = btnEng;
    this.imgEarthLogo = imgEarthLogo;
    this.linCenter = linCenter;
    this.main = main;
    this.tvHeaderName = tvHeaderName;
    this.tvSubheaderName = tvSubheaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to compute layout params.
    // Attaching is done separately below, so bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.activity_choose_lang, parent, false);
    // A true flag needs a non-null parent or addView throws. The one-argument overload avoids this
    // by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLangBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_arabic;
      AppCompatTextView btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btn_Eng;
      AppCompatButton btnEng = ViewBindings.findChildViewById(rootView, id);
      if (btnEng == null) {
        break missingId;
      }

      id = R.id.img_earth_logo;
      AppCompatImageView imgEarthLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEarthLogo == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout linCenter = ViewBindings.findChildViewById(rootView, R.id.linCenter);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_header_name;
      AppCompatTextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_subheader_name;
      AppCompatTextView tvSubheaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheaderName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityChooseLangBinding((ConstraintLayout) rootView, btnArabic, btnEng,
          imgEarthLogo, linCenter, main, tvHeaderName, tvSubheaderName);
    }
    // This is reached only through a break, so id still holds the id of the view that was missing.
    // For example, a layout lacking both btn_Eng and tv_header_name reports btn_Eng, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
