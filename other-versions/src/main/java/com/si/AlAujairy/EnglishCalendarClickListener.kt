/*
 * Opens GregHijriCalendarActivity in English calendar mode when tapped, passing the activity's
 * current Gregorian date and animating the weekday view into it. The caller owns both Ref holders,
 * so it shares the tap gate and the chosen type with anything else that holds them.
 */
package com.si.AlAujairy

import android.app.ActivityOptions
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class EnglishCalendarClickListener(
    private val activity: CanvasActivity,
    private val isNextCalled: Ref.BooleanRef,
    private val calType: Ref.ObjectRef<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ignore repeated taps until the delay below re-enables them
        if (isNextCalled.element) {
            isNextCalled.element = false
            calType.element = "en"
            val intent = Intent(activity.applicationContext, GregHijriCalendarActivity::class.java)
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, activity.findViewById<TextView>(R.id.txtWeekDay), "shared_element_container1"
            )
            intent.putExtra("date", activity.getDateFormatted(activity.gregCalendar!!))
            intent.putExtra("calType", calType.element)
            // Request code 1171 marks this launch when its result comes back to the activity.
            activity.startActivityForResult(intent, 1171, options.toBundle())
            Handler().postDelayed({ isNextCalled.element = true }, 4000)
        }
    }
}
