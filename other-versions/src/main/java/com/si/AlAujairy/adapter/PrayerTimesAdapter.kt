/*
 * Shows prayer names with their times in 12-hour form in a RecyclerView, using the custom prayer
 * time row layout. This adapter has no update method, so its list is fixed when it is built, and
 * it never changes row colours. When created it looks up the system AlarmManager through the
 * activity. Each row's holder also looks up an alarm image view next to the two text views.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.azan.astrologicalCalc.SimpleDate
import com.si.AlAujairy.R
import com.si.AlAujairy.objects.PrayerTimeObject

import java.text.SimpleDateFormat
import java.util.GregorianCalendar

class PrayerTimesAdapter(activity: Activity, prayerTimeList: ArrayList<PrayerTimeObject>)
    : RecyclerView.Adapter<PrayerTimesAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<PrayerTimeObject> = prayerTimeList
    private var mActivity: Activity = activity
    private var alarmMgr: AlarmManager?
    private var alarmIntent: PendingIntent? = null

    var isAlarm1Enabled: Boolean = false

    init {
        // The cast is to a nullable AlarmManager, so a null result from getSystemService is stored
        // as null and does not fail here.
        alarmMgr = mActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_prayer_time, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val prayer = mDataset[position]

        holder.txtPrayerTimeName.text = prayer.prayerName

        // Just now
        val calendar = GregorianCalendar()
        val date = SimpleDate(calendar)

        try {
            // Today's date is joined with prayerTime in HH:mm:ss form only so the string can be
            // parsed. For example, "05:30:00" is displayed as "05:30 AM" in an English locale, and
            // the date itself is never shown.
            val strTime = "${date.day}/${date.month}/${date.year} ${prayer.prayerTime}"
            val parserSDF = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val _date = parserSDF.parse(strTime)

            holder.txtPrayerTime.text   = SimpleDateFormat("hh:mm aaa").format(_date)
            val hours               = SimpleDateFormat("hh").format(_date).toString()
            val minutes             = SimpleDateFormat("mm").format(_date).toString()
            val seconds             = SimpleDateFormat("ss").format(_date).toString()
        }
        catch (ex: Exception){
            // A parse failure is only logged. The bind still finishes, and the prayer name was
            // already set before the try block.
            ex.printStackTrace()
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
        var imgAlarm = v.findViewById<ImageView>(R.id.imgAlarm)
        var txtPrayerTimeName = v.findViewById<TextView>(R.id.txtPrayerTimeName)
    }
}
