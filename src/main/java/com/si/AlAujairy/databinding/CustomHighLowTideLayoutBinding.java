/*
 * Binds the tide layout: a LinearLayout root holding two image views and eight text views, in two
 * parallel groups, one prefixed High and one not. inflate builds the layout and hands its root to
 * bind. bind resolves every child by id in a fixed order and throws on the first one missing, so a
 * returned binding always has all ten fields set. The fields are public and final: callers read
 * and fill the views through them and cannot swap them out.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class CustomHighLowTideLayoutBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, not a ConstraintLayout, and getRoot returns this narrower
     * type.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView imgHighTide;

    public final AppCompatImageView imgTide;

    /**
     * The four High-prefixed text views mirror tvPlaceTitle, tvTideDayTime, tvTideInfo and
     * tvTideNightTime one for one.
     */
    public final AppCompatTextView tvHighPlaceTitle;

    public final AppCompatTextView tvHighTideDayTime;

    public final AppCompatTextView tvHighTideInfo;

    public final AppCompatTextView tvHighTideNightTime;

    public final AppCompatTextView tvPlaceTitle;

    public final AppCompatTextView tvTideDayTime;

    public final AppCompatTextView tvTideInfo;

    public final AppCompatTextView tvTideNightTime;

    private CustomHighLowTideLayoutBinding(LinearLayout rootView,
                                           AppCompatImageView imgHighTide,
                                           AppCompatImageView imgTide,
                                           AppCompatTextView tvHighPlaceTitle,
                                           AppCompatTextView tvHighTideDayTime,
                                           AppCompatTextView tvHighTideInfo,
                                           AppCompatTextView tvHighTideNightTime,
                                           AppCompatTextView tvPlaceTitle,
                                           AppCompatTextView tvTideDayTime,
                                           AppCompatTextView tvTideInfo,
                                           AppCompatTextView tvTideNightTime) {
        this.rootView = rootView;
        this.imgHighTide = imgHighTide;
        this.imgTide = imgTide;
        this.tvHighPlaceTitle = tvHighPlaceTitle;
        this.tvHighTideDayTime = tvHighTideDayTime;
        this.tvHighTideInfo = tvHighTideInfo;
        this.tvHighTideNightTime = tvHighTideNightTime;
        this.tvPlaceTitle = tvPlaceTitle;
        this.tvTideDayTime = tvTideDayTime;
        this.tvTideInfo = tvTideInfo;
        this.tvTideNightTime = tvTideNightTime;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomHighLowTideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomHighLowTideLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not the parent.
        // The parent is still used for layout params. With attachToParent true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.custom_high_low_tide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomHighLowTideLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the missing one.
        int id;
        // Lookups run in alphabetical order of field name and stop at the first miss. If both
        // tvTideInfo and tvTideNightTime are absent, the exception names only tvTideInfo.
        missingId: {
            id = R.id.imgHighTide;
            // findChildViewById returns null when no descendant carries the id. If a view with
            // that id has a different type, the assignment throws ClassCastException instead.
            AppCompatImageView imgHighTide = ViewBindings.findChildViewById(rootView, id);
            if (imgHighTide == null) {
                break missingId;
            }

            id = R.id.imgTide;
            AppCompatImageView imgTide = ViewBindings.findChildViewById(rootView, id);
            if (imgTide == null) {
                break missingId;
            }

            id = R.id.tvHighPlaceTitle;
            AppCompatTextView tvHighPlaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHighPlaceTitle == null) {
                break missingId;
            }

            id = R.id.tvHighTideDayTime;
            AppCompatTextView tvHighTideDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideDayTime == null) {
                break missingId;
            }

            id = R.id.tvHighTideInfo;
            AppCompatTextView tvHighTideInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideInfo == null) {
                break missingId;
            }

            id = R.id.tvHighTideNightTime;
            AppCompatTextView tvHighTideNightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTideNightTime == null) {
                break missingId;
            }

            id = R.id.tvPlaceTitle;
            AppCompatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceTitle == null) {
                break missingId;
            }

            id = R.id.tvTideDayTime;
            AppCompatTextView tvTideDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTideDayTime == null) {
                break missingId;
            }

            id = R.id.tvTideInfo;
            AppCompatTextView tvTideInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTideInfo == null) {
                break missingId;
            }

            id = R.id.tvTideNightTime;
            AppCompatTextView tvTideNightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTideNightTime == null) {
                break missingId;
            }

            // The cast is the only check on the root type. A root that is not a LinearLayout
            // passes all ten lookups and then throws ClassCastException here.
            return new CustomHighLowTideLayoutBinding((LinearLayout) rootView, imgHighTide, imgTide,
                    tvHighPlaceTitle, tvHighTideDayTime, tvHighTideInfo, tvHighTideNightTime,
                    tvPlaceTitle, tvTideDayTime, tvTideInfo, tvTideNightTime);
        }
        // Reached only through a break, so id is the first missing view's id. getResourceName
        // gives its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
