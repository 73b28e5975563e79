/*
 * Holds direct references to the terms screen's views: two image views, two text views and the
 * ConstraintLayout root. Callers either inflate the layout or pass an already inflated root to
 * bind. bind looks up each child by id and fails fast, naming the first id it cannot find.
 * Otherwise it returns a binding whose fields never change afterwards.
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

public final class ActivityTermsAndConditionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgBackArrow;

    public final AppCompatImageView imgTermsCondiIcon;

    /**
     * Not looked up by id. It is the root view cast, so it is the same object getRoot returns.
     */
    public final ConstraintLayout main;

    public final AppCompatTextView tvTermsCondition;

    public final AppCompatTextView tvTermsTitle;

    private ActivityTermsAndConditionBinding(ConstraintLayout rootView,
                                             AppCompatImageView imgBackArrow,
                                             AppCompatImageView imgTermsCondiIcon, ConstraintLayout main,
                                             AppCompatTextView tvTermsCondition, AppCompatTextView tvTermsTitle) {
        this.rootView = rootView;
        this.imgBackArrow = imgBackArrow;
        this.imgTermsCondiIcon = imgTermsCondiIcon;
        this.main = main;
        this.tvTermsCondition = tvTermsCondition;
        this.tvTermsTitle = tvTermsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs, while the parent still supplies layout params. The manual addView then attaches
        // it only when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the missing one.
        int id;
        // The labeled block is the success path. Any break skips the return and falls through to
        // the exception, with id still holding the missing view's id.
        missingId: {
            id = R.id.img_backArrow;
            AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgBackArrow == null) {
                break missingId;
            }

            id = R.id.img_termsCondiIcon;
            AppCompatImageView imgTermsCondiIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTermsCondiIcon == null) {
                break missingId;
            }

            // Assumes the root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after the two image lookups and before the text lookups.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvTerms_Condition;
            AppCompatTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsCondition == null) {
                break missingId;
            }

            id = R.id.tvTermsTitle;
            AppCompatTextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsTitle == null) {
                break missingId;
            }

            return new ActivityTermsAndConditionBinding((ConstraintLayout) rootView, imgBackArrow,
                    imgTermsCondiIcon, main, tvTermsCondition, tvTermsTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form. If tvTermsTitle is
        // absent, the message ends in id/tvTermsTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
