/*
 * Shows circular images in a RecyclerView, one Glide-loaded image per row. A tap on a row's card
 * is reported through onImageClicked with that item's image value. update replaces the whole list
 * and redraws every row.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.databinding.ItemImagCircularsBinding
import com.si.AlAujairy.objects.CrcularsResponse

class CircularsImgAdapter(
    private val context: Context,
    private var itemImgList: List<CrcularsResponse.Item>,
    private val onImageClicked: (String) -> Unit,
) : RecyclerView.Adapter<CircularsImgAdapter.CircularsHolder>() {
    
    
    inner class CircularsHolder(val binding: ItemImagCircularsBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CircularsHolder {
        val binding = ItemImagCircularsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CircularsHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return itemImgList.size
    }
    
    override fun onBindViewHolder(holder: CircularsHolder, position: Int) {
        val item = itemImgList[position]
        
        Glide.with(context)
            .load(item.image)
            .into(holder.binding.ivCircularImage)
        
        // The listener is on the card view, not the whole row, and it hands back the image value
        // rather than the item.
        holder.binding.cardImage.setOnClickListener {
            onImageClicked(item.image)
        }
    }
    
    fun update(list: List<CrcularsResponse.Item>) {
        // Stores the given list itself, not a copy.
        itemImgList = list
        notifyDataSetChanged()
    }
}
