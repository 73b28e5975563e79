/*
 * Binds a dialog layout with one submit button, an image, a title and a message under a
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the four children by id in order and throws on the first missing one. A successful
 * binding therefore always holds all four views, and its public final fields are how callers set
 * the title, the message and the button's behaviour.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class CustomeDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnSubmit;

    public final AppCompatImageView imgSubLogo;

    public final AppCompatTextView tvDialogTitle;

    public final AppCompatTextView tvSubMessage;

    private CustomeDialogBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
                                 AppCompatImageView imgSubLogo, AppCompatTextView tvDialogTitle,
                                 AppCompatTextView tvSubMessage) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgSubLogo = imgSubLogo;
        this.tvDialogTitle = tvDialogTitle;
        this.tvSubMessage = tvSubMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind requires.
        // The addView below attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.custome_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomeDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the missing one.
        int id;
        // The block exits either through the return or through a break to the exception. id always
        // holds the view being checked, so the first missing one in order btn_Submit, img_subLogo,
        // tv_dialogTitle, tv_subMessage is reported.
        missingId: {
            id = R.id.btn_Submit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_subLogo;
            AppCompatImageView imgSubLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSubLogo == null) {
                break missingId;
            }

            id = R.id.tv_dialogTitle;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_subMessage;
            AppCompatTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubMessage == null) {
                break missingId;
            }

            // The root is cast after all lookups. A non-ConstraintLayout root throws
            // ClassCastException here instead of a missing-view error.
            return new CustomeDialogBinding((ConstraintLayout) rootView, btnSubmit, imgSubLogo,
                    tvDialogTitle, tvSubMessage);
        }
        // For a missing tv_dialogTitle, the message ends in id/tv_dialogTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
