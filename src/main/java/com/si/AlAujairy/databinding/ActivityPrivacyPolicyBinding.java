/*
 * Binds activity_privacy_policy: inflate creates the tree and bind finds four required children,
 * taking main from the root itself. The first child not found is named in a NullPointerException,
 * and no binding is returned.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgPrivacyPolicyIcon;

  /**
   * The root cast to ConstraintLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as AppCompatTextView, so the element with id tvPrivacyPolicy must be a text view, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvPrivacyTitle;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgPrivacyPolicyIcon,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgPrivacyPolicyIcon = imgPrivacyPolicyIcon;
    this.main = main;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches by hand below, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_PrivacyPolicyIcon;
      AppCompatImageView imgPrivacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicyIcon == null) {
        break missingId;
      }

      // main needs no id check; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      AppCompatTextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed both as rootView and,
      // through main, as a field.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, imgBackArrow,
          imgPrivacyPolicyIcon, main, tvPrivacyPolicy, tvPrivacyTitle);
    }
    // id is always set before this point, since the first lookup assigns it before any break can
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
