/*
 * Wraps the splash screen layout, whose only bound view is its ConstraintLayout root. Both inflate
 * overloads end in bind, which casts that root and stores it twice, as rootView and as main.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.si.AlAujairy.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so main and getRoot return one view.
     */
    public final ConstraintLayout main;

    private ActivitySplashBinding(ConstraintLayout rootView, ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // done by hand below so that root stays the inflated layout rather than the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the view is a ConstraintLayout.
        ConstraintLayout main = (ConstraintLayout)rootView;

        return new ActivitySplashBinding((ConstraintLayout)rootView, main);
    }
}
