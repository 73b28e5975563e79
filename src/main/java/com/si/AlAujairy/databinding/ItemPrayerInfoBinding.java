/*
 * Binds the item_prayer_info layout to typed fields: a CardView root holding a ConstraintLayout,
 * two image views and three text views. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the six children in field order. A binding is returned only when all are
 * found, so every public field of an instance is non-null.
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

public final class ItemPrayerInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to CardView, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout consLay;

  @NonNull
  public final AppCompatImageView imgAlram;

  @NonNull
  public final AppCompatImageView imgTime;

  /**
   * Same object as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final CardView itemPrayerInfo;

  @NonNull
  public final AppCompatTextView tvNextPrayerTime;

  @NonNull
  public final AppCompatTextView tvPrayerName;

  @NonNull
  public final AppCompatTextView tvPrayerTime;

  private ItemPrayerInfoBinding(@NonNull CardView rootView, @NonNull ConstraintLayout consLay,
      @NonNull AppCompatImageView imgAlram, @NonNull AppCompatImageView imgTime,
      @NonNull CardView itemPrayerInfo, @NonNull AppCompatTextView tvNextPrayerTime,
      @NonNull AppCompatTextView tvPrayerName, @NonNull AppCompatTextView tvPrayerTime) {
    this.rootView = rootView;
    this.consLay = consLay;
    this.imgAlram = imgAlram;
    this.imgTime = imgTime;
    this.itemPrayerInfo = itemPrayerInfo;
    this.tvNextPrayerTime = tvNextPrayerTime;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerTime = tvPrayerTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the new root, not parent, for bind; the root is then added
    // by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prayer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerInfoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; the first null aborts the rest, so at most one missing view is
      // reported per call.
      id = R.id.cons_lay;
      ConstraintLayout consLay = ViewBindings.findChildViewById(rootView, id);
      if (consLay == null) {
        break missingId;
      }

      id = R.id.imgAlram;
      AppCompatImageView imgAlram = ViewBindings.findChildViewById(rootView, id);
      if (imgAlram == null) {
        break missingId;
      }

      id = R.id.imgTime;
      AppCompatImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      // The root itself, so this field needs no lookup.
      CardView itemPrayerInfo = (CardView) rootView;

      id = R.id.tvNextPrayerTime;
      AppCompatTextView tvNextPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayerTime == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      AppCompatTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvPrayerTime;
      AppCompatTextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      return new ItemPrayerInfoBinding((CardView) rootView, consLay, imgAlram, imgTime,
          itemPrayerInfo, tvNextPrayerTime, tvPrayerName, tvPrayerTime);
    }
    // Example: with cons_lay, imgAlram and imgTime found but tvPrayerName missing, id holds
    // R.id.tvPrayerName, and getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
