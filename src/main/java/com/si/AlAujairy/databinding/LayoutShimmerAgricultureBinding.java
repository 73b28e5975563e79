/*
 * Binds the agriculture shimmer layout, whose ConstraintLayout root holds three required
 * LinearLayout children. inflate builds the view tree and passes it to bind. bind looks up llLast,
 * llSecondTop and lltop in that order, then either returns a binding with all three set or throws
 * naming the first one not found.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutShimmerAgricultureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llSecondTop;

  @NonNull
  public final LinearLayout lltop;

  /**
   * Called only from bind, once all three lookups have returned views.
   */
  private LayoutShimmerAgricultureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llSecondTop,
      @NonNull LinearLayout lltop) {
    this.rootView = rootView;
    this.llLast = llLast;
    this.llSecondTop = llSecondTop;
    this.lltop = lltop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerAgricultureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerAgricultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_agriculture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerAgricultureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llLast;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.llSecondTop;
      LinearLayout llSecondTop = ViewBindings.findChildViewById(rootView, id);
      if (llSecondTop == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      return new LayoutShimmerAgricultureBinding((ConstraintLayout) rootView, llLast, llSecondTop,
          lltop);
    }
    // Runs only after a break, with id holding the first failed lookup. For example, if llLast and
    // lltop exist but llSecondTop does not, the message names llSecondTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
