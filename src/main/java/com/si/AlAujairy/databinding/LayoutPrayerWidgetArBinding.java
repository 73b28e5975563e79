/*
 * Gives callers typed, final references to the views of the layout_prayer_widget_ar layout. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind resolves nine
 * required children by id in a fixed order, then either builds the holder or throws naming the
 * first missing id. Its ids, field types and lookup order match LayoutPrayerWidgetBinding one for
 * one; the two differ only in the layout resource they inflate. So each layout must keep those ids
 * on views of the same types.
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

public final class LayoutPrayerWidgetArBinding implements ViewBinding {
    /**
     * bind does not look this up by id. It stores the view it was given, cast to RelativeLayout,
     * and getRoot returns it.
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

    private LayoutPrayerWidgetArBinding(@NonNull RelativeLayout rootView,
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
    public static LayoutPrayerWidgetArBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrayerWidgetArBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params for it without attaching. The explicit
        // addView below then attaches the root, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_prayer_widget_ar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only a fully populated holder. A missing child id throws NullPointerException, and a
     * root that is not a RelativeLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutPrayerWidgetArBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.con_weather_info;
            LinearLayout conWeatherInfo = ViewBindings.findChildViewById(rootView, id);
            if (conWeatherInfo == null) {
                break missingId;
            }

            id = R.id.cp_pbar;
            // findChildViewById is generic, so if the view with this id is not a ProgressBar, the
            // cast in this assignment throws ClassCastException instead of breaking out of the
            // block.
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

            // The root is cast only here, after all nine lookups succeed. So a missing child is
            // reported before a wrong root type would be.
            return new LayoutPrayerWidgetArBinding((RelativeLayout) rootView, conWeatherInfo, cpPbar,
                    imgSubLogo, imgTime, linProgressView, relContent, relLogo, tvPrayerName,
                    tvPrayerTime);
        }
        // For example, if tvPrayerTime is absent, every earlier lookup succeeds and the message
        // reads "Missing required view with ID: <package>:id/tvPrayerTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
