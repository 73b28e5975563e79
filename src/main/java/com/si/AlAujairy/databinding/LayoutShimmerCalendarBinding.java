/*
 * Binds the calendar shimmer layout, which exposes no child views. inflate builds the tree from
 * the layout resource and bind only wraps the LinearLayout root, so getRoot is the sole access
 * point.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.si.AlAujairy.R;

public final class LayoutShimmerCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShimmerCalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerCalendarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at a later use. A root that is
    // not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerCalendarBinding((LinearLayout) rootView);
  }
}
