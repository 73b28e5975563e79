/*
 * Shows stored notification rows, each with a plain title and a message parsed from HTML. The list
 * comes in through the constructor and is only read here: getItemCount takes its size, and
 * onBindViewHolder takes one entry by position.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.databinding.LayoutNotificationItemBinding
import com.si.AlAujairy.room.NotificationTable

class NotificationListAdapter(
    private val context: Context,
    private var notificationList: ArrayList<NotificationTable>
) : RecyclerView.Adapter<NotificationListAdapter.MyViewHolder>() {
    private var selectedItem: Int = 0

    inner class MyViewHolder(
        val binding: LayoutNotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    /**
     * Html.fromHtml with a flags argument exists only from API 24, which is why the bind is marked
     * for Build.VERSION_CODES.N.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val notificationTable = notificationList[position]

        holder.binding.apply {

            // The string template always produces a String for the TextView, whatever type the
            // title has.
            tvDayInfoTitle.text = "${notificationTable.title}"
            // Compact mode separates block-level HTML elements with single line breaks rather than
            // blank lines.
            tvDayInfo.text = Html.fromHtml(
                notificationTable.message,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        }
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

}
