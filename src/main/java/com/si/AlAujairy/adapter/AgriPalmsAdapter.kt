/*
 * Fills a RecyclerView with palm rows showing each palm's name, description and a Glide-loaded
 * image. Rows bind from mDataset, which begins as the constructor's list. update appends to it and
 * clear swaps in an empty list, and both redraw all rows through notifyDataSetChanged.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.databinding.ItemPalmsBinding
import com.si.AlAujairy.objects.PalmsResponse

class AgriPalmsAdapter(
    private val context: Context,
    palmsItemList: ArrayList<PalmsResponse.Item>
) : RecyclerView.Adapter<AgriPalmsAdapter.AgriPalmsViewHolder>() {
    
    var mDataset: ArrayList<PalmsResponse.Item>? = palmsItemList
    
    inner class AgriPalmsViewHolder(val binding: ItemPalmsBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgriPalmsViewHolder {
        val binding = ItemPalmsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AgriPalmsViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return mDataset!!.size
    }
    
    override fun onBindViewHolder(holder: AgriPalmsViewHolder, position: Int) {
        val item = mDataset!![position]
        holder.binding.tvMonthTitle.text = item.name
        // The subtitle view is hidden on every bind, so rows show only the name, description and
        // image.
        holder.binding.tvSubTitle.gone()
        
        holder.binding.tvTextInfo.text = item.description
        
        Glide.with(context)
            .load(item.image)
            .into(holder.binding.imgPalmsItem)
    }
    
    fun update(list: ArrayList<PalmsResponse.Item>) {
        // Appends to the existing list rather than replacing it, so calling update twice with the
        // same items shows them twice.
        mDataset!!.addAll(list)
        notifyDataSetChanged()
    }
    
    fun clear() {
        mDataset = arrayListOf()
        notifyDataSetChanged()
    }
}
