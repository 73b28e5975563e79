/*
 * Shows a list of mosques as rows with a name, a distance in kilometres and a navigation icon that
 * opens a route to that mosque. Each bind reads BaseActivity.isLocationPermissionGranted() and
 * picks a layout from it. With permission, the distance and the nearest label are shown. Without
 * it, only the name and the icon appear, and the name is centred against the mosque image. The row
 * at position 0 gets highlight colours when permission is granted, and every other row gets the
 * main background colour with white text and icon. Calling update swaps in a new list and redraws
 * every row.
 */
package com.si.AlAujairy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.invisible
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.ItemMasqeDistanceBinding
import com.si.AlAujairy.objects.MosqueDistResponse
import com.si.AlAujairy.ui.activity.BaseActivity

/**
 * The context is kept for resolving strings and colours, and the list is a var so that update can
 * replace it.
 */
class MasqueDistAdapter(
    private val context: Context,
    private var masqueDistList: List<MosqueDistResponse.MosqueItem>
) : RecyclerView.Adapter<MasqueDistAdapter.MyViewHolder>() {

    inner class MyViewHolder(
        val binding: ItemMasqeDistanceBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemMasqeDistanceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return masqueDistList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val masqueItem = masqueDistList[position]

        holder.binding.apply {

            tvMosqueAddress.text = masqueItem.name
            // A null or empty distance shows a placeholder, so "-- " plus the km string appears; a
            // distance of "2.3" shows "2.3 " followed by the km string.
            if (masqueItem.distance.isNullOrEmpty()) {
                tvMasqueDist.text = "-- ${context.getString(R.string.str_km)}"
            } else {
                tvMasqueDist.text = "${masqueItem.distance} ${context.getString(R.string.str_km)}"
            }

            imgNavigation.setOnClickListener {
                BaseActivity.callRoute(
                    masqueItem.latitude.toDouble(),
                    masqueItem.longitude.toDouble()
                )
            }


            // Permission is checked on every bind, so rows follow the current permission state
            // whenever they are rebound.
            if (BaseActivity.isLocationPermissionGranted()) {
                tvMosqueAddress.visible()
                tvMasqueDist.visible()
                tvNearest.visible()
                imgNavigation.visible()

                val layoutParams = tvMosqueAddress.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = cardImgMosque.id
                tvMosqueAddress.layoutParams = layoutParams
            } else {
                tvMosqueAddress.visible()
                tvMasqueDist.gone()
                tvNearest.gone()
                imgNavigation.visible()


                // Without a distance line, centre the name vertically against the mosque image
                val layoutParams = tvMosqueAddress.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = cardImgMosque.id
                layoutParams.bottomToBottom = cardImgMosque.id
                tvMosqueAddress.layoutParams = layoutParams
            }




            // Position 0 is the only row that can carry the nearest label and highlight colours,
            // and it only gets them when location permission is granted.
            if (position == 0) {


                if (BaseActivity.isLocationPermissionGranted()) {
                    tvNearest.visible()
                    itemCardMasqueDistance.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    tvMosqueAddress.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.AppPrimaryColor
                        )
                    )
                    tvMasqueDist.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.AppPrimaryColor
                        )
                    )
                    imgNavigation.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.AppPrimaryColor
                        )
                    )
                }


            } else {
                // Invisible keeps the label's space in the layout, so these rows keep the same
                // shape as the highlighted first row.
                tvNearest.invisible()
                itemCardMasqueDistance.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.MainBackPrimaryColor
                    )
                )
                tvMosqueAddress.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvMasqueDist.setTextColor(ContextCompat.getColor(context, R.color.white))
                imgNavigation.setColorFilter(ContextCompat.getColor(context, R.color.white))
            }
        }
    }


    /**
     * Every row is rebound after the new list is assigned, because notifyDataSetChanged gives
     * RecyclerView no item-level changes.
     */
    fun update(list: List<MosqueDistResponse.MosqueItem>) {
        masqueDistList = list
        notifyDataSetChanged()
    }
}
