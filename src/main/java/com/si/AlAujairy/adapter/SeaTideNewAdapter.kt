/*
 * Shows tide entries as ViewPager pages, one TideItem per page, using the same low and high tide
 * layout as the list adapter. instantiateItem inflates a fresh page, fills it and adds it to the
 * container. It returns the page view itself as the key, and isViewFromObject and destroyItem rely
 * on that key being the view. updateList swaps the list and notifies the pager.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.si.AlAujairy.R
import com.si.AlAujairy.databinding.CustomHighLowTideLayoutBinding
import com.si.AlAujairy.models.TideItem

class SeaTideNewAdapter(
    private val context: Context, private var tideItemList: List<TideItem>
) : PagerAdapter() {

    override fun getCount(): Int {
        return tideItemList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check is enough because instantiateItem returns the root view as the page
        // object.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes a page the pager no longer keeps; the cast holds because every key is an
        // inflated root view.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, since the view is added to the container by hand further
        // down.
        val binding =
            CustomHighLowTideLayoutBinding.inflate(LayoutInflater.from(context), container, false)

        val view = binding.root
        val tideItem = tideItemList[position]

        binding.apply {
            imgTide.setImageResource(tideItem.lowest_tide_image!!)
            tvTideInfo.text = tideItem.lowest_tide_title
            // Day readings put two spaces between time and height, while night readings use one.
            // Otherwise each text is the time, the height and the str_m string.
            tvTideDayTime.text =
                tideItem.lowest_tide_daytime + "  " + tideItem.lowest_tide_dayhight + " ${
                    context.getString(
                        R.string.str_m
                    )
                }"
            tvTideNightTime.text =
                tideItem.lowest_tide_nighttime + " " + tideItem.lowest_tide_nighthight + " ${
                    context.getString(
                        R.string.str_m
                    )
                }"
            tvPlaceTitle.text = tideItem.lowest_tide_place

            imgHighTide.setImageResource(tideItem.highest_tide_image!!)
            tvHighTideInfo.text = tideItem.highest_tide_title
            tvHighTideDayTime.text =
                tideItem.highest_tide_daytime + "  " + tideItem.highest_tide_dayhight + " ${
                    context.getString(
                        R.string.str_m
                    )
                }"
            tvHighTideNightTime.text =
                tideItem.highest_tide_nighttime + " " + tideItem.highest_tide_nighthight + " ${
                    context.getString(
                        R.string.str_m
                    )
                }"
            tvHighPlaceTitle.text = tideItem.highest_tide_place


        }

        // Appended to the container; the pager keeps its own page order, so a child index that
        // may exceed the current child count is not needed.
        container.addView(view)
        // This view is the key the pager later passes to isViewFromObject and destroyItem.
        return view
    }

    /**
     * getCount reads the new list, so the page count follows it after the notify.
     */
    fun updateList(list: List<TideItem>) {
        this.tideItemList = list
        notifyDataSetChanged()
    }
}
