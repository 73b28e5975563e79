/*
 * Wraps the layout_prayer_list_widget_ar layout under a RelativeLayout root and exposes eight
 * required children, including a ProgressBar, an ImageView, two TextViews and a ListView. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each id in turn and
 * builds the binding only if all of them are present. It binds the same ids and view types as
 * LayoutPrayerListWidgetBinding and differs only in the layout resource it inflates.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutPrayerListWidgetArBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind fills it by casting, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final ImageView imgSubLogo;

  @NonNull
  public final LinearLayout linProgressView;

  /**
   * Declared as a LinearLayout, so the view with the relContent id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final RelativeLayout relLogo;

  @NonNull
  public final TextView txtGregorianDate;

  @NonNull
  public final TextView txtSomethingWrong;

  @NonNull
  public final ListView widgetListView;

  private LayoutPrayerListWidgetArBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cpPbar, @NonNull ImageView imgSubLogo,
      @NonNull LinearLayout linProgressView, @NonNull LinearLayout relContent,
      @NonNull RelativeLayout relLogo, @NonNull TextView txtGregorianDate,
      @NonNull TextView txtSomethingWrong, @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.cpPbar = cpPbar;
    this.imgSubLogo = imgSubLogo;
    this.linProgressView = linProgressView;
    this.relContent = relContent;
    this.relLogo = relLogo;
    this.txtGregorianDate = txtGregorianDate;
    this.txtSomethingWrong = txtSomethingWrong;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrayerListWidgetArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrayerListWidgetArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent provides layout params for the root, while false returns that root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_prayer_list_widget_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrayerListWidgetArBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking on a null leaves id naming the first absent child.
    // For example, id is R.id.txtSomethingWrong if that TextView is not in the layout.
    missingId: {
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

      id = R.id.txtGregorianDate;
      TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      id = R.id.txtSomethingWrong;
      TextView txtSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtSomethingWrong == null) {
        break missingId;
      }

      id = R.id.widget_list_view;
      // The ListView is the last required child; control reaches the constructor only once it is
      // found.
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutPrayerListWidgetArBinding((RelativeLayout) rootView, cpPbar, imgSubLogo,
          linProgressView, relContent, relLogo, txtGregorianDate, txtSomethingWrong, widgetListView);
    }
    // Reached only through a break. getResourceName renders the leftover id as its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
