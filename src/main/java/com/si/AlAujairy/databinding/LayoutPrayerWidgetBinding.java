/*
 * Gives callers typed, final references to the views of the layout_prayer_widget layout. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind resolves nine
 * required children by id in a fixed order and either returns a complete holder or throws naming
 * the first missing id. The ids, types and order are the same as in LayoutPrayerWidgetArBinding;
 * only the inflated resource differs. A view renamed or retyped in one layout therefore has to
 * change in the other to keep both holders binding.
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

public final class LayoutPrayerWidgetBinding implements ViewBinding {
    /**
     * This is the exact view handed to bind, cast to RelativeLayout, and not a child found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout conWeatherInfo;

    @NonNull
    public final ProgressBar cpPbar;

    @NonNull
    public final ImageView imgSubLogo;

    @NonNull
    public final ImageView imgTime;

    @NonNull
    public final LinearLayout linProgressView;

    @NonNull
    public final RelativeLayout relContent;

    @NonNull
    public final RelativeLayout relLogo;

    @NonNull
    public final TextView tvPrayerName;

    @NonNull
    public final TextView tvPrayerTime;

    private LayoutPrayerWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout conWeatherInfo, @NonNull ProgressBar cpPbar,
            @NonNull ImageView imgSubLogo, @NonNull ImageView imgTime,
            @NonNull LinearLayout linProgressView, @NonNull RelativeLayout relContent,
            @NonNull RelativeLayout relLogo, @NonNull TextView tvPrayerName,
            @NonNull TextView tvPrayerTime) {
        this.rootView = rootView;
        this.conWeatherInfo = conWeatherInfo;
        this.cpPbar = cpPbar;
        this.imgSubLogo = imgSubLogo;
        this.imgTime = imgTime;
        this.linProgressView = linProgressView;
        this.relContent = relContent;
        this.relLogo = relLogo;
        this.tvPrayerName = tvPrayerName;
        this.tvPrayerTime = tvPrayerTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrayerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides later where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrayerWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens through
        // addView below, which dereferences parent, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_prayer_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if the root is a RelativeLayout and every id below resolves to a view of the
     * declared type. Otherwise it throws instead of returning a partly filled holder.
     */
    @NonNull
    public static LayoutPrayerWidgetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, and the first one that fails decides the reported id. If
            // both cp_pbar and tvPrayerName are absent, only cp_pbar is named.
            id = R.id.con_weather_info;
            LinearLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
            if (conWeatherInfo == null) {
                break missingId;
            }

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

            id = R.id.imgTime;
            ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
            if (imgTime == null) {
                break missingId;
            }

            id = R.id.linProgressView;
            LinearLayout linProgressView = ViewBindings.findChildViewById(rootView, id);
            if (linProgressView == null) {
                break missingId;
            }

            id = R.id.relContent;
            RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
            if (relContent == null) {
                break missingId;
            }

            id = R.id.relLogo;
            RelativeLayout relLogo = ViewBindings.findChildViewById(rootView, id);
            if (relLogo == null) {
                break missingId;
            }

            id = R.id.tvPrayerName;
            TextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerName == null) {
                break missingId;
            }

            id = R.id.tvPrayerTime;
            TextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerTime == null) {
                break missingId;
            }

            // The root is cast last, once all nine children are found. So an absent child is
            // reported before a root of the wrong type.
            return new LayoutPrayerWidgetBinding((RelativeLayout) rootView, conWeatherInfo, cpPbar,
                    imgSubLogo, imgTime, linProgressView, relContent, relLogo, tvPrayerName,
                    tvPrayerTime);
        }
        // getResourceName yields the package:type/entry form. A missing relLogo is reported as
        // "Missing required view with ID: <package>:id/relLogo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
