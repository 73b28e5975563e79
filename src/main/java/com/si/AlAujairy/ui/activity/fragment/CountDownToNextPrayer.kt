/*
 * Counts down to the next prayer, starting from the given milliseconds. CountDownTimer calls
 * onTick with the time left and onFinish once at zero, and both write into
 * fragment.binding.inLayPrayer, which must be non-null while the timer runs.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.os.CountDownTimer
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.withLocaleAndPattern
import java.text.NumberFormat
import java.util.Locale

/**
 * This ticks every 1000 ms and writes into the same view as CountDownToPrayer.
 */
class CountDownToNextPrayer(millisInFuture: Long, private val fragment: HomeFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (Constant.isEnglish) {
            // The branches differ only in locale: Locale.ENGLISH when Constant.isEnglish,
            // otherwise the device default, with the pattern "00" in both.
            val f: NumberFormat = NumberFormat.getInstance().withLocaleAndPattern(Locale.ENGLISH, "00")
            // For 3,723,000 ms left this gives hour 1, min 2, sec 3; hours wrap at 24, so
            // 90,000,000 ms gives hour 1.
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

    override fun onFinish() {
        fragment.binding.inLayPrayer!!.tvRemainingTime.text = "00:00:00"
        println("Time up")
    }
}
