/*
 * Maps the connection-lost layout to typed fields: a try-again button, a back arrow, an icon and
 * two text views. Both inflate overloads funnel into bind, which checks five ids in order. If all
 * of them resolve, it returns an instance whose rootView and main are the same ConstraintLayout.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityConnectionLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgNoConIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvConnectionTitle;

  @NonNull
  public final AppCompatTextView tvInfoMsg;

  /**
   * Assigns the views without checks. The constructor is private and only bind calls it, once
   * every looked-up view is known to be non-null.
   */
  private ActivityConnectionLostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull AppCompatImageView imgBackArrow,
      @NonNull AppCompatImageView imgNoConIcon, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvConnectionTitle, @NonNull AppCompatTextView tvInfoMsg) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imgBackArrow = imgBackArrow;
    this.imgNoConIcon = imgNoConIcon;
    this.main = main;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvInfoMsg = tvInfoMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; with attachToRoot false
    // the call returns the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_connection_lost, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionLostBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_tryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_noConIcon;
      AppCompatImageView imgNoConIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoConIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never causes the break. A root of another
      // type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_connectionTitle;
      AppCompatTextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_infoMsg;
      AppCompatTextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      return new ActivityConnectionLostBinding((ConstraintLayout) rootView, btnTryAgain,
          imgBackArrow, imgNoConIcon, main, tvConnectionTitle, tvInfoMsg);
    }
    // id still holds the value set before the failed lookup. For example, if only tv_infoMsg is
    // absent, the four earlier checks pass and the message names tv_infoMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
