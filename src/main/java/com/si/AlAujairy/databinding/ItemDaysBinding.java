/*
 * Binds a day-name item whose root is a RelativeLayout containing a container and one text label.
 * bind looks up the two children, throws a NullPointerException naming the first missing id, and
 * exposes the root again as itemCardDays.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout consLay;

  @NonNull
  public final AppCompatTextView daysName;

  /**
   * The root itself under a second name; no lookup produces it.
   */
  @NonNull
  public final RelativeLayout itemCardDays;

  private ItemDaysBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout consLay,
      @NonNull AppCompatTextView daysName, @NonNull RelativeLayout itemCardDays) {
    this.rootView = rootView;
    this.consLay = consLay;
    this.daysName = daysName;
    this.itemCardDays = itemCardDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id cons_lay is also used by the day-activity item, but lookups search only beneath the
      // given root, so the two layouts do not interfere.
      id = R.id.cons_lay;
      ConstraintLayout consLay = ViewBindings.findChildViewById(rootView, id);
      if (consLay == null) {
        break missingId;
      }

      id = R.id.days_name;
      AppCompatTextView daysName = ViewBindings.findChildViewById(rootView, id);
      if (daysName == null) {
        break missingId;
      }

      // No lookup is done, so this step cannot raise the missing-view error; a root that is not a
      // RelativeLayout throws a ClassCastException instead.
      RelativeLayout itemCardDays = (RelativeLayout) rootView;

      // Both the root and itemCardDays are the same RelativeLayout.
      return new ItemDaysBinding((RelativeLayout) rootView, consLay, daysName, itemCardDays);
    }
    // Reached only when cons_lay or days_name is missing beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
