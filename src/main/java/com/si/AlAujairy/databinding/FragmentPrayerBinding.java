/*
 * Wraps the inflated prayer fragment layout, giving typed final access to its views, including a
 * RecyclerView and a ShimmerFrameLayout. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required descendant by ID, stops at the
 * first one absent, and otherwise passes them all to the private constructor. The root appears
 * twice: as the private rootView returned by getRoot and as the public main field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.si.AlAujairy.R;

public final class FragmentPrayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMoonMasque;

  @NonNull
  public final LinearLayout linChooseDate;

  @NonNull
  public final LinearLayout linQibla;

  @NonNull
  public final LinearLayout llCalenderDate;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up, so main
   * and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recPrayer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvChooseDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvHijriDate;

  @NonNull
  public final AppCompatTextView tvQiblahCompass;

  private FragmentPrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMoonMasque, @NonNull LinearLayout linChooseDate,
      @NonNull LinearLayout linQibla, @NonNull LinearLayout llCalenderDate,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recPrayer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvChooseDate,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDayInfo,
      @NonNull AppCompatTextView tvHijriDate, @NonNull AppCompatTextView tvQiblahCompass) {
    this.rootView = rootView;
    this.imgMoonMasque = imgMoonMasque;
    this.linChooseDate = linChooseDate;
    this.linQibla = linQibla;
    this.llCalenderDate = llCalenderDate;
    this.main = main;
    this.recPrayer = recPrayer;
    this.shimmerLayout = shimmerLayout;
    this.tvChooseDate = tvChooseDate;
    this.tvDate = tvDate;
    this.tvDayInfo = tvDayInfo;
    this.tvHijriDate = tvHijriDate;
    this.tvQiblahCompass = tvQiblahCompass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller responsible for putting getRoot()
   * into a hierarchy.
   */
  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted so that inflate returns the layout's own root
    // rather than the parent; the explicit addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the ID in id before searching, so on a break the shared variable names
      // exactly the view that was missing; when several are absent, the order of these steps
      // decides which one is reported.
      id = R.id.imgMoonMasque;
      AppCompatImageView imgMoonMasque = ViewBindings.findChildViewById(rootView, id);
      if (imgMoonMasque == null) {
        break missingId;
      }

      id = R.id.linChooseDate;
      LinearLayout linChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (linChooseDate == null) {
        break missingId;
      }

      id = R.id.linQibla;
      LinearLayout linQibla = ViewBindings.findChildViewById(rootView, id);
      if (linQibla == null) {
        break missingId;
      }

      id = R.id.ll_calenderDate;
      LinearLayout llCalenderDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalenderDate == null) {
        break missingId;
      }

      // A child search skips the root view itself, so the root is taken directly; this cast throws
      // ClassCastException, not the NullPointerException below, when the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recPrayer;
      RecyclerView recPrayer = ViewBindings.findChildViewById(rootView, id);
      if (recPrayer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_chooseDate;
      AppCompatTextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      AppCompatTextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      id = R.id.tv_qiblahCompass;
      AppCompatTextView tvQiblahCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblahCompass == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the new instance is
      // non-null as its annotations state.
      return new FragmentPrayerBinding((ConstraintLayout) rootView, imgMoonMasque, linChooseDate,
          linQibla, llCalenderDate, main, recPrayer, shimmerLayout, tvChooseDate, tvDate, tvDayInfo,
          tvHijriDate, tvQiblahCompass);
    }
    // Converts the recorded ID to its full resource name for the message, e.g. a missing tv_date
    // gives a message ending in :id/tv_date after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
