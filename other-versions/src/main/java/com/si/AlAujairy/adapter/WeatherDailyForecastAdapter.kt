/*
 * Feeds a RecyclerView one row per daily forecast item, showing the rounded maximum and minimum
 * temperatures, day and night icons loaded through Glide, a month date and a weekday. The list is
 * held by reference, and updateDailyForecast replaces it whole. The adapter is then notified, and
 * the layout manager binds every visible row again through onBindViewHolder.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.BaseActivity
import com.si.AlAujairy.R
import com.si.AlAujairy.objects.DailyForecastsItem

import kotlin.math.roundToInt

/**
 * The activity is kept for Glide requests, so image loads follow its lifecycle. The list passed in
 * becomes the dataset itself, not a copy.
 */
class WeatherDailyForecastAdapter(activity: Activity, dayForecastList:ArrayList<DailyForecastsItem>) : RecyclerView.Adapter<WeatherDailyForecastAdapter.MyViewHolder>() {

    private var mDataset = dayForecastList
    private var mActivity = activity
    /**
     * Each row's views are looked up once when the holder is created, so binding only sets text
     * and images. Every id must exist in row_daily_forecast_layout, or assigning the result to
     * these non-null properties fails when the holder is built.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val rowDailyForecastLayout:LinearLayout = v.findViewById(R.id.rowDailyForecastLayout)
        val tvDailyForecastDate:TextView = v.findViewById(R.id.tvDailyForecastDate)
        val tvDailyForecastDayTemp:TextView = v.findViewById(R.id.tvDailyForecastDayTemp)
        val tvDailyForecastNightTemp:TextView = v.findViewById(R.id.tvDailyForecastNightTemp)
        val ivDailyForecastDayIcon:ImageView = v.findViewById(R.id.ivDailyForecastDayIcon)
        val ivDailyForecastNightIcon:ImageView = v.findViewById(R.id.ivDailyForecastNightIcon)
        val tvDailyForecastWeekDay:TextView = v.findViewById(R.id.tvDailyForecastWeekDay)
    }

    /**
     * Replaces the dataset and redraws all rows. The argument must be an ArrayList at runtime,
     * because the cast throws ClassCastException otherwise. Later changes to that list show up
     * here because it is not copied.
     */
    fun updateDailyForecast(dayForecastList:List<DailyForecastsItem>){
        mDataset = dayForecastList as ArrayList<DailyForecastsItem>
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDailyForecastAdapter.MyViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_daily_forecast_layout, parent, false)
        // create ViewHolder

        return MyViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every field used below is unwrapped with !!, so a missing temperature, icon or date
        // throws NullPointerException during binding instead of leaving the row blank.
        val responseItem = mDataset[position]
        // roundToInt rounds ties toward positive infinity, so a maximum of 23.5 shows as 24 and
        // -2.5 shows as -2. A NaN value throws.
        holder.tvDailyForecastDayTemp.text = "${responseItem.temperature!!.maximum!!.value!!.roundToInt()}\u02DA"
        holder.tvDailyForecastNightTemp.text = "${responseItem.temperature!!.minimum!!.value!!.roundToInt()}\u02DA"
        // Both icon values pass through BaseActivity.getImageFormat before Glide loads them into
        // the row.
        Glide.with(mActivity).load(BaseActivity.getImageFormat(responseItem.day!!.icon!!)).into(holder.ivDailyForecastDayIcon)
        Glide.with(mActivity).load(BaseActivity.getImageFormat(responseItem.night!!.icon!!)).into(holder.ivDailyForecastNightIcon)
        // The same date value feeds both the month-date field and the weekday field, each
        // converted with toString.
        holder.tvDailyForecastDate.text = BaseActivity.getWeatherMonthdate(responseItem.date!!).toString()
        holder.tvDailyForecastWeekDay.text = BaseActivity.getWeekDay(responseItem.date!!).toString()
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = mDataset.size
}
