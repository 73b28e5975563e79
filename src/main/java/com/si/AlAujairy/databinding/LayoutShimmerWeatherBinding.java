/*
 * Inflates or wraps the layout_shimmer_weather layout and gives typed access to its thirteen child
 * views through public final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind looks up each required child by id in a fixed order. It
 * then either passes all of them to the constructor or throws for the first one it cannot find.
 * The fields never change after construction, so a binding stays tied to the view tree it was
 * built from, and inflating again yields a new tree and a new binding.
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

public final class LayoutShimmerWeatherBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind fills it by casting the view it was given, so it
   * is the very object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDay;

  @NonNull
  public final AppCompatImageView imgNight;

  @NonNull
  public final AppCompatImageView imgWeatherShimmer;

  @NonNull
  public final LinearLayout llWeatherInfoDiscpShimmer;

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
   * Typed only as View, so any view carrying this id satisfies the lookup and no subclass cast can
   * fail for it.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only way in. It receives views that bind has already found non-null
   * and only stores them.
   */
  private LayoutShimmerWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDay, @NonNull AppCompatImageView imgNight,
      @NonNull AppCompatImageView imgWeatherShimmer,
      @NonNull LinearLayout llWeatherInfoDiscpShimmer, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvHumidityPercentageShimmer,
      @NonNull AppCompatTextView tvHumidityShimmer, @NonNull AppCompatTextView tvNight,
      @NonNull AppCompatTextView tvTempShimmer, @NonNull AppCompatTextView tvWeatherDayDecShimmer,
      @NonNull AppCompatTextView tvWeatherNightDecShimmer,
      @NonNull AppCompatTextView tvWeatherShimmer, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.imgDay = imgDay;
    this.imgNight = imgNight;
    this.imgWeatherShimmer = imgWeatherShimmer;
    this.llWeatherInfoDiscpShimmer = llWeatherInfoDiscpShimmer;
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

  /**
   * Returns the root as a ConstraintLayout instead of a plain View, so callers need no cast. The
   * narrower type holds because bind casts its argument before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are built from the root's layout attributes and nothing is
   * attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutShimmerWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attach is
    // always false. Attaching is left to addView below, so the returned view is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_shimmer_weather, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is this layout's root. The result is either a
   * complete binding or an exception, never a partly filled one.
   */
  @NonNull
  public static LayoutShimmerWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed check jumps past the return to the single throw below, and a full success
    // returns from inside the block. The checks run in field order, so if img_night and tv_day are
    // both absent, the message names only img_night.
    missingId: {
      id = R.id.img_day;
      // findChildViewById is generic and its result is cast by this assignment. A view with this
      // id but of another class therefore throws ClassCastException instead of the missing-view
      // error.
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

      id = R.id.llWeatherInfoDiscpShimmer;
      LinearLayout llWeatherInfoDiscpShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherInfoDiscpShimmer == null) {
        break missingId;
      }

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

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new LayoutShimmerWeatherBinding((ConstraintLayout) rootView, imgDay, imgNight,
          imgWeatherShimmer, llWeatherInfoDiscpShimmer, tvDay, tvHumidityPercentageShimmer,
          tvHumidityShimmer, tvNight, tvTempShimmer, tvWeatherDayDecShimmer,
          tvWeatherNightDecShimmer, tvWeatherShimmer, viewLine1);
    }
    // id still holds the lookup that failed, because each break comes right after its own
    // assignment. getResourceName turns that number into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/tv_day when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
