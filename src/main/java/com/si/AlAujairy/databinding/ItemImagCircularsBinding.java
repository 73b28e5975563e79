/*
 * Binds the item_imag_circulars layout, whose ConstraintLayout root holds a CardView and an image
 * view, to typed fields. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up both children and either builds the binding or throws naming the first one missing.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class ItemImagCircularsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final AppCompatImageView ivCircularImage;

  private ItemImagCircularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull AppCompatImageView ivCircularImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivCircularImage = ivCircularImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value for bind; when attachToParent is
    // true the view is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_imag_circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagCircularsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivCircularImage;
      AppCompatImageView ivCircularImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCircularImage == null) {
        break missingId;
      }

      return new ItemImagCircularsBinding((ConstraintLayout) rootView, cardImage, ivCircularImage);
    }
    // Example: if cardImage is found but ivCircularImage is not, id is R.id.ivCircularImage here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
