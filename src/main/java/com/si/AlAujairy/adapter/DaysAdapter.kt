/*
 * Lists day names given as plain strings and marks one row as selected with its own background
 * drawable. A tap passes the position to the callback, records it as selectedItem and redraws all
 * rows. updateList swaps in a new list but keeps the recorded position.
 */
package com.si.AlAujairy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.databinding.ItemDaysBinding

class DaysAdapter(
    private val context: Context,private var daysItemList: ArrayList<String>,private val onDayItemViewClicked:(position: Int) -> Unit) : RecyclerView.Adapter<DaysAdapter.DaysViewHolder>() {
    /**
     * Index of the selected row, 0 before any tap. It is not reset by updateList, so after
     * switching to a 3-item list with selectedItem at 5, no row is highlighted.
     */
    private var selectedItem=0
    inner class DaysViewHolder(val binding: ItemDaysBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            binding.consLay.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onDayItemViewClicked(position)
                    selectedItem=position
                    notifyDataSetChanged()
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysViewHolder {
        val binding = ItemDaysBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DaysViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return daysItemList.size
    }

    override fun onBindViewHolder(holder: DaysViewHolder, position: Int) {
        val model = daysItemList[position]
        holder.binding.daysName.text = model

        // Both branches set the selected flag and the background so that a recycled holder drops
        // whatever state it showed before.
        if (position == selectedItem) {
            holder.binding.consLay.isSelected = true
            holder.binding.consLay.setBackgroundResource(R.drawable.bg_days_selected)
            holder.binding.daysName.setTextColor(ContextCompat.getColor(context,R.color.white))
        } else {
            holder.binding.consLay.isSelected = false
            holder.binding.consLay.setBackgroundResource(R.drawable.bg_days_notselected)
            holder.binding.daysName.setTextColor(ContextCompat.getColor(context,R.color.white))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list :ArrayList<String>){
        // The field now holds the caller's list itself. The full redraw makes every visible row
        // reflect the new contents.
        daysItemList = list
        notifyDataSetChanged()
    }
}
