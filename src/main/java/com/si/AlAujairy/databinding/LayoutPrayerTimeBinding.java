/*
 * Gives callers typed, final references to the views of the layout_prayer_time card, so they need
 * no further id lookups. Both inflate overloads build the tree from that layout and pass its root
 * to bind. bind resolves each required child by id in a fixed order, then either builds the holder
 * or throws an exception naming the first id it could not find. The private constructor sets every
 * field once, so a holder reflects the views that existed when bind ran.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.AlAujairy.R;

public final class LayoutPrayerTimeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the view it was given, which is the same object
     * stored in cardViewPrayer.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardImgSun;

    @NonNull
    public final CardView cardViewPrayer;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final AppCompatImageView imgPrayer;

    @NonNull
    public final AppCompatTextView tvPrayerName;

    @NonNull
    public final AppCompatTextView tvRemainingTime;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTimeToAthan;

    private LayoutPrayerTimeBinding(@NonNull CardView rootView, @NonNull CardView cardImgSun,
            @NonNull CardView cardViewPrayer, @NonNull Guideline guideline1,
            @NonNull AppCompatImageView imgPrayer, @NonNull AppCompatTextView tvPrayerName,
            @NonNull AppCompatTextView tvRemainingTime, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTimeToAthan) {
        this.rootView = rootView;
        this.cardImgSun = cardImgSun;
        this.cardViewPrayer = cardViewPrayer;
        this.guideline1 = guideline1;
        this.imgPrayer = imgPrayer;
        this.tvPrayerName = tvPrayerName;
        this.tvRemainingTime = tvRemainingTime;
        this.tvTime = tvTime;
        this.tvTimeToAthan = tvTimeToAthan;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached and gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Attaching is
        // left to the addView call below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_prayer_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a holder with every field set or throws. A missing child id gives a
     * NullPointerException, and a root that is not a CardView gives a ClassCastException.
     */
    @NonNull
    public static LayoutPrayerTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.card_img_sun;
            CardView cardImgSun = ViewBindings.findChildViewById(rootView, id);
            if (cardImgSun == null) {
                break missingId;
            }

            // There is no lookup here: the root itself is cast and used. The cast comes after the
            // card_img_sun check but before the rest, so a non-CardView root that has card_img_sun
            // fails with ClassCastException before the later ids are checked.
            CardView cardViewPrayer = (CardView) rootView;

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.imgPrayer;
            AppCompatImageView imgPrayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayer == null) {
                break missingId;
            }

            id = R.id.tv_prayer_name;
            AppCompatTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerName == null) {
                break missingId;
            }

            id = R.id.tv_remaining_time;
            AppCompatTextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeToAthan;
            AppCompatTextView tvTimeToAthan = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToAthan == null) {
                break missingId;
            }

            return new LayoutPrayerTimeBinding((CardView) rootView, cardImgSun, cardViewPrayer,
                    guideline1, imgPrayer, tvPrayerName, tvRemainingTime, tvTime, tvTimeToAthan);
        }
        // getResourceName returns the full package:type/entry name. If tv_time is absent, the
        // message reads "Missing required view with ID: <package>:id/tv_time", and the ids checked
        // after it are never looked at.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
