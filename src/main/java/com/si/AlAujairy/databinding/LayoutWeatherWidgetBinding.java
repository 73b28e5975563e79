/*
 * Inflates or wraps the layout_weather_widget layout and exposes its RelativeLayout root plus
 * eleven required children as final fields. The inflate overloads produce the view tree and always
 * finish in bind. bind checks each child by id in a fixed order and passes them all to the private
 * constructor, or throws naming the first child missing. The ids and types match those in
 * LayoutWeatherWidgetArBinding. Only the layout resource differs.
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

public final class LayoutWeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read as a RelativeLayout here, whereas the wave height binding reads the same id as a
   * LinearLayout. The bound layout decides which type is correct.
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
   * Private and called only by bind, after every view has been found. It does nothing but store
   * the references.
   */
  private LayoutWeatherWidgetBinding(@NonNull RelativeLayout rootView,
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
   * Hands back the stored root already narrowed to RelativeLayout by the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller gets a detached root without container
   * LayoutParams.
   */
  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of the parent. Any
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.layout_weather_widget, parent, false);
    // Only safe with a non-null parent; a null parent with true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A missing child therefore throws while the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the report: with both cp_pbar and txtHijriFullDate missing, only cp_pbar
    // appears in the message.
    missingId: {
      id = R.id.con_weather_info;
      RelativeLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWeatherInfo == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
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
      // Last lookup. Passing it means all eleven children exist and only the root cast below can
      // still fail.
      TextView txtHijriFullDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriFullDate == null) {
        break missingId;
      }

      // A root of a class other than RelativeLayout throws ClassCastException here, after every
      // lookup has succeeded.
      return new LayoutWeatherWidgetBinding((RelativeLayout) rootView, conWeatherInfo, cpPbar,
          imgSubLogo, imgWeatherTop, linProgressView, relContent, relLogo, tvWeatherTemperature,
          tvWeekDay, txtGregorianDate, txtHijriFullDate);
    }
    // Converts the failed id into its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
