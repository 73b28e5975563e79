/*
 * Wraps the layout_notification_item layout, a ConstraintLayout root with four required children.
 * inflate produces the view tree, and bind resolves each child by id. bind either returns a
 * binding whose fields are all non-null or throws with the first id not found. Its children match
 * the day-info part of LayoutAnnouncementItemBinding, without the image views.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDayInfo;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvDayInfoTitle;

  @NonNull
  public final View viewLine;

  private LayoutNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDayInfo, @NonNull AppCompatTextView tvDayInfo,
      @NonNull AppCompatTextView tvDayInfoTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llDayInfo = llDayInfo;
    this.tvDayInfo = tvDayInfo;
    this.tvDayInfoTitle = tvDayInfoTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while false returns the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break here reports exactly that
    // child. For example, a missing tv_dayInfoTitle leaves id equal to R.id.tv_dayInfoTitle.
    missingId: {
      id = R.id.ll_day_info;
      LinearLayout llDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDayInfo == null) {
        break missingId;
      }

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tv_dayInfoTitle;
      AppCompatTextView tvDayInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is requested as plain View, so any view type that carries that id passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new LayoutNotificationItemBinding((ConstraintLayout) rootView, llDayInfo, tvDayInfo,
          tvDayInfoTitle, viewLine);
    }
    // getResourceName converts the leftover id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
