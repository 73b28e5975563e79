/*
 * Lists prayer names with their times in a RecyclerView, turning each stored time string into a
 * 12-hour display. The row whose item is marked as next is coloured with the app's red and every
 * other row is white. The adapter keeps the list by reference, and update swaps the list and
 * redraws all rows. MyViewHolder looks up the two text views each row uses.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.azan.astrologicalCalc.SimpleDate
import com.si.AlAujairy.R
import com.si.AlAujairy.objects.PrayerTimeObject

import java.text.SimpleDateFormat
import java.util.GregorianCalendar

class PrayerListAdapter(activity: Activity, prayerTimeList: ArrayList<PrayerTimeObject>)
    : RecyclerView.Adapter<PrayerListAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<PrayerTimeObject> = prayerTimeList
    private var mActivity: Activity = activity

    fun update(prayerTimeList: ArrayList<PrayerTimeObject>){
        this.mDataset = prayerTimeList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.prayer_time_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val prayer = mDataset[position]

        holder.txtPrayerTimeName.text = prayer.prayerName

        // Just now
        val calendar = GregorianCalendar()
        // Today's date only gives the parser a full date. The day never reaches the screen; only
        // the time of day is shown.
        val date = SimpleDate(calendar)

        try {
            // prayerTime must be in HH:mm:ss form to match the parser pattern. For example,
            // "13:05:00" parses and is then formatted as "01:05 PM" in an English locale.
            val strTime = "${date.day}/${date.month}/${date.year} ${prayer.prayerTime}"
            val parserSDF = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val _date = parserSDF.parse(strTime)

            holder.txtPrayerTime.text   = SimpleDateFormat("hh:mm aaa").format(_date)
            val hours               = SimpleDateFormat("hh").format(_date).toString()
            val minutes             = SimpleDateFormat("mm").format(_date).toString()
            val seconds             = SimpleDateFormat("ss").format(_date).toString()
        }
        catch (ex: Exception){
            // When parsing fails, the stack trace is printed and the time text is not set during
            // this bind.
            ex.printStackTrace()
        }

        // isNext must be non-null for every item. Both branches set both colours, so a recycled
        // holder never keeps the red from an earlier bind.
        if(prayer.isNext!!){
            holder.txtPrayerTime.setTextColor(mActivity.resources.getColor(R.color.app_red))
            holder.txtPrayerTimeName.setTextColor(mActivity.resources.getColor(R.color.app_red))
        }
        else{
            holder.txtPrayerTime.setTextColor(mActivity.resources.getColor(R.color.white))
            holder.txtPrayerTimeName.setTextColor(mActivity.resources.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtPrayerTime = v.findViewById<TextView>(R.id.txtPrayerTime)
        var txtPrayerTimeName = v.findViewById<TextView>(R.id.txtPrayerTimeName)
    }
}
