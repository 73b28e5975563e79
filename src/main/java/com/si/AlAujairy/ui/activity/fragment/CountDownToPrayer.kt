/*
 * Renders a once-per-second countdown into tvRemainingTime of the home fragment's inLayPrayer
 * layout, as hour, minute and second joined by colons. Nothing ticks until a caller invokes
 * start(), and inLayPrayer must be non-null on every tick and at finish.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.os.CountDownTimer
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.withLocaleAndPattern
import java.text.NumberFormat
import java.util.Locale

class CountDownToPrayer(millisInFuture: Long, private val fragment: HomeFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (Constant.isEnglish) {
            val f: NumberFormat = NumberFormat.getInstance().withLocaleAndPattern(Locale.ENGLISH, "00")
            // Each field comes from the whole remaining time: 7,384,000 ms gives 7384 s, so hour
            // 2, min 3, sec 4.
            val hour = (millisUntilFinished / 3600000) % 24
            val min = (millisUntilFinished / 60000) % 60
            val sec = (millisUntilFinished / 1000) % 60
            val timeLeftFormatted = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
            fragment.binding.inLayPrayer!!.tvRemainingTime.text = timeLeftFormatted.toString()
        } else {
            val f: NumberFormat = NumberFormat.getInstance().withLocaleAndPattern(Locale.getDefault(), "00")
            val hour = (millisUntilFinished / 3600000) % 24
            val min = (millisUntilFinished / 60000) % 60
            val sec = (millisUntilFinished / 1000) % 60
            val timeLeftFormatted = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
            fragment.binding.inLayPrayer!!.tvRemainingTime.text = timeLeftFormatted.toString()
        }
    }

    /**
     * A fixed string, so it does not follow the locale chosen in onTick.
     */
    override fun onFinish() {
        fragment.binding.inLayPrayer!!.tvRemainingTime.text = "00:00:00"
        println("Time up")
    }
}
