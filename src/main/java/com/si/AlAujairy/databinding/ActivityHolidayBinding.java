/*
 * Binds the holiday layout: inflate builds the view tree from its resource, and bind resolves the
 * back arrow, the image, the recycler view and the shimmer container by ID. It then wraps them in
 * an instance whose fields are never null. A missing view stops binding with an exception naming
 * its ID, so a caller gets either a full binding or none.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.si.AlAujairy.R;

public final class ActivityHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgHoliday;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recHoliday;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgHoliday,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recHoliday,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgHoliday = imgHoliday;
    this.main = main;
    this.recHoliday = recHoliday;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a true value needs a non-null parent,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      // Lookups go in field-name order. If recHoliday and shimmerLayout were both absent, only
      // recHoliday would be reported.
      id = R.id.imgHoliday;
      AppCompatImageView imgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imgHoliday == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches beneath rootView;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recHoliday;
      RecyclerView recHoliday = ViewBindings.findChildViewById(rootView, id);
      if (recHoliday == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityHolidayBinding((ConstraintLayout) rootView, imgBackArrow, imgHoliday, main,
          recHoliday, shimmerLayout);
    }
    // Reached only through a break, with id set to the first missing view; the resource name turns
    // that integer into a readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
