/*
 * Shows a list of prayers as RecyclerView rows, each with an image, name, time and bell icon, and
 * gives the row marked as current a highlight and a live countdown. onBindViewHolder styles every
 * row and calls checkTimer for the current row only. checkTimer parses the shared georgianDate
 * together with a prayer time and starts a one-second CountDownTimer that writes into that
 * holder's tvNextPrayerTime. Each holder keeps its own timer so the next bind can cancel it.
 * update swaps in a new list and date and rebinds every row, which restarts the countdown.
 */
package com.si.AlAujairy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.invisible
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.customs.withLocaleAndPattern
import com.si.AlAujairy.databinding.ItemPrayerInfoBinding
import com.si.AlAujairy.objects.PrayerObject
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class PrayerInfoAdapter(
    private val context: Context,
    private var prayerItemList: List<PrayerObject>,
    private val onAlarmToggled: (PrayerObject, Int) -> Unit
) : RecyclerView.Adapter<PrayerInfoAdapter.MyViewHolder>() {

    /**
     * Day in yyyy-MM-dd form that checkTimer puts in front of each prayerTime; it is set through
     * update and read at every bind of the current row.
     */
    var georgianDate: String? = ""

    inner class MyViewHolder(val binding: ItemPrayerInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The countdown writing into this holder; each bind cancels it before the row changes.
        var countDownTimer: CountDownTimer? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemPrayerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return prayerItemList.size
    }

    /**
     * Colours, countdown visibility and the bell are set in both branches, because a recycled
     * holder may still show how a different prayer looked.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val prayer = prayerItemList[position]
        // Rows that are not current start no timer, so this cancel is what stops a countdown left
        // over from an earlier prayer bound to this holder.
        holder.countDownTimer?.cancel()
        holder.binding.apply {
            imgTime.setImageResource(prayer.prayerImage!!)
            tvPrayerName.text = prayer.prayerName
            tvPrayerTime.text = prayer.prayerViewTime

            if (prayer.isCurrentPrayer) {
                holder.binding.consLay.isSelected = true
                holder.binding.consLay.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                holder.binding.tvPrayerName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.AppPrimaryColor
                    )
                )
                holder.binding.tvPrayerTime.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.AppPrimaryColor
                    )
                )
                holder.binding.tvNextPrayerTime.visibility = View.VISIBLE
                holder.binding.tvNextPrayerTime.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.AppPrimaryColor
                    )
                )
                // Only the current row gets a timer, built from this adapter's georgianDate and
                // the row's position in the list.
                checkTimer(holder, georgianDate, position, prayerItemList as ArrayList<PrayerObject>)

            } else {
                holder.binding.consLay.isSelected = false
                holder.binding.consLay.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.MainBackPrimaryColor
                    )
                )
                holder.binding.tvPrayerName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                holder.binding.tvPrayerTime.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                // INVISIBLE hides the countdown but keeps its space in the layout.
                holder.binding.tvNextPrayerTime.visibility = View.INVISIBLE
                holder.binding.tvNextPrayerTime.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.AppPrimaryColor
                    )
                )

            }

            // Checked in order: a set alarm shows bell_on even on the current row, and the yellow
            // outline appears only for a current row with no alarm.
            if (prayer.isAlarmSet) {
                holder.binding.imgAlram.setImageResource(R.drawable.bell_on)
            } else if (prayer.isCurrentPrayer) {
                holder.binding.imgAlram.setImageResource(R.drawable.bell_yellow_outline)
            } else {
                holder.binding.imgAlram.setImageResource(R.drawable.bell_off)
            }
            // The listener hands back the prayer and the position captured at this bind; the
            // caller decides what a toggle does.
            holder.binding.imgAlram.setOnClickListener {
                onAlarmToggled(prayer, position)
            }
        }
    }

    /**
     * Picks a target time for the row at index and runs a countdown to it. The target is the row's
     * own prayerTime while that moment is still ahead, otherwise the next entry's prayerTime; both
     * are read on the georgianDate day. Any parse or other exception is printed, and the countdown
     * view keeps whatever the bind set.
     */
    @SuppressLint("SimpleDateFormat")
    fun checkTimer(
        holder: MyViewHolder,
        georgianDate: String?,
        index: Int,
        prayerList: ArrayList<PrayerObject>
    ) {
        try {
            // The joined string must match this pattern exactly, with the time part such as
            // "05:30:00". SimpleDateFormat reads it in the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var targetDate = dateFormat.parse(georgianDate + " " + prayerList[index].prayerTime)
            println(targetDate)

            if (Date().before(targetDate)) {
                // Count down to the current prayer
                val now = Date()

                // Milliseconds from now to the target; the timer ticks about once a second until
                // they run out.
                val millisInFuture = targetDate.time - now.time
                val timerObj: CountDownTimer = object : CountDownTimer(
                    millisInFuture, 1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        holder.binding.tvNextPrayerTime.visible()
                        // The "00" pattern pads each part to two digits.
                        val f: NumberFormat = DecimalFormat("00")
                        // Example: 3,725,000 ms left gives hour 1, min 2 and sec 5, shown as
                        // 01:02:05. The % 24 drops whole days.
                        val hour = millisUntilFinished / 3600000 % 24
                        val min = millisUntilFinished / 60000 % 60
                        val sec = millisUntilFinished / 1000 % 60
                        val timeLeft = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
                        holder.binding.tvNextPrayerTime.setText(timeLeft)
                    }

                    // When time runs out the text is reset and hidden, and it stays that way until
                    // a later bind starts a new timer.
                    override fun onFinish() {
                        holder.binding.tvNextPrayerTime.setText("00:00:00")
                        holder.binding.tvNextPrayerTime.invisible()
                        println("Time up")
                    }
                }
                // start() returns the same timer, which is stored so the next bind of this holder
                // can cancel it.
                holder.countDownTimer = timerObj.start()
            } else {
                // Count down to the following prayer (or the same one if it is the last)
                targetDate =
                    dateFormat.parse(georgianDate + " " + if (index == (prayerList.size - 1)) {
                        prayerList[index].prayerTime
                    } else {
                        prayerList[index + 1].prayerTime
                    })
                val now = Date()
                val millisInFuture = targetDate.time - now.time
                val timerObj: CountDownTimer = object : CountDownTimer(
                    millisInFuture, 1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        holder.binding.tvNextPrayerTime.visible()

                        // Digits use Locale.ENGLISH when Constant.isEnglish is set and the device
                        // default locale otherwise. Hours, minutes and seconds are split the same
                        // way as in the first timer.
                        if (Constant.isEnglish) {
                            val f = NumberFormat.getInstance()
                                .withLocaleAndPattern(
                                    Locale.ENGLISH, "00"
                                )
                            val hour = millisUntilFinished / 3600000 % 24
                            val min = millisUntilFinished / 60000 % 60
                            val sec = millisUntilFinished / 1000 % 60
                            val timeLeft = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
                            holder.binding.tvNextPrayerTime.setText(timeLeft)
                        } else {
                            val f = NumberFormat.getInstance()
                                .withLocaleAndPattern(
                                    Locale.getDefault(), "00"
                                )
                            val hour = millisUntilFinished / 3600000 % 24
                            val min = millisUntilFinished / 60000 % 60
                            val sec = millisUntilFinished / 1000 % 60
                            val timeLeft = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
                            holder.binding.tvNextPrayerTime.setText(timeLeft)
                        }

                    }

                    override fun onFinish() {
                        holder.binding.tvNextPrayerTime.setText("00:00:00")
                        holder.binding.tvNextPrayerTime.invisible()
                        println("Time up")
                    }
                }
                holder.countDownTimer = timerObj.start()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces both the list and the day before a full rebind, so the current row's countdown
     * restarts from the new values.
     */
    fun update(list: List<PrayerObject>, georgianDate: String?) {
        this.prayerItemList = list
        this.georgianDate = georgianDate
        notifyDataSetChanged()
    }

}
