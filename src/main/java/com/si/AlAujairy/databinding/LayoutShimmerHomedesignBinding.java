/*
 * Binds the home design shimmer layout. inflate turns the layout resource into a view tree, and
 * bind collects sixteen child views from it before building the binding around the
 * ConstraintLayout root. Fourteen of these views are required and two, llSecondTop and lltop, are
 * optional. The required lookups share one labelled block that exits on the first miss and throws,
 * so a returned binding always has its required fields set. The optional fields may be null, so
 * code that uses them must check first.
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

public final class LayoutShimmerHomedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conWeatherInfo;

  @NonNull
  public final AppCompatImageView imgDay;

  @NonNull
  public final AppCompatImageView imgNight;

  @NonNull
  public final AppCompatImageView imgWeatherShimmer;

  /**
   * Null when the inflated tree has no view with the llSecondTop id; bind does not treat that as
   * an error.
   */
  @Nullable
  public final LinearLayout llSecondTop;

  @NonNull
  public final LinearLayout llWeatherInfoDiscpShimmer;

  /**
   * Follows the same rule as llSecondTop: null if the lltop id is absent from the tree.
   */
  @Nullable
  public final LinearLayout lltop;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHumidityPercentageShimmer;

  @NonNull
  public final AppCompatTextView tvHumidityShimmer;

  @NonNull
  public final AppCompatTextView tvNight;

  @NonNull
  public final AppCompatTextView tvTempShimmer;

  @NonNull
  public final AppCompatTextView tvWeatherDayDecShimmer;

  @NonNull
  public final AppCompatTextView tvWeatherNightDecShimmer;

  @NonNull
  public final AppCompatTextView tvWeatherShimmer;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Receives non-null values for every parameter except llSecondTop and lltop, which bind passes
   * through exactly as found.
   */
  private LayoutShimmerHomedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conWeatherInfo, @NonNull AppCompatImageView imgDay,
      @NonNull AppCompatImageView imgNight, @NonNull AppCompatImageView imgWeatherShimmer,
      @Nullable LinearLayout llSecondTop, @NonNull LinearLayout llWeatherInfoDiscpShimmer,
      @Nullable LinearLayout lltop, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvHumidityPercentageShimmer,
      @NonNull AppCompatTextView tvHumidityShimmer, @NonNull AppCompatTextView tvNight,
      @NonNull AppCompatTextView tvTempShimmer, @NonNull AppCompatTextView tvWeatherDayDecShimmer,
      @NonNull AppCompatTextView tvWeatherNightDecShimmer,
      @NonNull AppCompatTextView tvWeatherShimmer, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.conWeatherInfo = conWeatherInfo;
    this.imgDay = imgDay;
    this.imgNight = imgNight;
    this.imgWeatherShimmer = imgWeatherShimmer;
    this.llSecondTop = llSecondTop;
    this.llWeatherInfoDiscpShimmer = llWeatherInfoDiscpShimmer;
    this.lltop = lltop;
    this.tvDay = tvDay;
    this.tvHumidityPercentageShimmer = tvHumidityPercentageShimmer;
    this.tvHumidityShimmer = tvHumidityShimmer;
    this.tvNight = tvNight;
    this.tvTempShimmer = tvTempShimmer;
    this.tvWeatherDayDecShimmer = tvWeatherDayDecShimmer;
    this.tvWeatherNightDecShimmer = tvWeatherNightDecShimmer;
    this.tvWeatherShimmer = tvWeatherShimmer;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerHomedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_homedesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerHomedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // llSecondTop and lltop are optional.
    int id;
    missingId: {
      // id is set before each required lookup so the throw below can name the view. For example,
      // if con_weather_info and img_day are found but img_night is missing, the block exits with
      // id equal to R.id.img_night.
      id = R.id.con_weather_info;
      ConstraintLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWeatherInfo == null) {
        break missingId;
      }

      id = R.id.img_day;
      AppCompatImageView imgDay = ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
        break missingId;
      }

      id = R.id.img_night;
      AppCompatImageView imgNight = ViewBindings.findChildViewById(rootView, id);
      if (imgNight == null) {
        break missingId;
      }

      id = R.id.img_weather_shimmer;
      AppCompatImageView imgWeatherShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherShimmer == null) {
        break missingId;
      }

      // This lookup passes the id directly and leaves id untouched. If the view is missing, the
      // method carries on and the field stays null, and a later failure still reports a required
      // id rather than this one.
      LinearLayout llSecondTop = ViewBindings.findChildViewById(rootView, R.id.llSecondTop);

      id = R.id.llWeatherInfoDiscpShimmer;
      LinearLayout llWeatherInfoDiscpShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherInfoDiscpShimmer == null) {
        break missingId;
      }

      // Optional like llSecondTop: a null result is stored rather than ending the block.
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, R.id.lltop);

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_humidity_percentageShimmer;
      AppCompatTextView tvHumidityPercentageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityPercentageShimmer == null) {
        break missingId;
      }

      id = R.id.tv_humidity_shimmer;
      AppCompatTextView tvHumidityShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityShimmer == null) {
        break missingId;
      }

      id = R.id.tv_night;
      AppCompatTextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_tempShimmer;
      AppCompatTextView tvTempShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTempShimmer == null) {
        break missingId;
      }

      id = R.id.tv_weatherDayDecShimmer;
      AppCompatTextView tvWeatherDayDecShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayDecShimmer == null) {
        break missingId;
      }

      id = R.id.tv_weatherNightDecShimmer;
      AppCompatTextView tvWeatherNightDecShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightDecShimmer == null) {
        break missingId;
      }

      id = R.id.tv_weather_shimmer;
      AppCompatTextView tvWeatherShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherShimmer == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all fourteen required lookups succeeded. The two optional values go in
      // as found, null or not.
      return new LayoutShimmerHomedesignBinding((ConstraintLayout) rootView, conWeatherInfo, imgDay,
          imgNight, imgWeatherShimmer, llSecondTop, llWeatherInfoDiscpShimmer, lltop, tvDay,
          tvHumidityPercentageShimmer, tvHumidityShimmer, tvNight, tvTempShimmer,
          tvWeatherDayDecShimmer, tvWeatherNightDecShimmer, tvWeatherShimmer, viewLine1);
    }
    // The resource name has the form package:type/entry, so for the case traced above it ends in
    // id/img_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
