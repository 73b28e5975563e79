/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. After construction, every public field points at a view
 * inside the tree returned by getRoot, so the binding is valid only for that one tree.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with a required view unfound.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object in main, so getRoot() and main return
   * one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView agriculturePrButton;

  @NonNull
  public final AppCompatImageView astronomyPrButton;

  @NonNull
  public final ConstraintLayout contBottomNav;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final AppCompatImageView homePrButton;

  /**
   * Declared as AppCompatTextView, so the element with id imgNotificationDot must be a text view,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imgNotificationDot;

  /**
   * Not found by a lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView prayerPrButton;

  @NonNull
  public final RelativeLayout relAgriculture;

  @NonNull
  public final RelativeLayout relAstronomy;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final RelativeLayout relPrayer;

  @NonNull
  public final RelativeLayout relsetting;

  @NonNull
  public final AppCompatImageView settingPrButton;

  @NonNull
  public final AppCompatTextView txtAgriculture;

  @NonNull
  public final AppCompatTextView txtAstronomy;

  @NonNull
  public final AppCompatTextView txtHome;

  @NonNull
  public final AppCompatTextView txtPrayer;

  @NonNull
  public final AppCompatTextView txtSetting;

  @NonNull
  public final View viewagriculture;

  @NonNull
  public final View viewastronomy;

  @NonNull
  public final View viewhome;

  @NonNull
  public final View viewsettings;

  /**
   * Only stores the references; all checking has already happened in bind before this runs.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView agriculturePrButton,
      @NonNull AppCompatImageView astronomyPrButton, @NonNull ConstraintLayout contBottomNav,
      @NonNull FrameLayout framelayout, @NonNull AppCompatImageView homePrButton,
      @NonNull AppCompatTextView imgNotificationDot, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView prayerPrButton, @NonNull RelativeLayout relAgriculture,
      @NonNull RelativeLayout relAstronomy, @NonNull RelativeLayout relHome,
      @NonNull RelativeLayout relPrayer, @NonNull RelativeLayout relsetting,
      @NonNull AppCompatImageView settingPrButton, @NonNull AppCompatTextView txtAgriculture,
      @NonNull AppCompatTextView txtAstronomy, @NonNull AppCompatTextView txtHome,
      @NonNull AppCompatTextView txtPrayer, @NonNull AppCompatTextView txtSetting,
      @NonNull View viewagriculture, @NonNull View viewastronomy, @NonNull View viewhome,
      @NonNull View viewsettings) {
    this.rootView = rootView;
    this.agriculturePrButton = agriculturePrButton;
    this.astronomyPrButton = astronomyPrButton;
    this.contBottomNav = contBottomNav;
    this.framelayout = framelayout;
    this.homePrButton = homePrButton;
    this.imgNotificationDot = imgNotificationDot;
    this.main = main;
    this.prayerPrButton = prayerPrButton;
    this.relAgriculture = relAgriculture;
    this.relAstronomy = relAstronomy;
    this.relHome = relHome;
    this.relPrayer = relPrayer;
    this.relsetting = relsetting;
    this.settingPrButton = settingPrButton;
    this.txtAgriculture = txtAgriculture;
    this.txtAstronomy = txtAstronomy;
    this.txtHome = txtHome;
    this.txtPrayer = txtPrayer;
    this.txtSetting = txtSetting;
    this.viewagriculture = viewagriculture;
    this.viewastronomy = viewastronomy;
    this.viewhome = viewhome;
    this.viewsettings = viewsettings;
  }

  /**
   * Returns the view to display or add to a container; every field of this binding lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params for the root from its layout_
   * attributes; the container the root is later added to supplies them.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root's layout params are built for that
   * parent. It then adds the root by hand only when attachToParent is true; in that case parent
   * must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 22 required children under rootView in declaration order, and the first one not found
   * ends the search. For example, if cont_bottomNav is absent, id holds R.id.cont_bottomNav when
   * the break runs, and that name goes into the message; later lookups are skipped. rootView must
   * also be a ConstraintLayout, since it is cast for main and for the constructor.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The label lets any failed check jump straight past the return to the error code below; the
    // return at the end is the block's only normal exit.
    missingId: {
      id = R.id.agriculture_pr_button;
      // The lookup's generic result is cast to the declared local type on assignment, so a view of
      // another class carrying this id throws ClassCastException here, not the missing-view error.
      AppCompatImageView agriculturePrButton = ViewBindings.findChildViewById(rootView, id);
      if (agriculturePrButton == null) {
        break missingId;
      }

      id = R.id.astronomy_pr_button;
      AppCompatImageView astronomyPrButton = ViewBindings.findChildViewById(rootView, id);
      if (astronomyPrButton == null) {
        break missingId;
      }

      id = R.id.cont_bottomNav;
      ConstraintLayout contBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (contBottomNav == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.home_pr_button;
      AppCompatImageView homePrButton = ViewBindings.findChildViewById(rootView, id);
      if (homePrButton == null) {
        break missingId;
      }

      id = R.id.imgNotificationDot;
      AppCompatTextView imgNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationDot == null) {
        break missingId;
      }

      // No id is set for main, so a root that is not a ConstraintLayout fails on this cast with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.prayer_pr_button;
      AppCompatImageView prayerPrButton = ViewBindings.findChildViewById(rootView, id);
      if (prayerPrButton == null) {
        break missingId;
      }

      id = R.id.relAgriculture;
      RelativeLayout relAgriculture = ViewBindings.findChildViewById(rootView, id);
      if (relAgriculture == null) {
        break missingId;
      }

      id = R.id.relAstronomy;
      RelativeLayout relAstronomy = ViewBindings.findChildViewById(rootView, id);
      if (relAstronomy == null) {
        break missingId;
      }

      id = R.id.relHome;
      RelativeLayout relHome = ViewBindings.findChildViewById(rootView, id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.relPrayer;
      RelativeLayout relPrayer = ViewBindings.findChildViewById(rootView, id);
      if (relPrayer == null) {
        break missingId;
      }

      id = R.id.relsetting;
      RelativeLayout relsetting = ViewBindings.findChildViewById(rootView, id);
      if (relsetting == null) {
        break missingId;
      }

      id = R.id.setting_pr_button;
      AppCompatImageView settingPrButton = ViewBindings.findChildViewById(rootView, id);
      if (settingPrButton == null) {
        break missingId;
      }

      id = R.id.txt_agriculture;
      AppCompatTextView txtAgriculture = ViewBindings.findChildViewById(rootView, id);
      if (txtAgriculture == null) {
        break missingId;
      }

      id = R.id.txt_astronomy;
      AppCompatTextView txtAstronomy = ViewBindings.findChildViewById(rootView, id);
      if (txtAstronomy == null) {
        break missingId;
      }

      id = R.id.txt_home;
      AppCompatTextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_prayer;
      AppCompatTextView txtPrayer = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayer == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      AppCompatTextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.viewagriculture;
      View viewagriculture = ViewBindings.findChildViewById(rootView, id);
      if (viewagriculture == null) {
        break missingId;
      }

      id = R.id.viewastronomy;
      View viewastronomy = ViewBindings.findChildViewById(rootView, id);
      if (viewastronomy == null) {
        break missingId;
      }

      id = R.id.viewhome;
      View viewhome = ViewBindings.findChildViewById(rootView, id);
      if (viewhome == null) {
        break missingId;
      }

      id = R.id.viewsettings;
      View viewsettings = ViewBindings.findChildViewById(rootView, id);
      if (viewsettings == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which is what the @NonNull on every
      // field relies on.
      return new ActivityMainBinding((ConstraintLayout) rootView, agriculturePrButton,
          astronomyPrButton, contBottomNav, framelayout, homePrButton, imgNotificationDot, main,
          prayerPrButton, relAgriculture, relAstronomy, relHome, relPrayer, relsetting,
          settingPrButton, txtAgriculture, txtAstronomy, txtHome, txtPrayer, txtSetting,
          viewagriculture, viewastronomy, viewhome, viewsettings);
    }
    // id still holds the id of the failed lookup, because each assignment comes before its null
    // check. getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so code that wants to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
