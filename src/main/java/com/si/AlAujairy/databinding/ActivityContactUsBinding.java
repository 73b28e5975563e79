/*
 * Holds typed references to the contact-us layout's views so a screen can reach its fields,
 * buttons, icons and text views without its own lookups. Building one goes one way: inflate turns
 * the layout resource into a view tree, hands its root to bind, and bind finds each child by ID
 * before calling the private constructor. If any looked-up view is absent, bind throws before an
 * instance exists, so a built binding never holds a null field. The class keeps no state beyond
 * these final references, all taken from one view tree.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout and stores it here, so this and main point to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout conlayAddress;

  @NonNull
  public final ConstraintLayout conlayContact;

  @NonNull
  public final ConstraintLayout conlayEmail;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhoneNub;

  @NonNull
  public final AppCompatImageView imgAddressIcon;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgContact;

  @NonNull
  public final AppCompatImageView imgContactIcon;

  @NonNull
  public final AppCompatImageView imgEmailIcon;

  /**
   * Filled from the cast root rather than from a child lookup, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvContTitle;

  @NonNull
  public final AppCompatTextView tvContnub;

  @NonNull
  public final AppCompatTextView tvEmailId;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final AppCompatTextView tvSendUsTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a
   * non-null view from the same tree.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout conlayAddress,
      @NonNull ConstraintLayout conlayContact, @NonNull ConstraintLayout conlayEmail,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etMessage,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhoneNub,
      @NonNull AppCompatImageView imgAddressIcon, @NonNull AppCompatImageView imgBackArrow,
      @NonNull AppCompatImageView imgContact, @NonNull AppCompatImageView imgContactIcon,
      @NonNull AppCompatImageView imgEmailIcon, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvContTitle, @NonNull AppCompatTextView tvContnub,
      @NonNull AppCompatTextView tvEmailId, @NonNull AppCompatTextView tvEmailTitle,
      @NonNull AppCompatTextView tvSendUsTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.conlayAddress = conlayAddress;
    this.conlayContact = conlayContact;
    this.conlayEmail = conlayEmail;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhoneNub = etPhoneNub;
    this.imgAddressIcon = imgAddressIcon;
    this.imgBackArrow = imgBackArrow;
    this.imgContact = imgContact;
    this.imgContactIcon = imgContactIcon;
    this.imgEmailIcon = imgEmailIcon;
    this.main = main;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvContTitle = tvContTitle;
    this.tvContnub = tvContnub;
    this.tvEmailId = tvEmailId;
    this.tvEmailTitle = tvEmailTitle;
    this.tvSendUsTitle = tvSendUsTitle;
  }

  /**
   * Returns the root that bind received; the ViewBinding interface requires this accessor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so it can supply layout
    // params for the root, and attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree and never inflates itself; it either returns a full binding
   * or throws.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in the order of the field names, and the first ID not found is the only one
      // reported. If both et_email and tv_Address were absent, the search stops at et_email and
      // the message names only that ID.
      id = R.id.btn_Submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.conlay_Address;
      ConstraintLayout conlayAddress = ViewBindings.findChildViewById(rootView, id);
      if (conlayAddress == null) {
        break missingId;
      }

      id = R.id.conlay_contact;
      ConstraintLayout conlayContact = ViewBindings.findChildViewById(rootView, id);
      if (conlayContact == null) {
        break missingId;
      }

      id = R.id.conlay_email;
      ConstraintLayout conlayEmail = ViewBindings.findChildViewById(rootView, id);
      if (conlayEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phoneNub;
      AppCompatEditText etPhoneNub = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNub == null) {
        break missingId;
      }

      id = R.id.img_AddressIcon;
      AppCompatImageView imgAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressIcon == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_contact;
      AppCompatImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_contactIcon;
      AppCompatImageView imgContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgContactIcon == null) {
        break missingId;
      }

      id = R.id.img_EmailIcon;
      AppCompatImageView imgEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailIcon == null) {
        break missingId;
      }

      // Taken by casting rather than by findChildViewById, which searches only beneath rootView
      // and so would never return the root itself. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_Address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_AddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_contTitle;
      AppCompatTextView tvContTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContTitle == null) {
        break missingId;
      }

      id = R.id.tv_contnub;
      AppCompatTextView tvContnub = ViewBindings.findChildViewById(rootView, id);
      if (tvContnub == null) {
        break missingId;
      }

      id = R.id.tv_emailId;
      AppCompatTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tv_emailTitle;
      AppCompatTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_sendUsTitle;
      AppCompatTextView tvSendUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendUsTitle == null) {
        break missingId;
      }

      // rootView and main are the same object, cast twice and passed as two arguments.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, btnSubmit, conlayAddress,
          conlayContact, conlayEmail, etEmail, etMessage, etName, etPhoneNub, imgAddressIcon,
          imgBackArrow, imgContact, imgContactIcon, imgEmailIcon, main, tvAddress, tvAddressTitle,
          tvContTitle, tvContnub, tvEmailId, tvEmailTitle, tvSendUsTitle);
    }
    // getResourceName gives the ID in its package:type/entry form, so the message shows a readable
    // ID name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the first missing view's ID at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
