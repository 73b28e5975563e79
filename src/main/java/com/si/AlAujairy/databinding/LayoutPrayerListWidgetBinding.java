/*
 * Wraps the layout_prayer_list_widget layout under a RelativeLayout root and exposes eight
 * required children as non-null fields, including a ProgressBar, an ImageView, two TextViews and a
 * ListView. Callers either go through an inflate overload, which inflates the layout and then
 * calls bind, or call bind on an existing view. bind resolves every child by id and throws if one
 * is absent. The ids and view types match LayoutPrayerListWidgetArBinding exactly; only the
 * inflated layout resource differs.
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

public final class LayoutPrayerListWidgetBinding implements ViewBinding {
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
   * Held as a LinearLayout, so the view under the relContent id must be of that type.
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

  private LayoutPrayerListWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutPrayerListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrayerListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent, while inflate still
    // returns the root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_prayer_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrayerListWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id is set before each search. If cp_pbar is missing, the
    // block exits at once with id equal to R.id.cp_pbar, and nothing else is searched.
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
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      return new LayoutPrayerListWidgetBinding((RelativeLayout) rootView, cpPbar, imgSubLogo,
          linProgressView, relContent, relLogo, txtGregorianDate, txtSomethingWrong, widgetListView);
    }
    // getResourceName turns the leftover id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
