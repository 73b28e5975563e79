/*
 * Base class and shared helpers for the app's activities. Subclasses extend it so that onCreate
 * and onResume store the current activity in the companion's mActivity. The companion's static
 * helpers use that reference to show toasts and dialogs, check the network and start activities.
 * The rest of the companion parses and reformats date strings and timestamps with
 * SimpleDateFormat, maps digits through a character table, animates views open and shut, and
 * validates form fields, often showing a toast when a check fails. Every subclass shares one
 * companion, so mActivity holds whichever BaseActivity was created or resumed last.
 */
package com.si.AlAujairy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.maps.model.LatLng
import com.si.AlAujairy.objects.CommonObject

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

open class BaseActivity : AppCompatActivity() {

    companion object {
        private lateinit var child: View
        private lateinit var alertDialog: Dialog
        var currentLocation: LatLng? = null

        var currentAddress: String = ""


        /**
         * Set by onCreate and onResume of any subclass. Helpers that dereference it with !! throw
         * a NullPointerException if they are called before any BaseActivity has been created.
         */
        var mActivity: AppCompatActivity? = null
        fun showDialog() {
        }

        fun dismissDialog() {
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
         * start it.
         */
        fun callIntent(call: String, context: Context) {
            val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$call"))
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }

        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone. A string that
         * does not match leaves the result at 0 rather than throwing.
         */
        fun getTimeInLong(date: String): Long {
            var mMilliseconds: Long = 0
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = df.parse(date)
                mMilliseconds = date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return mMilliseconds
        }

        /**
         * Returns the "today" or "tomorrow" resource text when the timestamp falls on the current
         * or the next calendar day. Any other day is formatted with the dd_MM_yyyy_eeee pattern in
         * the saved locale. A null context, or any exception inside, returns the initial empty
         * string. A failed parse yields null.
         */
        fun getPreviousDayTextBuzz(context: Context?, milliseconds: Long): String? {
            var dateText: String? = ""
            if (context != null) {
                try {
                    // Values of at most 12 digits are taken as seconds and scaled to milliseconds.
                    // For example, 86400 has 5 digits and becomes 86400000, while a 13-digit value
                    // is used unchanged.
                    val mMilliseconds = if (milliseconds.toString().length <= 12) milliseconds * 1000 else milliseconds
                    val noDateText: String? = null
                    val calendar = Calendar.getInstance()
                    val currentDate = calendar.time
                    var mDate1: Date? = null
                    var mDate2: Date? = null
                    var mGetTommorrow: String? = null
                    val mGetStartDate = SimpleDateFormat(
                        context.resources.getString(R.string.yyyy_mm_dd),
                        Locale.ENGLISH
                    ).format(mMilliseconds)
                    val mGetCurrentDate =
                        SimpleDateFormat(context.resources.getString(R.string.yyyy_mm_dd), Locale.ENGLISH)
                            .format(currentDate.time)
                    try {
                        val inputFormat =
                            SimpleDateFormat(context.resources.getString(R.string.yyyy_mm_dd), Locale.ENGLISH)
                        // Formatting to the day pattern and parsing it back drops the time of day,
                        // so the equality check below compares calendar days, not exact instants.
                        mDate1 = inputFormat.parse(mGetStartDate)
                        mDate2 = SimpleDateFormat(
                            context.resources.getString(R.string.yyyy_mm_dd),
                            Locale.ENGLISH
                        ).parse(mGetCurrentDate)
                        mGetTommorrow =
                            SimpleDateFormat(context.resources.getString(R.string.yyyy_mm_dd), Locale.ENGLISH)
                                .format(tommorrow())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    dateText = if (mDate1 != null && mDate1 == mDate2) {
                        context.resources.getString(R.string.today_text) // Today
                    } else if (mGetStartDate == mGetTommorrow) {
                        context.resources.getString(R.string.tomorrow_text) // Tomorrow
                    } else if (mDate1 != null && mDate2 != null) {
                        val outputFormat =
                            SimpleDateFormat(context.resources.getString(R.string.dd_MM_yyyy_eeee), getSavedLocale())
                        outputFormat.format(mDate1.time)
                    } else {
                        noDateText
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return dateText
        }

        private fun yesterday(): Date {
            val cal = Calendar.getInstance(getSavedLocale())
            cal.add(Calendar.DATE, -1)
            return cal.time
        }

        private fun tommorrow(): Date {
            val cal = Calendar.getInstance(getSavedLocale())
            cal.add(Calendar.DATE, 1)
            return cal.time
        }

        /**
         * Always returns the "ar" locale. Callers such as tommorrow and the long-date format in
         * getPreviousDayTextBuzz inherit it.
         */
        fun getSavedLocale(): Locale {
            var locale = Locale("en")
            locale = Locale("ar")
            return locale
        }

        /**
         * Math.round rounds half up and returns a Long. For example, 2.5 becomes "3", -2.5 becomes
         * "-2" and 2.49 becomes "2".
         */
        fun changeValueDoubleToString(price: Double): String {
            return Math.round(price).toString()
        }

        /**
         * Empty text hides the view and leaves its old text in place. Non-empty text shows the
         * view and sets it. Whitespace counts as non-empty here.
         */
        fun hideViewTextView(textView: TextView, text: String) {
            if (text.length > 0) {
                textView.visibility = View.VISIBLE
                textView.text = text
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Same rule as the single-view overload, but the extra view (for example a label) is shown
         * or hidden together with the text view.
         */
        fun hideViewTextView(view: View, textView: TextView, text: String) {
            if (text.length > 0) {
                textView.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                textView.text = text
            } else {
                textView.visibility = View.GONE
                view.visibility = View.GONE
            }
        }

        /**
         * Maps each character to the table entry at its code minus 48, so '0' to '9' select
         * entries 0 to 9. For example, '7' has code 55 and selects index 7.
         */
        fun enNumToAr(onlyNumber: String): String {
            return try {
                val mArrayConversion = charArrayOf('\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669')
                val s = StringBuilder()
                val n = onlyNumber.length
                var i = 0
                while (i < n) {
                    // Any non-digit character, such as '.', '-' or a space, gives an index outside
                    // 0..9. The resulting exception sends the whole string to safeEnToAr instead.
                    s.append(mArrayConversion[onlyNumber[i].code - 48])
                    i++
                }
                s.toString()
            } catch (e: Exception) {
                safeEnToAr(onlyNumber)
            }
        }

        /**
         * Replaces each ASCII digit on its own and leaves every other character untouched, so
         * mixed text like "12:30" converts without failing.
         */
        fun safeEnToAr(text: String): String {
            return text.replace("0", "\u0660").replace("1", "\u0661").replace("2", "\u0662").replace("3", "\u0663")
                .replace("4", "\u0664").replace("5", "\u0665").replace("6", "\u0666").replace("7", "\u0667")
                .replace("8", "\u0668").replace("9", "\u0669")
        }

        /**
         * The index string is parsed as an Int and used directly as the list position. Entry 0 is
         * empty, so "1" to "12" select the twelve names. A non-numeric string throws
         * NumberFormatException, and a value outside 0..12 throws IndexOutOfBoundsException.
         */
        fun getArabicMonthName(index: String): String {
            val months = ArrayList<String>()
            months.add("")
            months.add("\u200e\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645")
            months.add("\u0635\u064e\u0641\u064e\u0631")
            months.add("\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644")
            months.add("\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a")
            months.add("\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644")
            months.add("\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a")
            months.add("\u0631\u064e\u062c\u064e\u0628")
            months.add("\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646")
            months.add("\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646")
            months.add("\u200e\u0634\u064e\u0648\u064e\u0651\u0627\u0644")
            months.add("\u200e\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629")
            months.add("\u200e\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629")
            return months[index.toInt()]
        }

        fun callBroswer(urlFrom: String, context: Context) {
            var url = urlFrom
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            val m_intent = Intent(context, BrowserActivity::class.java)
            m_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            m_intent.putExtra("url", url)
            context.startActivity(m_intent)
        }

        /**
         * The input pattern expects an ISO-style timestamp with an RFC 822 offset such as +0300.
         * The output is in the device time zone as a 12-hour time with AM/PM. For example, "13:30"
         * in the device zone prints as "01:30 PM". A parse failure returns null.
         */
        fun getWeatherdate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val outputFormat: DateFormat = SimpleDateFormat("hh:mm aaa")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Same input as getWeatherdate, but the output is 24-hour "HH:mm", so 1:30 PM prints as
         * "13:30". A parse failure returns null.
         */
        fun get24hourDate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val outputFormat: DateFormat = SimpleDateFormat("HH:mm")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * The input uses a space-separated "yyyy-MM-dd HH:mm:ss" string, unlike the weather
         * helpers. Month names come from the default locale because no locale is passed. A parse
         * failure returns null.
         */
        fun getEventDate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat: DateFormat = SimpleDateFormat("dd MMM HH:mm")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Renders only the 12-hour start time with an AM/PM marker. For example, "14:05:00" in the
         * time part gives "02:05 PM".
         */
        fun getEventStartTime(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat: DateFormat = SimpleDateFormat("hh:mm a")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Renders only the day, the full month name in the default locale, and the four-digit
         * year.
         */
        fun getEventStartDate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Combines a short month name, a two-digit year and a 12-hour time with AM/PM in one
         * string.
         */
        fun getEventFullDate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat: DateFormat = SimpleDateFormat("dd MMM yy hh:mm aaa")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Takes the same offset-bearing input as getWeatherdate and renders only the abbreviated
         * month and day. A parse failure returns null.
         */
        fun getWeatherMonthdate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val outputFormat: DateFormat = SimpleDateFormat("MMM dd")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Renders the abbreviated weekday name in the default locale. Unlike its siblings, it
         * prints the stack trace of a parse failure before returning null.
         */
        fun getWeekDay(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val outputFormat: DateFormat = SimpleDateFormat("EEE")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formatted
        }

        /**
         * Numbers below 10 are padded to two digits before being placed in the icon file name. For
         * example, 7 becomes "07-s.png" and 12 becomes "12-s.png".
         */
        fun getImageFormat(imageIcon: Int): String {
            return "https://developer.accuweather.com/sites/default/files/" + (if (imageIcon < 10) "0$imageIcon" else imageIcon.toString()) + "-s.png"
        }

        /**
         * Returns the first 7 characters. A string shorter than 7 throws
         * StringIndexOutOfBoundsException. getDate returns the rest, so the two together split one
         * string at index 7.
         */
        fun getTime(date: String): String {
            return date.substring(0, 7)
        }

        fun getDate(date: String): String {
            val mDate = date.substring(7, date.length)
            return mDate
        }

        /**
         * Measures the view at its parent's exact width with an unbounded height to learn its full
         * content height. It then animates the height from 1 px up to that value.
         */
        fun expand(v: View) {
            val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
            val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val targetHeight = v.measuredHeight

            // The height starts at 1 px before the view becomes visible, so the first frame is
            // drawn collapsed rather than at full size.
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE
            val animation: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // On the last frame the height goes back to WRAP_CONTENT instead of the
                    // measured pixel value, so the view can still resize if its content changes.
                    v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Expansion takes 4ms per dp of height
            animation.duration = (targetHeight / v.context.resources.displayMetrics.density * 4).toInt().toLong()
            v.startAnimation(animation)
        }

        /**
         * Shrinks from the current measured height to zero, then sets the view GONE. The layout
         * height is left at the last intermediate value, and expand resets it to 1 px before
         * growing.
         */
        fun collapse(v: View) {
            val initialHeight = v.measuredHeight
            val animation: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Collapse takes 4ms per dp of height
            animation.duration = (initialHeight / v.context.resources.displayMetrics.density * 4).toInt().toLong()
            v.startAnimation(animation)
        }


        /**
         * Builds the locale from a BCP 47 tag whose "nu-arab" Unicode extension selects the arab
         * numbering system for formatters that honor it.
         */
        fun getArabicLocale(): Locale {
            return Locale.Builder().setLanguageTag("ar-SA-u-nu-arab").build()
        }

        /**
         * A status of "0", compared case-insensitively, counts as success. Otherwise the response
         * message is toasted only when showMessage is true, and the result is false either way.
         */
        fun isValidResponse(
            context: Context,
            commonResponse: CommonObject,
            showMessage: Boolean
        ): Boolean {
            if (commonResponse.status.equals("0", true)) {
                return true
            } else if (showMessage) {
                showToast(commonResponse.message.toString())
            }
            return false
        }

        /**
         * On API 19 and above the result depends on the LOCATION_MODE setting: any mode other than
         * off counts as enabled, and a missing setting returns false. Older versions check that
         * the allowed-providers list is non-empty.
         */
        fun isGPSEnable(context: Context): Boolean {
            val locationMode: Int
            return if (Build.VERSION.SDK_INT >= 19) {
                try {
                    locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    return false
                }
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } else {
                val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                !TextUtils.isEmpty(locationProviders)
            }
        }

        /**
         * Hours 0 to 11 give morning, 12 to 15 give afternoon, and 16 to 23 give evening, all
         * judged by the device clock's HOUR_OF_DAY.
         */
        fun getGreetingMessage(): String {
            val c = Calendar.getInstance()
            val timeOfDay = c.get(Calendar.HOUR_OF_DAY)
            var greeting = "Good Evening"
            if (timeOfDay in 0..11) {
                greeting = "Good Morning"
            } else if (timeOfDay in 12..15) {
                greeting = "Good Afternoon"
            } else if (timeOfDay in 16..20 || timeOfDay in 21..23) {
                greeting = "Good Evening"
            } else {
                greeting = "Hello"
            }
            return greeting
        }

        /**
         * The input packs a 12-hour time with no space before the AM/PM marker, then the month
         * name, day and year. Only the time part is kept and upper-cased; for example, "09:15am
         * ..." gives "09:15AM".
         */
        fun getFormattedTime(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("hh:mmaaa MMMM dd,yyyy")
            val outputFormat: DateFormat = SimpleDateFormat("hh:mmaaa")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate)).uppercase(Locale.getDefault())
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Returns the parsed Date for the same input pattern as getFormattedTime, or null if
         * parsing fails.
         */
        fun getFormattedDate1(fdate: String?): Date? {
            val inputFormat: DateFormat = SimpleDateFormat("hh:mmaaa MMMM dd,yyyy")
            val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mmaaa")
            var formatted: Date? = null
            try {
                formatted = inputFormat.parse(fdate)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Keeps only the "MMMM dd,yyyy" date part of the combined time-and-date input. A parse
         * failure returns null.
         */
        fun getFormattedDate(fdate: String?): String? {
            val inputFormat: DateFormat = SimpleDateFormat("hh:mmaaa MMMM dd,yyyy")
            val outputFormat: DateFormat = SimpleDateFormat("MMMM dd,yyyy")
            var formatted: String? = null
            try {
                formatted = outputFormat.format(inputFormat.parse(fdate))
                Log.d("ConvertDate", formatted)
            } catch (e: ParseException) {
                // intentionally left blank
            }
            return formatted
        }

        /**
         * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. Unlike
         * isNetworkAvailable, it shows nothing when offline.
         */
        fun isNetworkAvailableWithoutError(): Boolean {
            val connectivity = mActivity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.allNetworkInfo
            if (info != null) for (i in info.indices) if (info[i].state == NetworkInfo.State.CONNECTED) {
                return true
            }
            return false
        }

        /**
         * Same check as isNetworkAvailableWithoutError, but it toasts the networknotavailable
         * string before returning false.
         */
        fun isNetworkAvailable(): Boolean {
            val connectivity = mActivity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.allNetworkInfo
            if (info != null) for (i in info.indices) if (info[i].state == NetworkInfo.State.CONNECTED) {
                return true
            }
            showToast(mActivity!!.getString(R.string.networknotavailable))
            return false
        }

        /**
         * Launches from mActivity and then finishes it, so the new screen replaces the current one
         * in the back stack.
         */
        fun callAndFinishActivity(mClass: Class<*>, mBundle: Bundle) {
            val mIntent = Intent(mActivity, mClass)
            mIntent.putExtras(mBundle)
            mActivity!!.startActivity(mIntent)
            mActivity!!.finish()
        }

        /**
         * True when the text has at least one character after trimming, so input made only of
         * spaces is treated as empty.
         */
        fun isEditTextValid(mEditText: AppCompatEditText): Boolean {
            val trimmedText = mEditText.text.toString().trim()
            return if (trimmedText.length > 0) {
                true
            } else {
                false
            }
        }

        fun isEditTextValid(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val trimmedText = mEditText.text.toString().trim()
            if (trimmedText.length > 0) {
                return true
            } else {
                showToast(errMsg)
            }
            return false
        }

        /**
         * Requires more than 2 characters after trimming. For example, "ab" fails and "abc"
         * passes. On failure errMsg is toasted.
         */
        fun isNameTextValid(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val trimmedText = mEditText.text.toString().trim()
            if (trimmedText.length > 2) {
                return true
            } else {
                showToast(errMsg)
            }
            return false
        }

        /**
         * Hides the indicator first and shows it only when the trimmed text is longer than 2
         * characters, so each call reflects the current text.
         */
        fun validateEditTextValid(mEditText: AppCompatEditText, imgView: ImageView) {
            imgView.visibility = View.GONE
            val trimmedText = mEditText.text.toString().trim()
            if (trimmedText.length > 2) {
                imgView.visibility = View.VISIBLE
            }
        }

        fun isTextViewValid(mEditText: AppCompatTextView): Boolean {
            val trimmedText = mEditText.text.toString().trim()
            if (trimmedText.length > 0) {
                return true
            }
            return false
        }

        fun isTextViewValid(mEditText: AppCompatTextView, errMsg: String): Boolean {
            val trimmedText = mEditText.text.toString().trim()
            if (trimmedText.length > 0) {
                return true
            } else {
                showToast(errMsg)
            }
            return false
        }

        /**
         * Unlike getEditTextValue, this returns the text without trimming.
         */
        fun getTextValue(mTextView: AppCompatTextView): String {
            return mTextView.text.toString()
        }

        fun getEditTextValue(mTextView: AppCompatEditText): String {
            return mTextView.text.toString().trim()
        }

        /**
         * The trimmed text must match Android's Patterns.EMAIL_ADDRESS. On failure errMsg is
         * toasted and the method returns false.
         */
        fun isValidEmail(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val email = getEditTextValue(mEditText)
            return if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                true
            } else {
                showToast(errMsg)
                false
            }
        }

        /**
         * The pattern requires at least one digit, one lowercase letter, one uppercase letter and
         * one of @ # $ %, with 8 to 15 characters in total. For example, "Abcdef1@" passes, while
         * "abcdef1@" fails because it has no uppercase letter.
         */
        fun isValidPassword(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val password = getEditTextValue(mEditText)
            val PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%]).{8,15})"
            val pat = Pattern.compile(PATTERN)
            val matcher = pat.matcher(password)
            return if (matcher.matches()) {
                true
            } else {
                showToast(errMsg)
                false
            }
        }

        /**
         * Applies the same password pattern as the toast overload, but only toggles the indicator
         * image: it hides it, then shows it on a match.
         */
        fun isValidPassword(mEditText: AppCompatEditText, imgView: ImageView) {
            val password = getEditTextValue(mEditText)
            imgView.visibility = View.GONE
            val PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%]).{8,15})"
            val pat = Pattern.compile(PATTERN)
            val matcher = pat.matcher(password)
            if (matcher.matches()) {
                imgView.visibility = View.VISIBLE
            }
        }

        fun isValidEmail(mEditText: AppCompatEditText, imgView: ImageView) {
            val email = getEditTextValue(mEditText)
            val valid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
            imgView.visibility = View.GONE
            if (valid) imgView.visibility = View.VISIBLE
        }

        /**
         * An optional leading "+" followed by 6 to 15 digits is accepted. For example, "+123456"
         * passes, but "12 345 678" fails because of the spaces.
         */
        fun isValidMobile(mEditText: AppCompatEditText, imgView: ImageView) {
            val phone = getEditTextValue(mEditText)
            val valid = phone.matches("\\+?[0-9]{6,15}".toRegex())
            imgView.visibility = View.GONE
            if (valid) imgView.visibility = View.VISIBLE
        }

        fun isValidMobile(phone: String): Boolean {
            return phone.matches("\\+?[0-9]{6,15}".toRegex())
        }

        fun isValidMobile(phone: AppCompatEditText): Boolean {
            return getEditTextValue(phone).matches("\\+?[0-9]{6,15}".toRegex())
        }

        /**
         * Same phone pattern as the other overloads, checked on the trimmed field text. On failure
         * msg is toasted.
         */
        fun isValidMobile(phone: AppCompatEditText, msg: String): Boolean {
            if (getEditTextValue(phone).matches("\\+?[0-9]{6,15}".toRegex())) {
                return true
            } else {
                showToast(msg)
            }
            return false
        }

        /**
         * Characters up to and including the space character are trimmed first, so blank messages
         * show no toast. Toasts use mActivity as their context.
         */
        fun showToast(message: String) {
            if (message.trim { it <= ' ' }.length > 0) {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Builds a non-cancelable dialog titled with app_name, so it closes only through its OK
         * button. It shows on mActivity.
         */
        fun showInfoDialog(msg: String) {
            val mBuilder = AlertDialog.Builder(mActivity!!)
            mBuilder.setTitle(mActivity!!.resources.getString(R.string.app_name))
            mBuilder.setMessage(msg).setCancelable(false)
            mBuilder.setPositiveButton(mActivity!!.resources.getString(R.string.ok)) { dialog, id -> dialog.dismiss() }
            val alertDialog = mBuilder.create()
            alertDialog.show()
        }

        /**
         * A latitude of exactly 0.0 is treated as no location and skips the launch. The intent is
         * limited to the Google Maps package, so startActivity throws ActivityNotFoundException
         * where that app is absent.
         */
        fun callRoute(lat: Double, lon: Double) {
            if (lat == 0.0) return
            val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lon")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            mActivity!!.startActivity(mapIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this activity as the shared reference for the companion helpers.
        mActivity = this
    }

    override fun onResume() {
        super.onResume()
        // Setting it again on resume points the shared reference back at this activity after
        // another BaseActivity has been in front.
        mActivity = this
    }

    /**
     * Starts the target activity with the given extras and keeps this one in the back stack,
     * unlike callAndFinishActivity.
     */
    fun callActivity(mClass: Class<*>, mBundle: Bundle) {
        val mIntent = Intent(this, mClass)
        mIntent.putExtras(mBundle)
        startActivity(mIntent)
    }
}
