/*
 * Wraps the item_loading_widget layout, whose LinearLayout root has no bound children, so the
 * binding holds only that root. The inflate overloads inflate it and pass the root to bind, which
 * wraps it after a null check.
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

public final class ItemLoadingWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLoadingWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root instead of parent; adding it by hand when attachToParent is true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loading_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingWidgetBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would reject a null root, hence this explicit check; a
    // root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingWidgetBinding((LinearLayout) rootView);
  }
}
