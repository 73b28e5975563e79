/*
 * Binds activity_show_img, where the back arrow may be absent. bind requires only the cancel
 * button and the zoomable image view, and leaves imgBackArrow null when the layout lacks it. A
 * missing required view ends in a NullPointerException naming its id.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.si.AlAujairy.R;

public final class ActivityShowImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no img_backArrow; the field is final, so check it for null before
   * each use.
   */
  @Nullable
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgCancel;

  /**
   * bind requires it, so a layout without imgShwImg fails with the missing-view error.
   */
  @NonNull
  public final PhotoView imgShwImg;

  @NonNull
  public final ConstraintLayout main;

  private ActivityShowImgBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgCancel,
      @NonNull PhotoView imgShwImg, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgCancel = imgCancel;
    this.imgShwImg = imgShwImg;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The back arrow is optional in this layout.
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, R.id.img_backArrow);

      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgShwImg;
      PhotoView imgShwImg = ViewBindings.findChildViewById(rootView, id);
      if (imgShwImg == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityShowImgBinding((ConstraintLayout) rootView, imgBackArrow, imgCancel,
          imgShwImg, main);
    }
    // Only img_cancel or imgShwImg can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
