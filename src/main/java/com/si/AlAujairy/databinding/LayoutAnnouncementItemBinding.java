/*
 * Wraps the layout_announcement_item layout, whose root is a ConstraintLayout, and exposes six
 * child views as typed, non-null fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child by id in a fixed order and constructs the binding only
 * when all of them are found. It shares ll_day_info, tv_dayInfo, tv_dayInfoTitle and viewLine with
 * LayoutNotificationItemBinding, and adds imgAnnouncement and relImages.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAnnouncement;

  @NonNull
  public final LinearLayout llDayInfo;

  @NonNull
  public final RelativeLayout relImages;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvDayInfoTitle;

  /**
   * Typed as plain View, so any widget that carries the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private LayoutAnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAnnouncement, @NonNull LinearLayout llDayInfo,
      @NonNull RelativeLayout relImages, @NonNull AppCompatTextView tvDayInfo,
      @NonNull AppCompatTextView tvDayInfoTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAnnouncement = imgAnnouncement;
    this.llDayInfo = llDayInfo;
    this.relImages = relImages;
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
  public static LayoutAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent, yet
    // inflate still returns the layout root itself. When attachToParent is true, parent must not
    // be null because it receives addView.
    View root = inflater.inflate(R.layout.layout_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At the first lookup that returns null, control leaves the block with id still set to that
    // child's id, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.imgAnnouncement;
      AppCompatImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_day_info;
      LinearLayout llDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDayInfo == null) {
        break missingId;
      }

      id = R.id.relImages;
      RelativeLayout relImages = ViewBindings.findChildViewById(rootView, id);
      if (relImages == null) {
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException after all children were found.
      return new LayoutAnnouncementItemBinding((ConstraintLayout) rootView, imgAnnouncement,
          llDayInfo, relImages, tvDayInfo, tvDayInfoTitle, viewLine);
    }
    // Builds the message from the resource name of the id left in id; for example, it ends in
    // id/relImages if that RelativeLayout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
