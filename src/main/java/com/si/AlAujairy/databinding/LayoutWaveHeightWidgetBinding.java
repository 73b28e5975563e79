/*
 * Inflates or wraps the layout_wave_height_widget layout, whose root is a RelativeLayout, and
 * exposes six of its children as final fields. The inflate overloads create the tree and hand its
 * root to bind. bind finds every child by id in a fixed order and builds the binding through the
 * private constructor. If a child is missing, it stops at the first one and throws with that
 * child's resource name.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutWaveHeightWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * con_weather_info is read here as a LinearLayout, while both weather widget bindings read the
   * same id as a RelativeLayout. The bound layout decides the type, and a mismatch shows up as a
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout conWeatherInfo;

  @NonNull
  public final ImageView imgSubLogo;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relLogo;

  @NonNull
  public final TextView tvDayHeight;

  @NonNull
  public final TextView tvNightHeight;

  private LayoutWaveHeightWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conWeatherInfo, @NonNull ImageView imgSubLogo,
      @NonNull RelativeLayout relContent, @NonNull RelativeLayout relLogo,
      @NonNull TextView tvDayHeight, @NonNull TextView tvNightHeight) {
    this.rootView = rootView;
    this.conWeatherInfo = conWeatherInfo;
    this.imgSubLogo = imgSubLogo;
    this.relContent = relContent;
    this.relLogo = relLogo;
    this.tvDayHeight = tvDayHeight;
    this.tvNightHeight = tvNightHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container LayoutParams and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static LayoutWaveHeightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaveHeightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is left to addView, so the
    // returned root is the widget's RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_wave_height_widget, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaveHeightWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run from con_weather_info to tvNightHeight. If relLogo and tvDayHeight are both
    // missing, only relLogo is named.
    missingId: {
      id = R.id.con_weather_info;
      LinearLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWeatherInfo == null) {
        break missingId;
      }

      id = R.id.img_subLogo;
      ImageView imgSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSubLogo == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relLogo;
      RelativeLayout relLogo = ViewBindings.findChildViewById(rootView, id);
      if (relLogo == null) {
        break missingId;
      }

      id = R.id.tvDayHeight;
      TextView tvDayHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHeight == null) {
        break missingId;
      }

      id = R.id.tvNightHeight;
      TextView tvNightHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNightHeight == null) {
        break missingId;
      }

      // Reached only when all six children exist. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new LayoutWaveHeightWidgetBinding((RelativeLayout) rootView, conWeatherInfo,
          imgSubLogo, relContent, relLogo, tvDayHeight, tvNightHeight);
    }
    // id still holds the failed lookup, since every break directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
