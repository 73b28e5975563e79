/*
 * Binds the item_masqe_distance layout to typed fields: a RelativeLayout root with a CardView, a
 * ConstraintLayout, one image view and three text views. Callers either inflate the layout through
 * an inflate overload or pass an existing root to bind, and both routes end in bind. bind resolves
 * the six children in order and returns a binding only when all are present; otherwise it throws
 * an exception naming the first missing id.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemMasqeDistanceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind makes any root that is not a RelativeLayout fail
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImgMosque;

  @NonNull
  public final ConstraintLayout conlayMasqueDistance;

  @NonNull
  public final AppCompatImageView imgNavigation;

  /**
   * Same object as rootView, set from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemCardMasqueDistance;

  @NonNull
  public final AppCompatTextView tvMasqueDist;

  @NonNull
  public final AppCompatTextView tvMosqueAddress;

  @NonNull
  public final AppCompatTextView tvNearest;

  private ItemMasqeDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImgMosque, @NonNull ConstraintLayout conlayMasqueDistance,
      @NonNull AppCompatImageView imgNavigation, @NonNull RelativeLayout itemCardMasqueDistance,
      @NonNull AppCompatTextView tvMasqueDist, @NonNull AppCompatTextView tvMosqueAddress,
      @NonNull AppCompatTextView tvNearest) {
    this.rootView = rootView;
    this.cardImgMosque = cardImgMosque;
    this.conlayMasqueDistance = conlayMasqueDistance;
    this.imgNavigation = imgNavigation;
    this.itemCardMasqueDistance = itemCardMasqueDistance;
    this.tvMasqueDist = tvMasqueDist;
    this.tvMosqueAddress = tvMosqueAddress;
    this.tvNearest = tvNearest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasqeDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasqeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call yields the inflated root for bind; parent still shapes
    // its layout params, and attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_masqe_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasqeDistanceBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each search looks below rootView, and a null result abandons the remaining searches, so
      // only the first missing view is reported.
      id = R.id.card_img_mosque;
      CardView cardImgMosque = ViewBindings.findChildViewById(rootView, id);
      if (cardImgMosque == null) {
        break missingId;
      }

      id = R.id.conlayMasqueDistance;
      ConstraintLayout conlayMasqueDistance = ViewBindings.findChildViewById(rootView, id);
      if (conlayMasqueDistance == null) {
        break missingId;
      }

      id = R.id.img_Navigation;
      AppCompatImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check applies.
      RelativeLayout itemCardMasqueDistance = (RelativeLayout) rootView;

      id = R.id.tv_masqueDist;
      AppCompatTextView tvMasqueDist = ViewBindings.findChildViewById(rootView, id);
      if (tvMasqueDist == null) {
        break missingId;
      }

      id = R.id.tv_mosqueAddress;
      AppCompatTextView tvMosqueAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMosqueAddress == null) {
        break missingId;
      }

      id = R.id.tvNearest;
      AppCompatTextView tvNearest = ViewBindings.findChildViewById(rootView, id);
      if (tvNearest == null) {
        break missingId;
      }

      return new ItemMasqeDistanceBinding((RelativeLayout) rootView, cardImgMosque,
          conlayMasqueDistance, imgNavigation, itemCardMasqueDistance, tvMasqueDist,
          tvMosqueAddress, tvNearest);
    }
    // Example: if the first four checks pass but tv_mosqueAddress is absent, id still equals
    // R.id.tv_mosqueAddress, so the message ends with that view's resource name and tvNearest is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
