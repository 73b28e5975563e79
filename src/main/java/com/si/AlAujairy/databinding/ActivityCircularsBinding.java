/*
 * Binds the circulars layout, which has a back arrow, an icon and a RecyclerView, to typed fields.
 * inflate turns R.layout.activity_circulars into views and passes the root to bind. bind finds
 * each child by id and builds the instance only when all three are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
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

import com.si.AlAujairy.R;

public final class ActivityCircularsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgCircularsIcon;

  /**
   * This refers to the same view as rootView; it is exposed as a public field while getRoot
   * returns the private one.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recCirculars;

  private ActivityCircularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgCircularsIcon,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recCirculars) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgCircularsIcon = imgCircularsIcon;
    this.main = main;
    this.recCirculars = recCirculars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, so bind can
    // cast it; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_circulars, parent, false);
    // Passing true with a null parent fails at addView, so a parent must be given whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircularsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_CircularsIcon;
      AppCompatImageView imgCircularsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCircularsIcon == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recCirculars;
      RecyclerView recCirculars = ViewBindings.findChildViewById(rootView, id);
      if (recCirculars == null) {
        break missingId;
      }

      return new ActivityCircularsBinding((ConstraintLayout) rootView, imgBackArrow,
          imgCircularsIcon, main, recCirculars);
    }
    // id holds the value assigned just before the failed lookup. For example, it names
    // img_CircularsIcon if the arrow was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
