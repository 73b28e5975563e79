/*
 * Lists holidays with their name and date, styling the first row as the upcoming one. The style
 * depends on position, not on item data. Whatever item sits at index 0 of the list, whether it
 * came from the constructor or from update, gets the white card, primary-colored text and the
 * visible upcoming label. update replaces the list and redraws all rows.
 */
package com.si.AlAujairy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.databinding.ItemHolidaysBinding
import com.si.AlAujairy.objects.HolidaysResponse

class HolidayAdapter(
    private val context: Context,private var holidayList: List<HolidaysResponse.Item>) :
    RecyclerView.Adapter<HolidayAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemHolidaysBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
       val binding = ItemHolidaysBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return holidayList.size
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = holidayList[position]

        holder.binding.tvHolidayName.text = item.officialHoliday
        holder.binding.tvHolidayDate.text = item.georgianDate
        // Only index 0 is highlighted. In a list of three, rows 1 and 2 get the main background
        // and white text, and the else branch also resets any recycled holder that was last bound
        // at index 0.
        if (position == 0) {
            holder.binding.itemCardHolidays.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
            holder.binding.tvHolidayName.setTextColor(ContextCompat.getColor(context,R.color.AppPrimaryColor))
            holder.binding.tvHolidayDate.setTextColor(ContextCompat.getColor(context,R.color.AppPrimaryColor))
            holder.binding.tvUpcoming.visibility = View.VISIBLE
            holder.binding.tvUpcoming.setTextColor(ContextCompat.getColor(context,R.color.AppPrimaryColor))
        } else {
            holder.binding.itemCardHolidays.setBackgroundColor(ContextCompat.getColor(context,R.color.MainBackPrimaryColor))
            holder.binding.tvHolidayName.setTextColor(ContextCompat.getColor(context,R.color.white))
            holder.binding.tvHolidayDate.setTextColor(ContextCompat.getColor(context,R.color.white))
            // INVISIBLE rather than GONE keeps the label's space in the layout while hiding it.
            holder.binding.tvUpcoming.visibility = View.INVISIBLE
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<HolidaysResponse.Item>) {
        holidayList = list
        // A full redraw is needed because the highlight is chosen by index, so whatever item now
        // sits at index 0 must be rebound with the upcoming style.
        notifyDataSetChanged()
    }
}
