/*
 * Binds the widget_list_item layout to its LinearLayout root and three children: imgPrayer,
 * tvPrayerTime and txtPrayerName. Callers either use inflate, which inflates the resource and
 * hands the root to bind, or call bind on an existing view. bind either returns a binding holding
 * all three views or throws naming the first absent ID. Its fields and lookups match
 * WidgetListItemArBinding, so code holding either binding reaches the same IDs.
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

public final class WidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrayer;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView txtPrayerName;

  /**
   * Private, so instances come only from bind after every child was found, and no field is null.
   */
  private WidgetListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPrayer,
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
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout parameters are derived and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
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

      // The root is cast to LinearLayout only here, after all three children were found, so a root
      // of another type fails with ClassCastException at this point.
      return new WidgetListItemBinding((LinearLayout) rootView, imgPrayer, tvPrayerTime,
          txtPrayerName);
    }
    // The failing ID is turned into its full resource name for the message; when imgPrayer is
    // missing, the later lookups never run and the message names imgPrayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
