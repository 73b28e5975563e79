/*
 * Shows one row per DaysInfoItem with its title and image, and keeps exactly one position styled
 * as selected. A tap reports the row's position through the constructor callback, stores it in
 * selectedItem and redraws every row. onBindViewHolder then restyles both the old and the new
 * selection. The selection lives only in this adapter and starts at the first row.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.databinding.ItemDaysActivityBinding
import com.si.AlAujairy.models.DaysInfoItem

class DayInfoAdapter(
    private val context: Context,private var daysItemList: ArrayList<DaysInfoItem>,private val onDayItemViewClicked:(position: Int) -> Unit): RecyclerView.Adapter<DayInfoAdapter.MyViewHolder>() {
    /**
     * Position of the highlighted row. The value 0 highlights the first row before any tap, and
     * any value at or past the list size matches no row.
     */
    private var selectedItem=0
    inner class MyViewHolder (val binding: ItemDaysActivityBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.consLay.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is not tied to an item, so such
                // taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The callback runs before selectedItem changes. The full redraw that follows
                    // is what rebinds both the previously selected row and the tapped one.
                    onDayItemViewClicked(position)
                    selectedItem=position
                    notifyDataSetChanged()
                }
            }
        }
    }
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemDaysActivityBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return daysItemList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = daysItemList[position]
        holder.binding.tvDayInfo.text = item.daysinfo_title
        holder.binding.imgDaysInfoImg.setImageResource(item.daysinfo_image)
        val regularTypeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        val boldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        // Each branch sets every styled property because holders are recycled. A holder last bound
        // as selected keeps its bold 14sp primary-colored look until the else branch resets it to
        // regular 13sp white text at 0.80 alpha.
        if (position == selectedItem) {
            holder.binding.consLay.isSelected = true
            holder.binding.consLay.setBackgroundResource(R.drawable.bg_astro_selected)
            holder.binding.tvDayInfo.setTextColor(ContextCompat.getColor(context,R.color.AppPrimaryColor))
            holder.binding.imgDaysInfoImg.setColorFilter(ContextCompat.getColor(context,R.color.AppPrimaryColor))
            holder.binding.tvDayInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
            holder.binding.tvDayInfo.typeface = boldTypeface
            holder.itemView.alpha = 1.0F
        } else {
            holder.binding.consLay.isSelected = false
            holder.binding.consLay.setBackgroundResource(R.drawable.bg_astro_notselected)
            holder.binding.tvDayInfo.setTextColor(ContextCompat.getColor(context,R.color.white))
            holder.binding.imgDaysInfoImg.setColorFilter(ContextCompat.getColor(context,R.color.white))
            holder.binding.tvDayInfo.typeface = regularTypeface
            holder.binding.tvDayInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP,13F)
            holder.itemView.alpha = 0.80F
        }
    }

}
