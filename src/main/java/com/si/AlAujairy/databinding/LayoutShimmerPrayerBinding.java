/*
 * Binds the prayer shimmer layout, which exposes no child views. inflate builds the view tree from
 * the layout resource, and bind wraps its LinearLayout root, which is reachable only through
 * getRoot.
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

public final class LayoutShimmerPrayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShimmerPrayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerPrayerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of another type fails at the
    // LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerPrayerBinding((LinearLayout) rootView);
  }
}
