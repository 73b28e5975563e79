/*
 * Shows announcements in a RecyclerView, each row with a title, a Glide-loaded image and an HTML
 * description rendered as styled text. Tapping a row passes its AnnouncementsItem to the
 * itemClicked callback given at construction. The separator line is hidden under the last row
 * only. The adapter has no method to change the list after construction.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.si.AlAujairy.databinding.LayoutAnnouncementItemBinding
import com.si.AlAujairy.objects.AnnouncementsItem

class AnnouncementListAdapter(
    private val context: Context,
    private var announcementList: ArrayList<AnnouncementsItem>,
    private val itemClicked: (AnnouncementsItem) -> Unit,
) : RecyclerView.Adapter<AnnouncementListAdapter.MyViewHolder>() {
    private var selectedItem = 0
    
    inner class MyViewHolder(val binding: LayoutAnnouncementItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            LayoutAnnouncementItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
    
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = announcementList[position]
        
        holder.binding.tvDayInfoTitle.text = "${item.title}"
        Glide.with(context)
            .load(item.image)
            .into(holder.binding.imgAnnouncement)
        // Html.fromHtml turns the description's markup into styled text, and compact mode puts
        // single line breaks between block elements.
        holder.binding.tvDayInfo.text =
            Html.fromHtml(item.description, Html.FROM_HTML_MODE_COMPACT)
        
        
        // The listener is set again on each bind, so a recycled view reports the item it now
        // shows.
        holder.itemView.setOnClickListener {
            itemClicked(item)
        }
        
        // The last item has no separator line
        if (position == announcementList.size - 1) {
            holder.binding.viewLine!!.visibility = View.GONE
        } else {
            holder.binding.viewLine!!.visibility = View.VISIBLE
        }
        
    }
    
    override fun getItemCount(): Int {
        return announcementList.size
    }
}
