/*
 * Binds the sea tide widget layout. The static inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds fifteen required child views by id and hands
 * them, with the RelativeLayout root, to the private constructor. Callers then reach each view
 * through the public final fields, or the root through getRoot. If any child id cannot be found,
 * bind throws instead of returning a partly filled binding, so every field of a returned instance
 * is non-null.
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

public final class LayoutSeaTideWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final ImageView imgSubLogo;

  @NonNull
  public final LinearLayout linProgressView;

  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final RelativeLayout relLogo;

  @NonNull
  public final TextView tvDayHeight;

  @NonNull
  public final TextView tvHighTideDayTime;

  @NonNull
  public final TextView tvHighTideInfo;

  @NonNull
  public final TextView tvHighTideNightTime;

  @NonNull
  public final TextView tvNightHeight;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvTideDayTime;

  @NonNull
  public final TextView tvTideInfo;

  @NonNull
  public final TextView tvTideNightTime;

  @NonNull
  public final TextView txtGregorianDate;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument has
   * already been checked for null.
   */
  private LayoutSeaTideWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar cpPbar,
      @NonNull ImageView imgSubLogo, @NonNull LinearLayout linProgressView,
      @NonNull LinearLayout relContent, @NonNull RelativeLayout relLogo,
      @NonNull TextView tvDayHeight, @NonNull TextView tvHighTideDayTime,
      @NonNull TextView tvHighTideInfo, @NonNull TextView tvHighTideNightTime,
      @NonNull TextView tvNightHeight, @NonNull TextView tvPlaceTitle,
      @NonNull TextView tvTideDayTime, @NonNull TextView tvTideInfo,
      @NonNull TextView tvTideNightTime, @NonNull TextView txtGregorianDate) {
    this.rootView = rootView;
    this.cpPbar = cpPbar;
    this.imgSubLogo = imgSubLogo;
    this.linProgressView = linProgressView;
    this.relContent = relContent;
    this.relLogo = relLogo;
    this.tvDayHeight = tvDayHeight;
    this.tvHighTideDayTime = tvHighTideDayTime;
    this.tvHighTideInfo = tvHighTideInfo;
    this.tvHighTideNightTime = tvHighTideNightTime;
    this.tvNightHeight = tvNightHeight;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTideDayTime = tvTideDayTime;
    this.tvTideInfo = tvTideInfo;
    this.tvTideNightTime = tvTideNightTime;
    this.txtGregorianDate = txtGregorianDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeaTideWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeaTideWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sea_tide_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the children are looked up in the inflated tree whether or
    // not it now sits in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSeaTideWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still names the view that was not
      // found. For example, if cp_pbar is found but img_subLogo is not, the block exits with id
      // equal to R.id.img_subLogo.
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

      id = R.id.linProgressView;
      LinearLayout linProgressView = ViewBindings.findChildViewById(rootView, id);
      if (linProgressView == null) {
        break missingId;
      }

      id = R.id.relContent;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNightHeight;
      TextView tvNightHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNightHeight == null) {
        break missingId;
      }

      id = R.id.tvPlaceTitle;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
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

      id = R.id.txtGregorianDate;
      TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new LayoutSeaTideWidgetBinding((RelativeLayout) rootView, cpPbar, imgSubLogo,
          linProgressView, relContent, relLogo, tvDayHeight, tvHighTideDayTime, tvHighTideInfo,
          tvHighTideNightTime, tvNightHeight, tvPlaceTitle, tvTideDayTime, tvTideInfo,
          tvTideNightTime, txtGregorianDate);
    }
    // getResourceName gives a name of the form package:type/entry, so for the case above the
    // message ends in id/img_subLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
