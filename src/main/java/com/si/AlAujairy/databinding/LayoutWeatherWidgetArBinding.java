/*
 * Inflates or wraps the layout_weather_widget_ar layout: a RelativeLayout root with eleven
 * required children, including a ProgressBar, image views and text views. Each inflate path ends
 * in bind. bind resolves each child by id in a fixed order, then casts the root and builds the
 * binding, or throws naming the first child it could not find. It looks up the same ids with the
 * same types as LayoutWeatherWidgetBinding and differs only in the layout resource it inflates.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutWeatherWidgetArBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field, this one is required. The layout must hold con_weather_info as a
   * RelativeLayout, or bind fails.
   */
  @NonNull
  public final RelativeLayout conWeatherInfo;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final ImageView imgSubLogo;

  @NonNull
  public final ImageView imgWeatherTop;

  @NonNull
  public final LinearLayout linProgressView;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relLogo;

  @NonNull
  public final TextView tvWeatherTemperature;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView txtGregorianDate;

  @NonNull
  public final TextView txtHijriFullDate;

  /**
   * Called only from bind once all eleven views are found. It stores the references and makes no
   * checks of its own.
   */
  private LayoutWeatherWidgetArBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conWeatherInfo, @NonNull ProgressBar cpPbar,
      @NonNull ImageView imgSubLogo, @NonNull ImageView imgWeatherTop,
      @NonNull LinearLayout linProgressView, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout relLogo, @NonNull TextView tvWeatherTemperature,
      @NonNull TextView tvWeekDay, @NonNull TextView txtGregorianDate,
      @NonNull TextView txtHijriFullDate) {
    this.rootView = rootView;
    this.conWeatherInfo = conWeatherInfo;
    this.cpPbar = cpPbar;
    this.imgSubLogo = imgSubLogo;
    this.imgWeatherTop = imgWeatherTop;
    this.linProgressView = linProgressView;
    this.relContent = relContent;
    this.relLogo = relLogo;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeekDay = tvWeekDay;
    this.txtGregorianDate = txtGregorianDate;
    this.txtHijriFullDate = txtHijriFullDate;
  }

  /**
   * Gives the root typed as RelativeLayout, which bind has already verified by its cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given container LayoutParams.
   */
  @NonNull
  public static LayoutWeatherWidgetArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view this layout's root. The parent is used
    // only so the root's LayoutParams match that container.
    View root = inflater.inflate(R.layout.layout_weather_widget_ar, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWidgetArBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If img_weatherTop and tvWeekDay are both absent, the thrown message names img_weatherTop,
    // because it is checked first.
    missingId: {
      id = R.id.con_weather_info;
      RelativeLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWeatherInfo == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      // A view with this id that is not a ProgressBar passes the lookup but fails this assignment
      // with ClassCastException, not with the missing-view message.
      ProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.img_subLogo;
      ImageView imgSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSubLogo == null) {
        break missingId;
      }

      id = R.id.img_weatherTop;
      ImageView imgWeatherTop = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherTop == null) {
        break missingId;
      }

      id = R.id.linProgressView;
      LinearLayout linProgressView = ViewBindings.findChildViewById(rootView, id);
      if (linProgressView == null) {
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

      id = R.id.tvWeatherTemperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.txtGregorianDate;
      TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      id = R.id.txtHijriFullDate;
      TextView txtHijriFullDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriFullDate == null) {
        break missingId;
      }

      // The root is cast last. A non-RelativeLayout root with all children present therefore fails
      // here with ClassCastException.
      return new LayoutWeatherWidgetArBinding((RelativeLayout) rootView, conWeatherInfo, cpPbar,
          imgSubLogo, imgWeatherTop, linProgressView, relContent, relLogo, tvWeatherTemperature,
          tvWeekDay, txtGregorianDate, txtHijriFullDate);
    }
    // id holds the lookup that failed. Its resource name, in package:type/entry form, makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
