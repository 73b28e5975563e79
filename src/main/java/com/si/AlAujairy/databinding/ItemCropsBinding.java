/*
 * Binds a crop list item whose root is a LinearLayout, exposing a container, an image and two text
 * labels. inflate builds the tree, and bind resolves each child in order. bind throws a
 * NullPointerException that names the first missing id. The root is exposed twice, through getRoot
 * and as itemCardCrops.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemCropsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conLayCrops;

  @NonNull
  public final AppCompatImageView imgCropItem;

  /**
   * The same object as the root view; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout itemCardCrops;

  @NonNull
  public final AppCompatTextView tvItemMonth;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemCropsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conLayCrops, @NonNull AppCompatImageView imgCropItem,
      @NonNull LinearLayout itemCardCrops, @NonNull AppCompatTextView tvItemMonth,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.conLayCrops = conLayCrops;
    this.imgCropItem = imgCropItem;
    this.itemCardCrops = itemCardCrops;
    this.tvItemMonth = tvItemMonth;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conLayCrops;
      ConstraintLayout conLayCrops = ViewBindings.findChildViewById(rootView, id);
      if (conLayCrops == null) {
        break missingId;
      }

      id = R.id.imgCropItem;
      AppCompatImageView imgCropItem = ViewBindings.findChildViewById(rootView, id);
      if (imgCropItem == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never trigger the
      // missing-view error; a root that is not a LinearLayout throws a ClassCastException here,
      // before the two text lookups run.
      LinearLayout itemCardCrops = (LinearLayout) rootView;

      id = R.id.tv_ItemMonth;
      AppCompatTextView tvItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMonth == null) {
        break missingId;
      }

      id = R.id.tv_ItemTitle;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView and itemCardCrops end up pointing to the same LinearLayout.
      return new ItemCropsBinding((LinearLayout) rootView, conLayCrops, imgCropItem, itemCardCrops,
          tvItemMonth, tvItemTitle);
    }
    // id holds whichever of the four looked-up ids failed first. For example, if tv_ItemMonth is
    // missing, conLayCrops and imgCropItem were already found, and the message names tv_ItemMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
