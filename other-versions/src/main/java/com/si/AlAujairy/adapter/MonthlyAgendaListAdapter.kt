/*
 * Shows agenda items in a RecyclerView and hands taps back to the owning CanvasActivity. Each row
 * shows the event name, the organizer name, one start-time line and the organizer's logo. The
 * adapter keeps the list by reference, and update swaps in a whole new list and redraws every row.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, and MyViewHolder looks
 * up the child views once per row.
 */
package com.si.AlAujairy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.BaseActivity
import com.si.AlAujairy.CanvasActivity
import com.si.AlAujairy.R
import com.si.AlAujairy.objects.AgendaItem

class MonthlyAgendaListAdapter(activity: CanvasActivity, agendaList: ArrayList<AgendaItem>)
    : RecyclerView.Adapter<MonthlyAgendaListAdapter.MyViewHolder>() {

    private var mDataset: ArrayList<AgendaItem> = agendaList
    private var mActivity: CanvasActivity = activity

    /**
     * The new list replaces the old reference and is not copied, so later edits to the caller's
     * list show after the next notify. notifyDataSetChanged rebinds every visible row because no
     * finer change is reported.
     */
    fun update(agendaList: ArrayList<AgendaItem>){
        this.mDataset = agendaList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyAgendaListAdapter.MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_month_agenda_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MonthlyAgendaListAdapter.MyViewHolder, position: Int) {

        val obj = mDataset[position]

        holder.txtEventName.text = obj.eventName
        holder.txtEventOragName.text = obj.organizerName
        // The start time is formatted by BaseActivity.getEventStartTime and shown after a fixed
        // prefix. The end-time view is hidden for every row, so each row has only one time line.
        holder.txtEventStartTime.text = "الموعد: " + BaseActivity.getEventStartTime(obj.eventStartTime)
        holder.txtEventEndTime.visibility = View.GONE

        // Only the last item hides its separator line
        if(position == mDataset.size - 1)
            holder.viewLine.visibility = View.GONE
        else
            holder.viewLine.visibility = View.VISIBLE

        // Glide is given the activity, so the logo request follows that activity's lifecycle.
        Glide.with(mActivity)
                .load(obj.organizerLogo)
                .into(holder.imgOragnizer)


        // The listener captures the item bound to this row. Each bind sets a new listener, so a
        // recycled holder reports its current item and not an earlier one.
        holder.itemView.setOnClickListener{
            mActivity.onClickEvent(obj)
        }
    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtEventName = v.findViewById<TextView>(R.id.txtEventName)
        var txtEventOragName = v.findViewById<TextView>(R.id.txtEventOragName)
        var txtEventStartTime = v.findViewById<TextView>(R.id.txtEventStartTime)
        var txtEventEndTime = v.findViewById<TextView>(R.id.txtEventEndTime)
        var imgOragnizer = v.findViewById<ImageView>(R.id.imgOragnizer)
        var viewLine = v.findViewById<View>(R.id.viewLine)
    }
}
