/*
 * Holds typed references to the views of the compass layout: a button, three ConstraintLayout
 * groups, two RelativeLayouts, several image views and four text views. inflate creates the tree
 * from R.layout.activity_compass and calls bind. bind checks seventeen child ids in a fixed order
 * and then builds the instance with the cast root, so every field except rootView and main comes
 * from a lookup. No field is optional. One missing id aborts the whole bind with a
 * NullPointerException naming it, and no partial binding is ever returned.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllowLocation;

  @NonNull
  public final ConstraintLayout constraintCompassLay;

  @NonNull
  public final ConstraintLayout constraintDialCenter;

  @NonNull
  public final ConstraintLayout constraintPermission;

  /**
   * dialArrow, dialCenter, dialDirection and qiblaIndicator are typed as plain ImageView, while
   * the other images are AppCompatImageView. Each field's type must be the inflated view's class
   * or a supertype, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView dialArrow;

  @NonNull
  public final ImageView dialCenter;

  @NonNull
  public final ImageView dialDirection;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMasque;

  /**
   * This is typed as RelativeLayout, so the element with id llCompass must be a RelativeLayout or
   * a subclass. Otherwise the implicit cast on the generic lookup result throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCompass;

  /**
   * This is the same ConstraintLayout as rootView. Both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView qiblaIndicator;

  @NonNull
  public final RelativeLayout relCenter;

  @NonNull
  public final AppCompatTextView tvLocationSubTitle;

  @NonNull
  public final AppCompatTextView tvMsgInfo;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  @NonNull
  public final AppCompatTextView txtDegreeText;

  /**
   * Stores the views as given without checks. The constructor is private and only bind calls it,
   * after confirming that every looked-up argument is non-null.
   */
  private ActivityCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllowLocation,
      @NonNull ConstraintLayout constraintCompassLay,
      @NonNull ConstraintLayout constraintDialCenter,
      @NonNull ConstraintLayout constraintPermission, @NonNull ImageView dialArrow,
      @NonNull ImageView dialCenter, @NonNull ImageView dialDirection,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgLocation,
      @NonNull AppCompatImageView imgMasque, @NonNull RelativeLayout llCompass,
      @NonNull ConstraintLayout main, @NonNull ImageView qiblaIndicator,
      @NonNull RelativeLayout relCenter, @NonNull AppCompatTextView tvLocationSubTitle,
      @NonNull AppCompatTextView tvMsgInfo, @NonNull AppCompatTextView tvPermissionTitle,
      @NonNull AppCompatTextView txtDegreeText) {
    this.rootView = rootView;
    this.btnAllowLocation = btnAllowLocation;
    this.constraintCompassLay = constraintCompassLay;
    this.constraintDialCenter = constraintDialCenter;
    this.constraintPermission = constraintPermission;
    this.dialArrow = dialArrow;
    this.dialCenter = dialCenter;
    this.dialDirection = dialDirection;
    this.imgBackArrow = imgBackArrow;
    this.imgLocation = imgLocation;
    this.imgMasque = imgMasque;
    this.llCompass = llCompass;
    this.main = main;
    this.qiblaIndicator = qiblaIndicator;
    this.relCenter = relCenter;
    this.tvLocationSubTitle = tvLocationSubTitle;
    this.tvMsgInfo = tvMsgInfo;
    this.tvPermissionTitle = tvPermissionTitle;
    this.txtDegreeText = txtDegreeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than the parent.
    // That lets bind cast it to ConstraintLayout whichever flag the caller passed.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The one-argument
    // overload always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing:
      // btn_allowLocation is checked first and txtDegreeText last.
      id = R.id.btn_allowLocation;
      AppCompatButton btnAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowLocation == null) {
        break missingId;
      }

      id = R.id.constraintCompassLay;
      ConstraintLayout constraintCompassLay = ViewBindings.findChildViewById(rootView, id);
      if (constraintCompassLay == null) {
        break missingId;
      }

      id = R.id.constraintDialCenter;
      ConstraintLayout constraintDialCenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintDialCenter == null) {
        break missingId;
      }

      id = R.id.constraintPermission;
      ConstraintLayout constraintPermission = ViewBindings.findChildViewById(rootView, id);
      if (constraintPermission == null) {
        break missingId;
      }

      id = R.id.dialArrow;
      ImageView dialArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialArrow == null) {
        break missingId;
      }

      id = R.id.dialCenter;
      ImageView dialCenter = ViewBindings.findChildViewById(rootView, id);
      if (dialCenter == null) {
        break missingId;
      }

      id = R.id.dialDirection;
      ImageView dialDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialDirection == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMasque;
      AppCompatImageView imgMasque = ViewBindings.findChildViewById(rootView, id);
      if (imgMasque == null) {
        break missingId;
      }

      id = R.id.llCompass;
      RelativeLayout llCompass = ViewBindings.findChildViewById(rootView, id);
      if (llCompass == null) {
        break missingId;
      }

      // No lookup is involved here, so this step can never trigger the break. It throws
      // ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qibla_indicator;
      ImageView qiblaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (qiblaIndicator == null) {
        break missingId;
      }

      id = R.id.relCenter;
      RelativeLayout relCenter = ViewBindings.findChildViewById(rootView, id);
      if (relCenter == null) {
        break missingId;
      }

      id = R.id.tv_locationSubTitle;
      AppCompatTextView tvLocationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_msgInfo;
      AppCompatTextView tvMsgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgInfo == null) {
        break missingId;
      }

      id = R.id.tv_permissionTitle;
      AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.txtDegreeText;
      AppCompatTextView txtDegreeText = ViewBindings.findChildViewById(rootView, id);
      if (txtDegreeText == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and main fields end up holding the same
      // object.
      return new ActivityCompassBinding((ConstraintLayout) rootView, btnAllowLocation,
          constraintCompassLay, constraintDialCenter, constraintPermission, dialArrow, dialCenter,
          dialDirection, imgBackArrow, imgLocation, imgMasque, llCompass, main, qiblaIndicator,
          relCenter, tvLocationSubTitle, tvMsgInfo, tvPermissionTitle, txtDegreeText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows the
    // id's name, for example tv_msgInfo, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
