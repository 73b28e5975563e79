/*
 * Wraps the item_tide card layout and exposes its child views as typed, non-null fields. Both
 * inflate overloads end in bind. bind finds each required child by id and either builds the
 * binding or throws, naming the first id it could not find. itemCardDays is the root card itself,
 * the same object that getRoot returns.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemTideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout consLay;

  @NonNull
  public final AppCompatImageView imgTide;

  @NonNull
  public final CardView itemCardDays;

  @NonNull
  public final AppCompatTextView tvPlaceTitle;

  @NonNull
  public final AppCompatTextView tvTideDayTime;

  @NonNull
  public final AppCompatTextView tvTideInfo;

  @NonNull
  public final AppCompatTextView tvTideNightTime;

  private ItemTideBinding(@NonNull CardView rootView, @NonNull ConstraintLayout consLay,
      @NonNull AppCompatImageView imgTide, @NonNull CardView itemCardDays,
      @NonNull AppCompatTextView tvPlaceTitle, @NonNull AppCompatTextView tvTideDayTime,
      @NonNull AppCompatTextView tvTideInfo, @NonNull AppCompatTextView tvTideNightTime) {
    this.rootView = rootView;
    this.consLay = consLay;
    this.imgTide = imgTide;
    this.itemCardDays = itemCardDays;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTideDayTime = tvTideDayTime;
    this.tvTideInfo = tvTideInfo;
    this.tvTideNightTime = tvTideNightTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that suit parent, and passing false
    // makes inflate return the layout root rather than parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id of the first
    // missing child. For example, a layout without tvTideInfo exits here with id equal to
    // R.id.tvTideInfo.
    missingId: {
      id = R.id.cons_lay;
      ConstraintLayout consLay = ViewBindings.findChildViewById(rootView, id);
      if (consLay == null) {
        break missingId;
      }

      id = R.id.imgTide;
      AppCompatImageView imgTide = ViewBindings.findChildViewById(rootView, id);
      if (imgTide == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root is taken by cast,
      // which also requires it to be a CardView.
      CardView itemCardDays = (CardView) rootView;

      id = R.id.tvPlaceTitle;
      AppCompatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvTideDayTime;
      AppCompatTextView tvTideDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTideDayTime == null) {
        break missingId;
      }

      id = R.id.tvTideInfo;
      AppCompatTextView tvTideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTideInfo == null) {
        break missingId;
      }

      id = R.id.tvTideNightTime;
      AppCompatTextView tvTideNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTideNightTime == null) {
        break missingId;
      }

      return new ItemTideBinding((CardView) rootView, consLay, imgTide, itemCardDays, tvPlaceTitle,
          tvTideDayTime, tvTideInfo, tvTideNightTime);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
