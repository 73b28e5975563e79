/*
 * Fills a RecyclerView with crop rows showing each crop's name, its months and a Glide-loaded
 * image. Rows bind from mDataset, which begins as the constructor's list. update appends to it and
 * clear swaps in an empty list, and both redraw all rows through notifyDataSetChanged.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.databinding.ItemCropsBinding
import com.si.AlAujairy.objects.CropsResponse

class AgriCropsAdapter(
    private val context: Context,
    cropsItemList: ArrayList<CropsResponse.Item>
) : RecyclerView.Adapter<AgriCropsAdapter.AgriCropsViewHolder>() {
    
    /**
     * Starts as the same list object the caller passed in, so update adds to the caller's list
     * until clear replaces it.
     */
    var mDataset: ArrayList<CropsResponse.Item>? = cropsItemList
    
    inner class AgriCropsViewHolder(val binding: ItemCropsBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgriCropsViewHolder {
        val binding = ItemCropsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AgriCropsViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return mDataset!!.size
    }
    
    override fun onBindViewHolder(holder: AgriCropsViewHolder, position: Int) {
        val item = mDataset!![position]
        holder.binding.tvItemTitle.text = item.name
        
        // One month is shown by its name alone, while months A, B and C become "A - B - C". An
        // empty months list also takes the else branch and leaves the text empty.
        if (item.months.size == 1) {
            holder.binding.tvItemMonth.text = item.months[0].month.name
        } else {
            // Month names joined with " - "
            val stringBuilder = StringBuilder()
            for (i in item.months.indices) {
                if (i == item.months.size - 1) {
                    stringBuilder.append(item.months[i].month.name)
                } else {
                    stringBuilder.append("${item.months[i].month.name} - ")
                }
            }
            
            holder.binding.tvItemMonth.text = stringBuilder.toString()
        }
        
        Glide.with(context)
            .load(item.image)
            .into(holder.binding.imgCropItem)
    }
    
    
    fun update(list: ArrayList<CropsResponse.Item>) {
        mDataset!!.addAll(list)
        notifyDataSetChanged()
    }
    
    fun clear() {
        mDataset = arrayListOf()
        notifyDataSetChanged()
    }
    
}
