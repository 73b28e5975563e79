/*
 * Holds typed references to the views of the layout_widget layout so callers can reach each child
 * without their own lookups. A binding comes from inflate, which inflates the resource and hands
 * the new root to bind, or from bind called directly on a view already inflated. bind resolves
 * nineteen child views by ID in a fixed order. It either returns a binding holding all of them or
 * throws naming the first one not found.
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

public final class LayoutWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout consLay;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView imgWeatherTop;

  @NonNull
  public final LinearLayout linProgressView;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linViewLine;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView tvHighPlaceTitle;

  @NonNull
  public final TextView tvHighTideDayTime;

  @NonNull
  public final TextView tvHighTideInfo;

  @NonNull
  public final TextView tvHighTideNightTime;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvPrayerName;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView tvTideDayTime;

  @NonNull
  public final TextView tvTideInfo;

  @NonNull
  public final TextView tvTideNightTime;

  @NonNull
  public final TextView tvWeatherTemperature;

  private LayoutWidgetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout consLay,
      @NonNull ProgressBar cpPbar, @NonNull ImageView imgTime, @NonNull ImageView imgWeatherTop,
      @NonNull LinearLayout linProgressView, @NonNull LinearLayout linTop,
      @NonNull LinearLayout linViewLine, @NonNull RelativeLayout relContent,
      @NonNull TextView tvHighPlaceTitle, @NonNull TextView tvHighTideDayTime,
      @NonNull TextView tvHighTideInfo, @NonNull TextView tvHighTideNightTime,
      @NonNull TextView tvPlaceTitle, @NonNull TextView tvPrayerName, @NonNull TextView tvPrayerTime,
      @NonNull TextView tvTideDayTime, @NonNull TextView tvTideInfo, @NonNull TextView tvTideNightTime,
      @NonNull TextView tvWeatherTemperature) {
    this.rootView = rootView;
    this.consLay = consLay;
    this.cpPbar = cpPbar;
    this.imgTime = imgTime;
    this.imgWeatherTop = imgWeatherTop;
    this.linProgressView = linProgressView;
    this.linTop = linTop;
    this.linViewLine = linViewLine;
    this.relContent = relContent;
    this.tvHighPlaceTitle = tvHighPlaceTitle;
    this.tvHighTideDayTime = tvHighTideDayTime;
    this.tvHighTideInfo = tvHighTideInfo;
    this.tvHighTideNightTime = tvHighTideNightTime;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerTime = tvPrayerTime;
    this.tvTideDayTime = tvTideDayTime;
    this.tvTideInfo = tvTideInfo;
    this.tvTideNightTime = tvTideNightTime;
    this.tvWeatherTemperature = tvWeatherTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater derives no layout parameters and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters matching
    // the parent's type without adding the view, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.layout_widget, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still holds the ID
    // that failed; the block ends only by the return or by such a break.
    missingId: {
      id = R.id.cons_lay;
      // findChildViewById searches below rootView and yields null when no view carries the ID; the
      // result is cast to the declared type on assignment, so a view of another class with this ID
      // fails with ClassCastException.
      LinearLayout consLay = ViewBindings.findChildViewById(rootView, id);
      if (consLay == null) {
        break missingId;
      }

      // Here cp_pbar must be a ProgressBar, while ProgressDialogViewBinding binds the same ID as a
      // SpinKitView in its own layout.
      id = R.id.cp_pbar;
      ProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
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

      id = R.id.linTop;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.linViewLine;
      LinearLayout linViewLine = ViewBindings.findChildViewById(rootView, id);
      if (linViewLine == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tvHighPlaceTitle;
      TextView tvHighPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvHighTideDayTime;
      TextView tvHighTideDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTideDayTime == null) {
        break missingId;
      }

      id = R.id.tvHighTideInfo;
      TextView tvHighTideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTideInfo == null) {
        break missingId;
      }

      id = R.id.tvHighTideNightTime;
      TextView tvHighTideNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTideNightTime == null) {
        break missingId;
      }

      id = R.id.tvPlaceTitle;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      TextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvPrayerTime;
      TextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      id = R.id.tvTideDayTime;
      TextView tvTideDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTideDayTime == null) {
        break missingId;
      }

      id = R.id.tvTideInfo;
      TextView tvTideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTideInfo == null) {
        break missingId;
      }

      id = R.id.tvTideNightTime;
      TextView tvTideNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTideNightTime == null) {
        break missingId;
      }

      id = R.id.tvWeatherTemperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of rootView throws ClassCastException
      // if the root is not a RelativeLayout, even though all children were found.
      return new LayoutWidgetBinding((RelativeLayout) rootView, consLay, cpPbar, imgTime,
          imgWeatherTop, linProgressView, linTop, linViewLine, relContent, tvHighPlaceTitle,
          tvHighTideDayTime, tvHighTideInfo, tvHighTideNightTime, tvPlaceTitle, tvPrayerName,
          tvPrayerTime, tvTideDayTime, tvTideInfo, tvTideNightTime, tvWeatherTemperature);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message
    // names the view; for example, if the first lookup fails, id is still R.id.cons_lay and the
    // name ends in id/cons_lay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind or inflate get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
