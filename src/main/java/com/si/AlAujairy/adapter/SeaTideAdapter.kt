/*
 * Binds a list of tide entries to RecyclerView rows. Each row shows a low-tide and a high-tide
 * block, each with an image, title, day and night readings and a place name. onBindViewHolder
 * fills both blocks from one TideItem, and update replaces the list and rebinds every row.
 */
package com.si.AlAujairy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.databinding.CustomHighLowTideLayoutBinding
import com.si.AlAujairy.models.TideItem
import java.util.ArrayList

class SeaTideAdapter(
    private val context: Context, private var tideItemList: ArrayList<TideItem>
) : RecyclerView.Adapter<SeaTideAdapter.SeaViewHolder>() {

    inner class SeaViewHolder(val binding: CustomHighLowTideLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeaViewHolder {
        val binding =
            CustomHighLowTideLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tideItemList.size;
    }

    /**
     * The lint check is suppressed because the time, height and unit texts are joined in code
     * rather than through a formatted resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SeaViewHolder, position: Int) {
        val tideItem = tideItemList[position]
        holder.binding.apply {
            // Both image ids are unwrapped with !!, so a TideItem without an image id throws
            // during bind.
            imgTide.setImageResource(tideItem.lowest_tide_image!!)
            tvTideInfo.text = tideItem.lowest_tide_title
            // Each reading is the time, a space, the height, a space and the str_m string. A day
            // time of "06:10" with height "1.2" reads "06:10 1.2 " followed by that string.
            tvTideDayTime.text =
                tideItem.lowest_tide_daytime + " " + tideItem.lowest_tide_dayhight + " ${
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
                tideItem.highest_tide_daytime + " " + tideItem.highest_tide_dayhight + " ${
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
    }

    /**
     * The field now points at the new list, and notifyDataSetChanged rebinds every row from it.
     */
    fun update(list: ArrayList<TideItem>) {
        this.tideItemList = list
        notifyDataSetChanged()
    }


}
