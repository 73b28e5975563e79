/*
 * Wraps the inflated settings screen and holds typed references to its views, so callers can reach
 * each row, icon and label without repeated id lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and hand the root to bind, or they call bind
 * directly on a view tree they already have. bind resolves every required child in a fixed order.
 * On the first one not found, it stops and throws a NullPointerException naming that id's
 * resource. The finished instance keeps all references in final fields, so it reflects the tree as
 * it was when bound.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Instances come only from bind, through the private constructor, after every lookup has been
 * checked against null, so every public field is non-null once an instance exists.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is kept private so callers reach it
   * through the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAboutUsFarrow;

  @NonNull
  public final AppCompatImageView imgCircularFarrow;

  @NonNull
  public final AppCompatImageView imgCirculars;

  @NonNull
  public final AppCompatImageView imgContactUs;

  @NonNull
  public final AppCompatImageView imgContactUsFarrow;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgInsta;

  @NonNull
  public final AppCompatImageView imgLangArrow;

  @NonNull
  public final AppCompatImageView imgLanguage;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgNotification;

  /**
   * Typed as a text view even though the other img-prefixed fields are image views, so callers can
   * set text on it; the lookup in bind uses the same type.
   */
  @NonNull
  public final AppCompatTextView imgNotificationDot;

  @NonNull
  public final AppCompatImageView imgPrivacyFarrow;

  @NonNull
  public final AppCompatImageView imgPrivacyPolicy;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView imgTermsCondiFarrow;

  @NonNull
  public final AppCompatImageView imgXtwitter;

  @NonNull
  public final AppCompatImageView imgYoutube;

  @NonNull
  public final AppCompatImageView imgaboutUs;

  @NonNull
  public final AppCompatImageView imgtermsCondi;

  @NonNull
  public final RelativeLayout llAboutUs;

  @NonNull
  public final RelativeLayout llCirculars;

  @NonNull
  public final RelativeLayout llContactUs;

  @NonNull
  public final RelativeLayout llLanguage;

  @NonNull
  public final RelativeLayout llNotification;

  @NonNull
  public final RelativeLayout llPrivacyPolicy;

  /**
   * Unlike the other ll-prefixed rows, which are RelativeLayouts, this one is a LinearLayout; if
   * the inflated view has a different type, bind fails with a ClassCastException when it assigns
   * the view.
   */
  @NonNull
  public final LinearLayout llSocialMedia;

  @NonNull
  public final RelativeLayout llTermsCondition;

  @NonNull
  public final AppCompatTextView tvAdvLabel;

  @NonNull
  public final AppCompatTextView tvLanguageName;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Only stores the references it is given, since all checking happens in bind first; the argument
   * order must match the order used at the call in bind.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAboutUsFarrow, @NonNull AppCompatImageView imgCircularFarrow,
      @NonNull AppCompatImageView imgCirculars, @NonNull AppCompatImageView imgContactUs,
      @NonNull AppCompatImageView imgContactUsFarrow, @NonNull AppCompatImageView imgFacebook,
      @NonNull AppCompatImageView imgInsta, @NonNull AppCompatImageView imgLangArrow,
      @NonNull AppCompatImageView imgLanguage, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatImageView imgNotification, @NonNull AppCompatTextView imgNotificationDot,
      @NonNull AppCompatImageView imgPrivacyFarrow, @NonNull AppCompatImageView imgPrivacyPolicy,
      @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView imgTermsCondiFarrow,
      @NonNull AppCompatImageView imgXtwitter, @NonNull AppCompatImageView imgYoutube,
      @NonNull AppCompatImageView imgaboutUs, @NonNull AppCompatImageView imgtermsCondi,
      @NonNull RelativeLayout llAboutUs, @NonNull RelativeLayout llCirculars,
      @NonNull RelativeLayout llContactUs, @NonNull RelativeLayout llLanguage,
      @NonNull RelativeLayout llNotification, @NonNull RelativeLayout llPrivacyPolicy,
      @NonNull LinearLayout llSocialMedia, @NonNull RelativeLayout llTermsCondition,
      @NonNull AppCompatTextView tvAdvLabel, @NonNull AppCompatTextView tvLanguageName,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.imgAboutUsFarrow = imgAboutUsFarrow;
    this.imgCircularFarrow = imgCircularFarrow;
    this.imgCirculars = imgCirculars;
    this.imgContactUs = imgContactUs;
    this.imgContactUsFarrow = imgContactUsFarrow;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgLangArrow = imgLangArrow;
    this.imgLanguage = imgLanguage;
    this.imgLogo = imgLogo;
    this.imgNotification = imgNotification;
    this.imgNotificationDot = imgNotificationDot;
    this.imgPrivacyFarrow = imgPrivacyFarrow;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgSetting = imgSetting;
    this.imgTermsCondiFarrow = imgTermsCondiFarrow;
    this.imgXtwitter = imgXtwitter;
    this.imgYoutube = imgYoutube;
    this.imgaboutUs = imgaboutUs;
    this.imgtermsCondi = imgtermsCondi;
    this.llAboutUs = llAboutUs;
    this.llCirculars = llCirculars;
    this.llContactUs = llContactUs;
    this.llLanguage = llLanguage;
    this.llNotification = llNotification;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSocialMedia = llSocialMedia;
    this.llTermsCondition = llTermsCondition;
    this.tvAdvLabel = tvAdvLabel;
    this.tvLanguageName = tvLanguageName;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root that was passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root in the XML are not
   * applied; use the three-argument form when a container is available.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be generated from it, but attach is
    // always false here. Attaching is done separately below so that bind always receives the
    // layout's own root rather than the parent, which inflating with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly; a null parent in that case throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout missing one fails here even after the root has
    // already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; the
    // return at its end is the only normal way out.
    missingId: {
      id = R.id.imgAboutUsFarrow;
      AppCompatImageView imgAboutUsFarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUsFarrow == null) {
        break missingId;
      }

      id = R.id.imgCircularFarrow;
      AppCompatImageView imgCircularFarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCircularFarrow == null) {
        break missingId;
      }

      id = R.id.imgCirculars;
      AppCompatImageView imgCirculars = ViewBindings.findChildViewById(rootView, id);
      if (imgCirculars == null) {
        break missingId;
      }

      id = R.id.imgContactUs;
      AppCompatImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.imgContactUsFarrow;
      AppCompatImageView imgContactUsFarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUsFarrow == null) {
        break missingId;
      }

      // Some ids use underscores, such as img_facebook for the field imgFacebook, so search for
      // the id spelling when tracing a field back to the layout.
      id = R.id.img_facebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_insta;
      AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.imgLangArrow;
      AppCompatImageView imgLangArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLangArrow == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      AppCompatImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgNotificationDot;
      AppCompatTextView imgNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationDot == null) {
        break missingId;
      }

      id = R.id.imgPrivacyFarrow;
      AppCompatImageView imgPrivacyFarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyFarrow == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      AppCompatImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgTermsCondiFarrow;
      AppCompatImageView imgTermsCondiFarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsCondiFarrow == null) {
        break missingId;
      }

      id = R.id.img_xtwitter;
      AppCompatImageView imgXtwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgXtwitter == null) {
        break missingId;
      }

      id = R.id.img_youtube;
      AppCompatImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.imgaboutUs;
      AppCompatImageView imgaboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgaboutUs == null) {
        break missingId;
      }

      id = R.id.imgtermsCondi;
      AppCompatImageView imgtermsCondi = ViewBindings.findChildViewById(rootView, id);
      if (imgtermsCondi == null) {
        break missingId;
      }

      id = R.id.ll_aboutUs;
      RelativeLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_circulars;
      RelativeLayout llCirculars = ViewBindings.findChildViewById(rootView, id);
      if (llCirculars == null) {
        break missingId;
      }

      id = R.id.ll_contactUs;
      RelativeLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_language;
      RelativeLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      RelativeLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_privacyPolicy;
      RelativeLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_socialMedia;
      LinearLayout llSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMedia == null) {
        break missingId;
      }

      id = R.id.ll_termsCondition;
      RelativeLayout llTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_advLabel;
      AppCompatTextView tvAdvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvLabel == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      AppCompatTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose top view is another type
      // throws a ClassCastException here, after all child lookups have succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, imgAboutUsFarrow,
          imgCircularFarrow, imgCirculars, imgContactUs, imgContactUsFarrow, imgFacebook, imgInsta,
          imgLangArrow, imgLanguage, imgLogo, imgNotification, imgNotificationDot,
          imgPrivacyFarrow, imgPrivacyPolicy, imgSetting, imgTermsCondiFarrow, imgXtwitter,
          imgYoutube, imgaboutUs, imgtermsCondi, llAboutUs, llCirculars, llContactUs, llLanguage,
          llNotification, llPrivacyPolicy, llSocialMedia, llTermsCondition, tvAdvLabel,
          tvLanguageName, tvVersion);
    }
    // Reached only through a break, with id still holding the id of the first view not found. For
    // example, if imgLogo is absent, every lookup before it succeeds, id is R.id.img_logo, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
