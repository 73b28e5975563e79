/*
 * Wraps the layout_mosque_distance card and exposes eleven typed, non-null view fields. Both
 * inflate overloads hand the inflated root to bind. bind checks ten child ids in order and throws
 * with the name of the first id that is absent. cardViewMosqueDist is not looked up: it is the
 * root card itself, the same object getRoot returns, so callers can reach the root through either.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutMosqueDistanceBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind fills it by casting, so the layout root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImgMosque;

  @NonNull
  public final CardView cardViewMosqueDist;

  @NonNull
  public final ConstraintLayout constraintDistanceNoConnection;

  /**
   * A Guideline is a View, so it is found by the same child lookup as the visible widgets. It must
   * be present in the layout even though it only positions other views inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final LinearLayout linDistance;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvMosqueName;

  @NonNull
  public final AppCompatTextView txtDistanceLbl;

  @NonNull
  public final AppCompatTextView txtDistanceLblTop;

  private LayoutMosqueDistanceBinding(@NonNull CardView rootView,
      @NonNull CardView cardImgMosque, @NonNull CardView cardViewMosqueDist,
      @NonNull ConstraintLayout constraintDistanceNoConnection, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView imgInfo, @NonNull LinearLayout linDistance,
      @NonNull AppCompatTextView tvAreaName, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvMosqueName, @NonNull AppCompatTextView txtDistanceLbl,
      @NonNull AppCompatTextView txtDistanceLblTop) {
    this.rootView = rootView;
    this.cardImgMosque = cardImgMosque;
    this.cardViewMosqueDist = cardViewMosqueDist;
    this.constraintDistanceNoConnection = constraintDistanceNoConnection;
    this.guideline1 = guideline1;
    this.imgInfo = imgInfo;
    this.linDistance = linDistance;
    this.tvAreaName = tvAreaName;
    this.tvDistance = tvDistance;
    this.tvMosqueName = tvMosqueName;
    this.txtDistanceLbl = txtDistanceLbl;
    this.txtDistanceLblTop = txtDistanceLblTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMosqueDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMosqueDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, while false keeps inflate
    // returning the layout root rather than parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_mosque_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMosqueDistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one stores its id first. If, say, tvDistance is absent,
    // the break leaves id as R.id.tv_distance and the later lookups never run.
    missingId: {
      id = R.id.card_img_mosque;
      CardView cardImgMosque = ViewBindings.findChildViewById(rootView, id);
      if (cardImgMosque == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root card is obtained by cast. It
      // cannot be missing and needs no null check.
      CardView cardViewMosqueDist = (CardView) rootView;

      id = R.id.constraintDistanceNoConnection;
      ConstraintLayout constraintDistanceNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (constraintDistanceNoConnection == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.linDistance;
      LinearLayout linDistance = ViewBindings.findChildViewById(rootView, id);
      if (linDistance == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_mosque_name;
      AppCompatTextView tvMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMosqueName == null) {
        break missingId;
      }

      id = R.id.txtDistanceLbl;
      AppCompatTextView txtDistanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceLbl == null) {
        break missingId;
      }

      id = R.id.txtDistanceLblTop;
      AppCompatTextView txtDistanceLblTop = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceLblTop == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as cardViewMosqueDist.
      return new LayoutMosqueDistanceBinding((CardView) rootView, cardImgMosque, cardViewMosqueDist,
          constraintDistanceNoConnection, guideline1, imgInfo, linDistance, tvAreaName, tvDistance,
          tvMosqueName, txtDistanceLbl, txtDistanceLblTop);
    }
    // Resolves the leftover id to its resource name so that the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
