/*
 * Binds the item_holidays layout to typed fields: a RelativeLayout root holding a CardView, a
 * ConstraintLayout, an image view and three text views. The inflate overloads inflate that layout
 * and hand the root to bind. bind resolves the six children in field order, stops at the first one
 * not found and throws naming it, so a returned binding has every field non-null.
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

public final class ItemHolidaysBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImgHoliday;

  @NonNull
  public final ConstraintLayout conlayHolidays;

  @NonNull
  public final AppCompatImageView imgHoliday;

  /**
   * Holds the same view as rootView; no child lookup fills it.
   */
  @NonNull
  public final RelativeLayout itemCardHolidays;

  @NonNull
  public final AppCompatTextView tvHolidayDate;

  @NonNull
  public final AppCompatTextView tvHolidayName;

  @NonNull
  public final AppCompatTextView tvUpcoming;

  private ItemHolidaysBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImgHoliday, @NonNull ConstraintLayout conlayHolidays,
      @NonNull AppCompatImageView imgHoliday, @NonNull RelativeLayout itemCardHolidays,
      @NonNull AppCompatTextView tvHolidayDate, @NonNull AppCompatTextView tvHolidayName,
      @NonNull AppCompatTextView tvUpcoming) {
    this.rootView = rootView;
    this.cardImgHoliday = cardImgHoliday;
    this.conlayHolidays = conlayHolidays;
    this.imgHoliday = imgHoliday;
    this.itemCardHolidays = itemCardHolidays;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayName = tvHolidayName;
    this.tvUpcoming = tvUpcoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root rather than parent, which
    // bind needs; the root is attached afterwards by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidaysBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.card_img_holiday;
      // The search covers the children of rootView and their descendants; a null result sends
      // control out of the block to the error path.
      CardView cardImgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (cardImgHoliday == null) {
        break missingId;
      }

      id = R.id.conlayHolidays;
      ConstraintLayout conlayHolidays = ViewBindings.findChildViewById(rootView, id);
      if (conlayHolidays == null) {
        break missingId;
      }

      id = R.id.imgHoliday;
      AppCompatImageView imgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imgHoliday == null) {
        break missingId;
      }

      // Assigned from the root itself, so it sits between the lookups without a null check.
      RelativeLayout itemCardHolidays = (RelativeLayout) rootView;

      id = R.id.tv_holiday_date;
      AppCompatTextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tv_holiday_name;
      AppCompatTextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tv_upcoming;
      AppCompatTextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      return new ItemHolidaysBinding((RelativeLayout) rootView, cardImgHoliday, conlayHolidays,
          imgHoliday, itemCardHolidays, tvHolidayDate, tvHolidayName, tvUpcoming);
    }
    // Example: with card_img_holiday and conlayHolidays present but imgHoliday missing, id still
    // holds R.id.imgHoliday when the block is left, and getResourceName turns it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
