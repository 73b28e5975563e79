/*
 * Binds the agriculture fragment's layout: a ConstraintLayout root holding sixteen views. Among
 * them are a search field with a clear icon, two lists with their containers, titles and images, a
 * banner, a swipe-to-refresh container, a shimmer placeholder and a spinner. inflate builds the
 * layout and bind resolves each of the sixteen children by id, in alphabetical order of field
 * name, throwing on the first that is missing. The resulting binding holds final references, so
 * any view a caller needs to show, hide or fill is reached through these fields.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.si.AlAujairy.R;

public final class FragmentAgricultureBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. There is no public alias for it like the main
     * field in the splash and terms bindings.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView cropsImg;

    public final AppCompatEditText edtSearch;

    public final AppCompatImageView imgBanner;

    public final AppCompatImageView imgClear;

    public final LinearLayout llAgriculture;

    public final LinearLayout llCrops;

    public final LinearLayout llPalms;

    public final SpinKitView mProgressbar;

    public final AppCompatImageView palmsImg;

    public final RecyclerView recCrops;

    public final RecyclerView recPalms;

    public final RelativeLayout relSearch;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Found as a descendant like any other view, not used as the root. The root is still the
     * ConstraintLayout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final AppCompatTextView tvCropTitle;

    public final AppCompatTextView tvPalmsTitle;

    private FragmentAgricultureBinding(ConstraintLayout rootView, AppCompatImageView cropsImg,
                                       AppCompatEditText edtSearch, AppCompatImageView imgBanner,
                                       AppCompatImageView imgClear, LinearLayout llAgriculture,
                                       LinearLayout llCrops, LinearLayout llPalms, SpinKitView mProgressbar,
                                       AppCompatImageView palmsImg, RecyclerView recCrops, RecyclerView recPalms,
                                       RelativeLayout relSearch, ShimmerFrameLayout shimmerLayout,
                                       SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView tvCropTitle,
                                       AppCompatTextView tvPalmsTitle) {
        this.rootView = rootView;
        this.cropsImg = cropsImg;
        this.edtSearch = edtSearch;
        this.imgBanner = imgBanner;
        this.imgClear = imgClear;
        this.llAgriculture = llAgriculture;
        this.llCrops = llCrops;
        this.llPalms = llPalms;
        this.mProgressbar = mProgressbar;
        this.palmsImg = palmsImg;
        this.recCrops = recCrops;
        this.recPalms = recPalms;
        this.relSearch = relSearch;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCropTitle = tvCropTitle;
        this.tvPalmsTitle = tvPalmsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAgricultureBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgricultureBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects. The
        // parent only supplies layout params. attachToParent true attaches by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_agriculture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgricultureBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the missing one.
        int id;
        // Each lookup returns null when no descendant has the id, and a break then jumps to the
        // exception with id still set. A view found with the right id but a different type, such
        // as a plain ImageView under mProgressbar, throws ClassCastException at its assignment
        // instead.
        missingId: {
            id = R.id.crops_img;
            AppCompatImageView cropsImg = ViewBindings.findChildViewById(rootView, id);
            if (cropsImg == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.imgClear;
            AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            // Containers are checked like leaf views. A missing ll_agriculture, ll_crops or
            // ll_palms fails bind even if the views inside it are found.
            id = R.id.ll_agriculture;
            LinearLayout llAgriculture = ViewBindings.findChildViewById(rootView, id);
            if (llAgriculture == null) {
                break missingId;
            }

            id = R.id.ll_crops;
            LinearLayout llCrops = ViewBindings.findChildViewById(rootView, id);
            if (llCrops == null) {
                break missingId;
            }

            id = R.id.ll_palms;
            LinearLayout llPalms = ViewBindings.findChildViewById(rootView, id);
            if (llPalms == null) {
                break missingId;
            }

            id = R.id.mProgressbar;
            SpinKitView mProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressbar == null) {
                break missingId;
            }

            id = R.id.palms_img;
            AppCompatImageView palmsImg = ViewBindings.findChildViewById(rootView, id);
            if (palmsImg == null) {
                break missingId;
            }

            id = R.id.recCrops;
            RecyclerView recCrops = ViewBindings.findChildViewById(rootView, id);
            if (recCrops == null) {
                break missingId;
            }

            id = R.id.recPalms;
            RecyclerView recPalms = ViewBindings.findChildViewById(rootView, id);
            if (recPalms == null) {
                break missingId;
            }

            id = R.id.relSearch;
            RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
            if (relSearch == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_cropTitle;
            AppCompatTextView tvCropTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCropTitle == null) {
                break missingId;
            }

            id = R.id.tv_palmsTitle;
            AppCompatTextView tvPalmsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPalmsTitle == null) {
                break missingId;
            }

            // The root cast runs only after all sixteen lookups succeed. A root that is not a
            // ConstraintLayout surfaces as ClassCastException here, not as a missing-view error.
            return new FragmentAgricultureBinding((ConstraintLayout) rootView, cropsImg, edtSearch,
                    imgBanner, imgClear, llAgriculture, llCrops, llPalms, mProgressbar, palmsImg,
                    recCrops, recPalms, relSearch, shimmerLayout, swipeRefreshLayout, tvCropTitle,
                    tvPalmsTitle);
        }
        // Names only the first missing view. If tv_cropTitle and tv_palmsTitle are both absent,
        // the message ends in id/tv_cropTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
