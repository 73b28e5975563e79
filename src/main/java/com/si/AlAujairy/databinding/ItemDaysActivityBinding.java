/*
 * Binds a day-activity item whose root is a CardView wrapping a container, an image and a text
 * label. bind looks up the three children in order and stops at the first missing one, throwing a
 * NullPointerException that names its id. The card itself is exposed both through getRoot and as
 * itemCardDays.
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

public final class ItemDaysActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout consLay;

  @NonNull
  public final AppCompatImageView imgDaysInfoImg;

  /**
   * The same instance as the root, so changes made through either reference affect one view.
   */
  @NonNull
  public final CardView itemCardDays;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  private ItemDaysActivityBinding(@NonNull CardView rootView, @NonNull ConstraintLayout consLay,
      @NonNull AppCompatImageView imgDaysInfoImg, @NonNull CardView itemCardDays,
      @NonNull AppCompatTextView tvDayInfo) {
    this.rootView = rootView;
    this.consLay = consLay;
    this.imgDaysInfoImg = imgDaysInfoImg;
    this.itemCardDays = itemCardDays;
    this.tvDayInfo = tvDayInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaysActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_days_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaysActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cons_lay;
      ConstraintLayout consLay = ViewBindings.findChildViewById(rootView, id);
      if (consLay == null) {
        break missingId;
      }

      id = R.id.img_daysInfoImg;
      AppCompatImageView imgDaysInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (imgDaysInfoImg == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so a root that is not a CardView throws a
      // ClassCastException here, between the image and text lookups.
      CardView itemCardDays = (CardView) rootView;

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      // The cast here is on the same object already stored in itemCardDays.
      return new ItemDaysActivityBinding((CardView) rootView, consLay, imgDaysInfoImg, itemCardDays,
          tvDayInfo);
    }
    // id holds R.id.cons_lay, R.id.img_daysInfoImg or R.id.tv_dayInfo, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
