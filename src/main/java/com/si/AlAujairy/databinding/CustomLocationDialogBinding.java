/*
 * Binds the location dialog layout: a ConstraintLayout root with two buttons, an image and a
 * message text. inflate produces the root and bind resolves the four children by id, throwing on
 * the first one absent. Once constructed, the binding's fields are fixed, so callers reach both
 * buttons and the texts through the same references for the dialog's lifetime.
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

public final class CustomLocationDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnAllow;

    public final AppCompatButton btnCancel;

    public final AppCompatImageView imgSubLogo;

    public final AppCompatTextView tvSubMessage;

    private CustomLocationDialogBinding(ConstraintLayout rootView, AppCompatButton btnAllow,
                                        AppCompatButton btnCancel, AppCompatImageView imgSubLogo,
                                        AppCompatTextView tvSubMessage) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.imgSubLogo = imgSubLogo;
        this.tvSubMessage = tvSubMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout, not the parent, is returned and
        // bound. attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_location_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLocationDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the missing one.
        int id;
        // Any break skips the return and lands on the exception below, with id set to the view
        // just looked up. The check order is btnAllow, btnCancel, img_subLogo, tv_subMessage.
        missingId: {
            id = R.id.btnAllow;
            AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // img_subLogo and tv_subMessage are also looked up by CustomeDialogBinding. The search
            // is limited to this rootView, so the same id never resolves to the other dialog's
            // view.
            id = R.id.img_subLogo;
            AppCompatImageView imgSubLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSubLogo == null) {
                break missingId;
            }

            id = R.id.tv_subMessage;
            AppCompatTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubMessage == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here rather than a missing-view error.
            return new CustomLocationDialogBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
                    imgSubLogo, tvSubMessage);
        }
        // If btnCancel is the first absent view, the message ends in id/btnCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
