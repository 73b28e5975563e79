/*
 * Binds the item_daytime_info layout to typed fields: a RelativeLayout root with two text views
 * and the view viewLine1. Either inflate overload inflates the layout and passes the new root to
 * bind. bind finds each child by id, fails on the first one absent, and otherwise builds the
 * instance.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemDaytimeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root view itself instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout itemCardDayInfoTimes;

  @NonNull
  public final AppCompatTextView tvHeadertitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final View viewLine1;

  private ItemDaytimeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemCardDayInfoTimes, @NonNull AppCompatTextView tvHeadertitle,
      @NonNull AppCompatTextView tvSubtitle, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.itemCardDayInfoTimes = itemCardDayInfoTimes;
    this.tvHeadertitle = tvHeadertitle;
    this.tvSubtitle = tvSubtitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaytimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaytimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the inflated root, not parent, so bind receives the right view
    // while parent can still supply layout params; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.item_daytime_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaytimeInfoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the passed root is not a RelativeLayout; no lookup
      // is needed for this field.
      RelativeLayout itemCardDayInfoTimes = (RelativeLayout) rootView;

      id = R.id.tv_headertitle;
      AppCompatTextView tvHeadertitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadertitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ItemDaytimeInfoBinding((RelativeLayout) rootView, itemCardDayInfoTimes,
          tvHeadertitle, tvSubtitle, viewLine1);
    }
    // Example: if tv_subtitle is absent, the break leaves id at R.id.tv_subtitle, so the message
    // carries that view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
