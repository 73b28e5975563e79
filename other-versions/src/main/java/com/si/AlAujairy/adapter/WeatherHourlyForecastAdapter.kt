/*
 * Feeds a RecyclerView one row per hourly forecast item, showing the rounded temperature, a time
 * from get24hourDate, a Glide-loaded icon and the relative humidity. The dataset is held by
 * reference. updateHourlyForecast replaces it and notifies the adapter, so every visible row is
 * bound again through onBindViewHolder.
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
import com.si.AlAujairy.objects.DailyForecastObjectItem

import kotlin.math.roundToInt

/**
 * Keeps the activity for Glide loads so they follow its lifecycle. The given list is used directly
 * as the dataset, without copying.
 */
class WeatherHourlyForecastAdapter(activity: Activity, hourlyForecastList:ArrayList<DailyForecastObjectItem>) : RecyclerView.Adapter<WeatherHourlyForecastAdapter.MyViewHolder>() {

    private var mDataset = hourlyForecastList
    private var mActivity = activity
    /**
     * The ids looked up here must exist in row_hourly_forecast_layout, or assigning the result to
     * these non-null properties fails when the holder is built.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val rowHourlyForecastLayout:LinearLayout = v.findViewById(R.id.rowHourlyForecastLayout)
        val tvHourlyForecastTime:TextView = v.findViewById(R.id.tvHourlyForecastTime)
        val tvHourlyForecastHumidity:TextView = v.findViewById(R.id.tvHourlyForecastHumidity)
        val tvHourlyForecastTemperature:TextView = v.findViewById(R.id.tvHourlyForecastTemperature)
        val ivHourlyForecastIcon:ImageView = v.findViewById(R.id.ivHourlyForecastIcon)
    }

    /**
     * Swaps in a new list and redraws every row. A list that is not an ArrayList at runtime makes
     * the cast throw ClassCastException.
     */
    fun updateHourlyForecast(hourlyForecastList:List<DailyForecastObjectItem>){
        mDataset = hourlyForecastList as ArrayList<DailyForecastObjectItem>
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherHourlyForecastAdapter.MyViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_hourly_forecast_layout, parent, false)
        // create ViewHolder

        return MyViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // temperature, its value, dateTime and weatherIcon are unwrapped with !!, so a null in any
        // of them throws NullPointerException during binding.
        val responseItem = mDataset[position]
        // roundToInt rounds ties upward, so 18.5 shows as 19.
        holder.tvHourlyForecastTemperature.text = "${responseItem.temperature!!.value!!.roundToInt()}\u02DA"
        holder.tvHourlyForecastTime.text = BaseActivity.get24hourDate(responseItem.dateTime!!).toString()
        Glide.with(mActivity).load(BaseActivity.getImageFormat(responseItem.weatherIcon!!)).into(holder.ivHourlyForecastIcon)
        // Humidity goes through a plain string template with no unwrap and no unit, so it shows
        // whatever the item holds.
        holder.tvHourlyForecastHumidity.text = "${responseItem.relativeHumidity}"
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = mDataset.size
}
