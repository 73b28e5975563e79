/*
 * Shows holidays in a RecyclerView, splitting each holiday's date string into separate day, month
 * and year texts beside its remarks. Each date is parsed three times with the pattern in inputDate
 * and reformatted with a different output pattern per field. update swaps in the caller's list and
 * redraws every row.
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

class HolidayListAdapter(activity: Activity, holidayList: ArrayList<HolidayItem>) :
    RecyclerView.Adapter<HolidayListAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<HolidayItem>? = holidayList
    private var mActivity = activity

    /**
     * Pattern every item's date string must follow for its fields to show.
     */
    private var inputDate = "yyyy-MM-dd"

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtDay: TextView? = v.findViewById(R.id.txtDay)
        var txtMonth: TextView? = v.findViewById(R.id.txtMonth)
        var txtYear: TextView? = v.findViewById(R.id.txtYear)
        var txtHolidayRemarks: TextView? = v.findViewById(R.id.txtHolidayRemarks)
    }

    fun update(holidayList: ArrayList<HolidayItem>) {
        mDataset = holidayList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.holiday_list_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Parses dateInput with the inputDate pattern and formats it with outputDate, both in the
     * default locale, making new formatters on each call. If parsing throws, the trace is printed
     * and an empty string comes back, leaving that field blank.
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
        val item = mDataset!!.get(position)
        // For a value in yyyy-MM-dd form, "dd" gives the two-digit day, "MMM" the short month name
        // in the default locale and "yyyy" the four-digit year.
        holder.txtDay!!.text = getFormatted(item.date, inputDate, "dd")
        holder.txtMonth!!.text = getFormatted(item.date, inputDate, "MMM")
        holder.txtYear!!.text = getFormatted(item.date, inputDate, "yyyy")
        holder.txtHolidayRemarks!!.text = item.remarks

    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }
}
