/*
 * Binds the activity_notification layout. The inflate overloads create the view tree, and bind
 * resolves seven required children. bind stops at the first id that is not found and reports its
 * resource name in a NullPointerException. This class keeps no main field; the root is reached
 * only through getRoot, though bind still requires it to be a ConstraintLayout.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.si.AlAujairy.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgMasque;

  @NonNull
  public final AppCompatImageView imgNotification;

  /**
   * Declared as RelativeLayout, so the element with id ll_notification must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNotification;

  /**
   * Only the reference is held; this class sets no listener or checked state on the switch.
   */
  @NonNull
  public final SwitchMaterial notiSwitch;

  /**
   * bind only finds this list; its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvAnnouncement;

  /**
   * A separate list from rvAnnouncement; bind requires both to be present.
   */
  @NonNull
  public final RecyclerView rvNotificationList;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgMasque,
      @NonNull AppCompatImageView imgNotification, @NonNull RelativeLayout llNotification,
      @NonNull SwitchMaterial notiSwitch, @NonNull RecyclerView rvAnnouncement,
      @NonNull RecyclerView rvNotificationList) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgMasque = imgMasque;
    this.imgNotification = imgNotification;
    this.llNotification = llNotification;
    this.notiSwitch = notiSwitch;
    this.rvAnnouncement = rvAnnouncement;
    this.rvNotificationList = rvNotificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added below only when requested, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order. A layout missing both rvAnnouncement and rvNotificationList
    // reports only rvAnnouncement, because the break happens at the first null.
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

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      RelativeLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.notiSwitch;
      SwitchMaterial notiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notiSwitch == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationList == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded; a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, imgBackArrow, imgMasque,
          imgNotification, llNotification, notiSwitch, rvAnnouncement, rvNotificationList);
    }
    // id names whichever of the seven lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
