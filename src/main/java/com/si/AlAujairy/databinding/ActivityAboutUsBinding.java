/*
 * Gives callers typed references to the about-us screen's views, so no id lookups are needed after
 * setup. inflate builds the hierarchy from R.layout.activity_about_us, adds it to the parent if
 * asked, and passes the root to bind. bind resolves each required child by id and returns a
 * populated instance, or throws naming the first id it could not find.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAboutUs;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAbout;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAboutUs, @NonNull AppCompatImageView imgBackArrow,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvAbout) {
    this.rootView = rootView;
    this.imgAboutUs = imgAboutUs;
    this.imgBackArrow = imgBackArrow;
    this.main = main;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_aboutUs;
      AppCompatImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout; no null check is
      // needed because rootView is the argument itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, imgAboutUs, imgBackArrow, main,
          tvAbout);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
