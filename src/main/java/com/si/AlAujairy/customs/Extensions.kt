package com.si.AlAujairy.customs

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * View and value helpers. Each plain function (e.g. visible(view)) does the same as its
 * extension form (view.visible()); the JvmName only keeps the two apart in bytecode.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * colorRes is a color resource id such as R.color.white.
 */
fun TextView.textColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

@JvmName("textColorOf")
fun textColor(textView: TextView, colorRes: Int) = textView.textColor(colorRes)

/**
 * Reads a server date such as "2024-03-15"; null when the text is not in that form.
 */
fun String.toDate(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * English digits, so the text can be sent to the server or compared with its dates.
 */
fun Date.toFormattedString(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

fun Date.addDays(days: Int): Date? {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_MONTH, days)
    return calendar.time
}

/**
 * "21.6" gives 22.
 */
fun String.toIntRound(): Int = toDouble().roundToInt()

/**
 * Whole degrees with the degree sign, e.g. 24.6 gives "25°".
 */
fun Double.toTemperatureString(): String = "${roundToInt()}\u00B0"

@JvmName("temperatureStringOf")
fun toTemperatureString(value: Double): String = value.toTemperatureString()

/**
 * A formatter for the pattern (e.g. "00") that writes the digits of the given locale.
 */
fun NumberFormat.withLocaleAndPattern(locale: Locale, pattern: String): NumberFormat =
    DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale))
