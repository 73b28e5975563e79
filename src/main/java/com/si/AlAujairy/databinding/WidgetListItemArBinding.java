/*
 * Binds the widget_list_item_ar layout, whose root is a LinearLayout, to fields for one ImageView
 * and two TextViews. inflate inflates the resource and passes the root to bind; bind looks up
 * imgPrayer, tvPrayerTime and txtPrayerName in that order and throws with the resource name of the
 * first one missing. WidgetListItemBinding does the same lookups with the same IDs against
 * widget_list_item, so both layouts must define these three IDs with these view types.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class WidgetListItemArBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrayer;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView txtPrayerName;

  /**
   * Private; bind calls it only once all three lookups have returned non-null views.
   */
  private WidgetListItemArBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPrayer,
      @NonNull TextView tvPrayerTime, @NonNull TextView txtPrayerName) {
    this.rootView = rootView;
    this.imgPrayer = imgPrayer;
    this.tvPrayerTime = tvPrayerTime;
    this.txtPrayerName = txtPrayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListItemArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the next step attaches the view
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_list_item_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemArBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the missing view; for
    // example, a layout without txtPrayerName passes the first two checks and the message names
    // txtPrayerName.
    missingId: {
      id = R.id.imgPrayer;
      ImageView imgPrayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayer == null) {
        break missingId;
      }

      id = R.id.tvPrayerTime;
      TextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      id = R.id.txtPrayerName;
      TextView txtPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerName == null) {
        break missingId;
      }

      return new WidgetListItemArBinding((LinearLayout) rootView, imgPrayer, tvPrayerTime,
          txtPrayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
