/*
 * Shows history entries in a RecyclerView, each row showing only the entry's happen_that_day text,
 * with a divider under every row but the last. update copies the given list into a new one, so
 * later changes to the caller's list do not reach the adapter. Binding logs each row's value and
 * catches any exception, printing it so one bad row does not stop the bind.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.si.AlAujairy.R
import com.si.AlAujairy.objects.HistoriesData

class HistoryListAdapter(activity: Activity, historyList: ArrayList<HistoriesData>) :
    RecyclerView.Adapter<HistoryListAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<HistoriesData>? = historyList
    private var mActivity = activity

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View? = v.findViewById(R.id.view)
        var txtHolidayDate: TextView? = v.findViewById(R.id.txtHolidayDate)
        var txtHolidayRemarks: TextView? = v.findViewById(R.id.txtHolidayRemarks)
    }

    /**
     * Building a fresh ArrayList lets any List, even a read-only one, be passed in.
     */
    fun update(historyList: List<HistoriesData>) {
        mDataset = ArrayList()
        mDataset!!.addAll(historyList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_history_item, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val data = mDataset!!.get(position)
            println("position--${position}---value---${data.happen_that_day}")
            // The date view is hidden on every row, so only the remarks show.
            holder.txtHolidayDate!!.visibility=View.GONE
            holder.txtHolidayRemarks!!.text = data.happen_that_day.toString()

            // With three items, position 2 hides its divider while positions 0 and 1 show it. Both
            // branches set visibility because holders are reused and would otherwise keep the last
            // row's state.
            if (position==mDataset!!.size-1) {
          holder.view!!.visibility=View.INVISIBLE

            }else{
                holder.view!!.visibility=View.VISIBLE
            }
            println("position--${position}---value123---${holder.txtHolidayRemarks!!.text}")
            // An empty listener makes the row clickable without any action.
            holder.itemView.setOnClickListener {
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }
}
