/*
 * Gives typed access to the root of activity_masque_distance, exposed as main, and to its five
 * required children. inflate builds the tree and hands the root to bind. bind checks each id in
 * order and names the first missing one in a NullPointerException.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.si.AlAujairy.R;

public final class ActivityMasqueDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgMasque;

  /**
   * Same instance as getRoot(), taken by casting the root rather than by searching.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recMasqueDistance;

  /**
   * Bound by its concrete library class, so the element with id shimmerLayout must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMasqueDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgMasque,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recMasqueDistance,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgMasque = imgMasque;
    this.main = main;
    this.recMasqueDistance = recMasqueDistance;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasqueDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; use the three-argument form when a container
    // should supply the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasqueDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, which needs
    // a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_masque_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasqueDistanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.imgMasque;
      AppCompatImageView imgMasque = ViewBindings.findChildViewById(rootView, id);
      if (imgMasque == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; a mismatch throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recMasqueDistance;
      RecyclerView recMasqueDistance = ViewBindings.findChildViewById(rootView, id);
      if (recMasqueDistance == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every argument is non-null here. The root is cast again for the rootView parameter, giving
      // the same object as main.
      return new ActivityMasqueDistanceBinding((ConstraintLayout) rootView, imgBackArrow, imgMasque,
          main, recMasqueDistance, shimmerLayout, swipeRefreshLayout);
    }
    // id is left at the last value set, which is the failed lookup; a layout without
    // recMasqueDistance, for instance, reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
