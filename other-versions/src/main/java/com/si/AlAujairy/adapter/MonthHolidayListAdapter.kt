/*
 * Lists holidays in a RecyclerView using the custom_holiday_item row layout, where each row shows
 * the holiday's day, month and year as separate texts beside its remarks. All three come from the
 * same date string, parsed with inputDate and reformatted once per field by getFormatted. The list
 * is held by reference and replaced by update, which rebinds all rows.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.si.AlAujairy.R
import com.si.AlAujairy.objects.HolidayItem

import java.text.SimpleDateFormat

class MonthHolidayListAdapter(activity: Activity, holidayList: ArrayList<HolidayItem>) :
    RecyclerView.Adapter<MonthHolidayListAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<HolidayItem>? = holidayList
    private var mActivity = activity

    /**
     * A date not matching this pattern leaves all three date fields of its row empty.
     */
    private var inputDate = "yyyy-MM-dd"

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtMonth: TextView? = v.findViewById(R.id.txtMonth)
        var txtDay: TextView? = v.findViewById(R.id.txtDay)
        var txtYear: TextView? = v.findViewById(R.id.txtYear)
        var txtHolidayRemarks: TextView? = v.findViewById(R.id.txtHolidayRemarks)
    }

    fun update(holidayList: ArrayList<HolidayItem>) {
        mDataset = holidayList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_holiday_item, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Makes new SimpleDateFormat instances per call in the default locale; a parse failure prints
     * its trace and returns an empty string instead of throwing.
     */
    fun getFormatted(dateInput: String, inputDate: String, outputDate: String): String {
        val inputFormat = SimpleDateFormat(inputDate)
        val outputFormat = SimpleDateFormat(outputDate)
        try {
            val oldDate = inputFormat.parse(dateInput)
            return outputFormat.format(oldDate)

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each bind parses the date three times, once per output pattern, giving the two-digit
        // day, the short month name and the four-digit year.
        val item = mDataset!!.get(position)
        holder.txtDay!!.text = getFormatted(item.date, inputDate, "dd")
        holder.txtMonth!!.text = getFormatted(item.date, inputDate, "MMM")
        holder.txtYear!!.text = getFormatted(item.date, inputDate, "yyyy")
        // Remarks are shown as stored, with no formatting.
        holder.txtHolidayRemarks!!.text = item.remarks

    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }
}
