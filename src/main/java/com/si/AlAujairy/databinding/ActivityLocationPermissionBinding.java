/*
 * Binds the location-permission layout, resolving its allow button, an inner container, two images
 * and three text views by ID. inflate builds the tree from the layout resource and hands the root
 * to bind. bind checks each view in turn and builds an instance only when all are present, or else
 * throws with the first missing ID. The instance holds only final, non-null references from that
 * one tree.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllowLocation;

  /**
   * A container inside the layout, found by lookup; it is a different object from main and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout conlayLocation;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvLocationSubTitle;

  @NonNull
  public final AppCompatTextView tvMsgInfo;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is null.
   */
  private ActivityLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllowLocation, @NonNull ConstraintLayout conlayLocation,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgLogo,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvLocationSubTitle,
      @NonNull AppCompatTextView tvMsgInfo, @NonNull AppCompatTextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnAllowLocation = btnAllowLocation;
    this.conlayLocation = conlayLocation;
    this.imgLocation = imgLocation;
    this.imgLogo = imgLogo;
    this.main = main;
    this.tvLocationSubTitle = tvLocationSubTitle;
    this.tvMsgInfo = tvMsgInfo;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, if given, only supplies layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first missing view. If both img_location
      // and tv_msgInfo were absent, only img_location would appear in the message.
      id = R.id.btn_allowLocation;
      AppCompatButton btnAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowLocation == null) {
        break missingId;
      }

      id = R.id.conlay_location;
      ConstraintLayout conlayLocation = ViewBindings.findChildViewById(rootView, id);
      if (conlayLocation == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only beneath rootView.
      // The cast runs after four child lookups, so an absent btn_allowLocation is reported before
      // a wrong root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // rootView is cast a second time here and passed alongside main, the same object.
      return new ActivityLocationPermissionBinding((ConstraintLayout) rootView, btnAllowLocation,
          conlayLocation, imgLocation, imgLogo, main, tvLocationSubTitle, tvMsgInfo,
          tvPermissionTitle);
    }
    // Reached only after a break; id holds the failed lookup's ID, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
