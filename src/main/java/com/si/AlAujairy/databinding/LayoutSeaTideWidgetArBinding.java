/*
 * Gives callers typed, final references to the fifteen views that the layout_sea_tide_widget_ar
 * layout must contain, with its RelativeLayout root kept separately. Both inflate overloads build
 * the tree from that layout and hand its root to bind. bind looks up each child by id in
 * declaration order and either builds the holder or throws naming the first id it could not find.
 * Several ids are shared with the prayer widget layouts, but relContent is bound here as a
 * LinearLayout rather than a RelativeLayout. The same id name must therefore sit on a different
 * view type in each layout.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutSeaTideWidgetArBinding implements ViewBinding {
    /**
     * bind stores the view it was given here, cast to RelativeLayout, without any id lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar cpPbar;

    @NonNull
    public final ImageView imgSubLogo;

    @NonNull
    public final LinearLayout linProgressView;

    /**
     * Bound as a LinearLayout in this layout, while the prayer widget bindings bind the same
     * relContent id as a RelativeLayout.
     */
    @NonNull
    public final LinearLayout relContent;

    @NonNull
    public final RelativeLayout relLogo;

    @NonNull
    public final TextView tvDayHeight;

    @NonNull
    public final TextView tvHighTideDayTime;

    @NonNull
    public final TextView tvHighTideInfo;

    @NonNull
    public final TextView tvHighTideNightTime;

    @NonNull
    public final TextView tvNightHeight;

    @NonNull
    public final TextView tvPlaceTitle;

    @NonNull
    public final TextView tvTideDayTime;

    @NonNull
    public final TextView tvTideInfo;

    @NonNull
    public final TextView tvTideNightTime;

    @NonNull
    public final TextView txtGregorianDate;

    private LayoutSeaTideWidgetArBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar cpPbar, @NonNull ImageView imgSubLogo,
            @NonNull LinearLayout linProgressView, @NonNull LinearLayout relContent,
            @NonNull RelativeLayout relLogo, @NonNull TextView tvDayHeight,
            @NonNull TextView tvHighTideDayTime, @NonNull TextView tvHighTideInfo,
            @NonNull TextView tvHighTideNightTime, @NonNull TextView tvNightHeight,
            @NonNull TextView tvPlaceTitle, @NonNull TextView tvTideDayTime,
            @NonNull TextView tvTideInfo, @NonNull TextView tvTideNightTime,
            @NonNull TextView txtGregorianDate) {
        this.rootView = rootView;
        this.cpPbar = cpPbar;
        this.imgSubLogo = imgSubLogo;
        this.linProgressView = linProgressView;
        this.relContent = relContent;
        this.relLogo = relLogo;
        this.tvDayHeight = tvDayHeight;
        this.tvHighTideDayTime = tvHighTideDayTime;
        this.tvHighTideInfo = tvHighTideInfo;
        this.tvHighTideNightTime = tvHighTideNightTime;
        this.tvNightHeight = tvNightHeight;
        this.tvPlaceTitle = tvPlaceTitle;
        this.tvTideDayTime = tvTideDayTime;
        this.tvTideInfo = tvTideInfo;
        this.tvTideNightTime = tvTideNightTime;
        this.txtGregorianDate = txtGregorianDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSeaTideWidgetArBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeaTideWidgetArBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. The addView below performs
        // the attachment and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_sea_tide_widget_ar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a holder only when all fifteen children are present with the declared types and the
     * root is a RelativeLayout. Any other case ends in an exception, never in null fields.
     */
    @NonNull
    public static LayoutSeaTideWidgetArBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before the lookup, so whichever break fires leaves id holding the
            // view that was missing.
            id = R.id.cp_pbar;
            ProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
            if (cpPbar == null) {
                break missingId;
            }

            id = R.id.img_subLogo;
            ImageView imgSubLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSubLogo == null) {
                break missingId;
            }

            id = R.id.linProgressView;
            LinearLayout linProgressView = ViewBindings.findChildViewById(rootView, id);
            if (linProgressView == null) {
                break missingId;
            }

            id = R.id.relContent;
            // findChildViewById is generic, so its result is cast to LinearLayout on assignment.
            // If this layout's relContent were a RelativeLayout, this line would throw
            // ClassCastException rather than break.
            LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
            if (relContent == null) {
                break missingId;
            }

            id = R.id.relLogo;
            RelativeLayout relLogo = ViewBindings.findChildViewById(rootView, id);
            if (relLogo == null) {
                break missingId;
            }

            // The tide-specific views start here. tvDayHeight through txtGregorianDate are all
            // plain TextViews, so any view type that extends TextView with these ids will bind.
            id = R.id.tvDayHeight;
            TextView tvDayHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDayHeight == null) {
                break missingId;
            }

            id = R.id.tvHighTideDayTime;
            TextView tvHighTideDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideDayTime == null) {
                break missingId;
            }

            id = R.id.tvHighTideInfo;
            TextView tvHighTideInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideInfo == null) {
                break missingId;
            }

            id = R.id.tvHighTideNightTime;
            TextView tvHighTideNightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideNightTime == null) {
                break missingId;
            }

            id = R.id.tvNightHeight;
            TextView tvNightHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvNightHeight == null) {
                break missingId;
            }

            id = R.id.tvPlaceTitle;
            TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceTitle == null) {
                break missingId;
            }

            id = R.id.tvTideDayTime;
            TextView tvTideDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTideDayTime == null) {
                break missingId;
            }

            id = R.id.tvTideInfo;
            TextView tvTideInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTideInfo == null) {
                break missingId;
            }

            id = R.id.tvTideNightTime;
            TextView tvTideNightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTideNightTime == null) {
                break missingId;
            }

            // This is the last of the fifteen checks. Reaching the constructor means every field
            // below is non-null.
            id = R.id.txtGregorianDate;
            TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
            if (txtGregorianDate == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would be.
            return new LayoutSeaTideWidgetArBinding((RelativeLayout) rootView, cpPbar, imgSubLogo,
                    linProgressView, relContent, relLogo, tvDayHeight, tvHighTideDayTime,
                    tvHighTideInfo, tvHighTideNightTime, tvNightHeight, tvPlaceTitle, tvTideDayTime,
                    tvTideInfo, tvTideNightTime, txtGregorianDate);
        }
        // For example, with tvTideInfo and txtGregorianDate both absent, the tvTideInfo check
        // breaks first. The message then reads "Missing required view with ID:
        // <package>:id/tvTideInfo", and txtGregorianDate is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
