/*
 * Wraps the inflated astronomy fragment layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload turns the layout resource into a
 * view tree and hands the root to bind, which resolves each required descendant by ID and builds
 * the instance. bind can also be called directly on a root that is already inflated. Every field
 * is set once in the private constructor, so one instance stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class FragmentAstronomyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose top element is of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAnnouncement;

  @NonNull
  public final AppCompatImageView imgDayInfo;

  @NonNull
  public final LinearLayout llDayInfo;

  @NonNull
  public final RecyclerView recDayActivity;

  @NonNull
  public final RecyclerView recDayInfo;

  @NonNull
  public final RelativeLayout relImages;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvDayInfoTitle;

  @NonNull
  public final View viewDummy;

  private FragmentAstronomyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAnnouncement, @NonNull AppCompatImageView imgDayInfo,
      @NonNull LinearLayout llDayInfo, @NonNull RecyclerView recDayActivity,
      @NonNull RecyclerView recDayInfo, @NonNull RelativeLayout relImages,
      @NonNull AppCompatTextView tvDayInfo, @NonNull AppCompatTextView tvDayInfoTitle,
      @NonNull View viewDummy) {
    this.rootView = rootView;
    this.imgAnnouncement = imgAnnouncement;
    this.imgDayInfo = imgDayInfo;
    this.llDayInfo = llDayInfo;
    this.recDayActivity = recDayActivity;
    this.recDayInfo = recDayInfo;
    this.relImages = relImages;
    this.tvDayInfo = tvDayInfo;
    this.tvDayInfoTitle = tvDayInfoTitle;
    this.viewDummy = viewDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentAstronomyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstronomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are computed for it, while false keeps
    // inflate from attaching; attaching happens next only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_astronomy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstronomyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that when a break leaves the block it still holds the
      // ID that was not found; the checks run in this fixed order, so only the first missing view
      // is reported.
      id = R.id.imgAnnouncement;
      AppCompatImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.img_day_info;
      AppCompatImageView imgDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDayInfo == null) {
        break missingId;
      }

      id = R.id.ll_day_info;
      LinearLayout llDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDayInfo == null) {
        break missingId;
      }

      id = R.id.recDayActivity;
      RecyclerView recDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (recDayActivity == null) {
        break missingId;
      }

      id = R.id.recDayInfo;
      RecyclerView recDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (recDayInfo == null) {
        break missingId;
      }

      id = R.id.relImages;
      RelativeLayout relImages = ViewBindings.findChildViewById(rootView, id);
      if (relImages == null) {
        break missingId;
      }

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tv_dayInfoTitle;
      AppCompatTextView tvDayInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewDummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      return new FragmentAstronomyBinding((ConstraintLayout) rootView, imgAnnouncement, imgDayInfo,
          llDayInfo, recDayActivity, recDayInfo, relImages, tvDayInfo, tvDayInfoTitle, viewDummy);
    }
    // Turns the numeric ID into its resource name, e.g. a root lacking img_day_info gives a
    // message ending in the package name followed by :id/img_day_info; throwing here means no
    // instance is ever built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
