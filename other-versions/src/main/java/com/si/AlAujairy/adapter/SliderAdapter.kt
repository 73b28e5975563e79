/*
 * Pages through event images in a ViewPager. Each page is an inflated slide view whose image Glide
 * loads from the item's eventImage, with the logo drawable shown until the image arrives. The page
 * view is also the key object, so instantiateItem, destroyItem and isViewFromObject all work on
 * the same view.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.si.AlAujairy.R
import com.si.AlAujairy.objects.EventImagesObject

class SliderAdapter(
        activity: Activity,
        myDataset: List<EventImagesObject>)
    : PagerAdapter() {

    private var mDataset: List<EventImagesObject> = myDataset
    private var mActivity: Activity = activity

    override fun getCount(): Int {
        return mDataset.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val layoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent, so the layout root's own layout attributes are not
        // applied. The pager adds the view itself below.
        val view = layoutInflater.inflate(R.layout.custom_slider_item, null)

        val imgSlideView = view.findViewById(R.id.imgSlide) as ImageView

        Glide.with(mActivity)
                .applyDefaultRequestOptions(RequestOptions())
                .load(mDataset[position].eventImage)
                .placeholder(R.drawable.logo)
                .into(imgSlideView)

        (container as ViewPager).addView(view, 0)
        // Returning the view makes it the key that ViewPager later hands to isViewFromObject and
        // destroyItem.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * Comparing by identity works because the key and the page view are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
