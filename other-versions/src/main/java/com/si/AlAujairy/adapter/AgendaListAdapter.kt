/*
 * Shows agenda items in a RecyclerView, one row per item with its name, organizer and labelled
 * start and end times. The list is held by reference and replaced by update, which redraws every
 * row. Tapping a row hands that row's item to MyApp and then starts EventDetailsActivity from the
 * activity given to the constructor.
 */
package com.si.AlAujairy.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.si.AlAujairy.BaseActivity
import com.si.AlAujairy.EventDetailsActivity
import com.si.AlAujairy.R
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.AgendaItem

class AgendaListAdapter(activity: Activity, agendaList: ArrayList<AgendaItem>) :
    RecyclerView.Adapter<AgendaListAdapter.MyViewHolder>() {

    /**
     * Keeps the caller's list itself, not a copy, so outside edits show only after a notify call.
     */
    private var mDataset: ArrayList<AgendaItem>? = agendaList
    private var mActivity: Activity? = activity

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtEventName: TextView? = v.findViewById(R.id.txtEventName)
        var txtEventOragName: TextView? = v.findViewById(R.id.txtEventOragName)
        var txtEventStartTime: TextView? = v.findViewById(R.id.txtEventStartTime)
        var txtEventEndTime: TextView? = v.findViewById(R.id.txtEventEndTime)
    }

    /**
     * Swaps in the new list and rebinds every row, with no per-item change animations.
     */
    fun update(agendaList: ArrayList<AgendaItem>) {
        mDataset = agendaList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_agenda_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val obj: AgendaItem = mDataset!!.get(position)
        holder.txtEventName!!.text = obj.eventName
        holder.txtEventOragName!!.text = obj.organizerName
        // Both times go through BaseActivity.getEventDate and get a fixed label in front.
        holder.txtEventStartTime!!.text =
            "Start: " + BaseActivity.getEventDate(obj.eventStartTime)
        holder.txtEventEndTime!!.text =
            "End: " + BaseActivity.getEventDate(obj.eventEndTime)


        // The listener captures this bind's item, so a reused holder opens the item it now shows.
        // setAgendaObj runs before startActivity, so the item is stored before the activity is
        // launched.
        holder.itemView.setOnClickListener {
            val intent = Intent(mActivity, EventDetailsActivity::class.java)
            MyApp.setAgendaObj(obj)
            mActivity!!.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return mDataset!!.size
    }
}
