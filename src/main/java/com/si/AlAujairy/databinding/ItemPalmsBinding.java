/*
 * Binds the item_palms layout to typed fields: a LinearLayout root holding a ConstraintLayout, an
 * image view and three text views. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the five children by id in field order and builds the binding, or throws on the
 * first id that is missing.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemPalmsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conLayPalms;

  @NonNull
  public final AppCompatImageView imgPalmsItem;

  /**
   * Refers to the same view as rootView; bind assigns it directly.
   */
  @NonNull
  public final LinearLayout itemCardPalms;

  @NonNull
  public final AppCompatTextView tvMonthTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTextInfo;

  private ItemPalmsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conLayPalms, @NonNull AppCompatImageView imgPalmsItem,
      @NonNull LinearLayout itemCardPalms, @NonNull AppCompatTextView tvMonthTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTextInfo) {
    this.rootView = rootView;
    this.conLayPalms = conLayPalms;
    this.imgPalmsItem = imgPalmsItem;
    this.itemCardPalms = itemCardPalms;
    this.tvMonthTitle = tvMonthTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTextInfo = tvTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than parent, which is what bind must
    // receive; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_palms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalmsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.conLayPalms;
      // A null here means no child of rootView carries this id; control jumps past the return to
      // the error path.
      ConstraintLayout conLayPalms = ViewBindings.findChildViewById(rootView, id);
      if (conLayPalms == null) {
        break missingId;
      }

      id = R.id.imgPalmsItem;
      AppCompatImageView imgPalmsItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPalmsItem == null) {
        break missingId;
      }

      // Assigned from the root, so no lookup is needed between the checks.
      LinearLayout itemCardPalms = (LinearLayout) rootView;

      id = R.id.tv_MonthTitle;
      AppCompatTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_textInfo;
      AppCompatTextView tvTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInfo == null) {
        break missingId;
      }

      return new ItemPalmsBinding((LinearLayout) rootView, conLayPalms, imgPalmsItem,
          itemCardPalms, tvMonthTitle, tvSubTitle, tvTextInfo);
    }
    // Example: if conLayPalms and imgPalmsItem are found but tv_MonthTitle is not, id holds
    // R.id.tv_MonthTitle and the exception names that resource, leaving the later two ids
    // unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
