/*
 * Displays a list of AstronomyInfoItem without click handling. Each row shows the item's name as a
 * header and its desc as a subtitle. update swaps the backing list and redraws all rows.
 */
package com.si.AlAujairy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.databinding.ItemDaytimeInfoBinding
import com.si.AlAujairy.models.AstronomyInfoItem

class DaysTimeInfoAdapter(
    private val context: Context,private var dayInfoTimeList: ArrayList<AstronomyInfoItem>) :
    RecyclerView.Adapter<DaysTimeInfoAdapter.MyViewHolder>() {

    /**
     * Holds only the binding. onBindViewHolder writes both text fields on every bind, so recycled
     * rows never keep old text.
     */
    inner class MyViewHolder(val binding: ItemDaytimeInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemDaytimeInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return dayInfoTimeList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item =  dayInfoTimeList[position]
        holder.binding.tvHeadertitle.text = item.name
        holder.binding.tvSubtitle.text = item.desc
    }
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: ArrayList<AstronomyInfoItem>) {
        // Replaces the list reference, so later binds read the list the caller passed.
        dayInfoTimeList = list
        notifyDataSetChanged()
    }
}
