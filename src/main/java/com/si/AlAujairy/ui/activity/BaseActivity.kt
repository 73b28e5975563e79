/*
 * Provides a base activity for the app's screens and a companion object of static helpers for
 * dates, validation, networking, navigation, keyboard, location and toasts. Each subclass records
 * itself in the shared companion field mActivity during onCreate and again during onResume. Most
 * helpers read that field through getMActivity()!! to get a context, start activities, show toasts
 * or apply transitions, so they throw if no BaseActivity has been created yet. Location code reads
 * a last known fix into Constant.latitude and Constant.longitude and falls back to a Play services
 * settings check. Navigation helpers mirror their slide animations by Constant.isEnglish.
 */
package com.si.AlAujairy.ui.activity

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.karton.custom.SharedPreferanceClass
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

open class BaseActivity : AppCompatActivity() {
    /**
     * Request code passed to the location settings resolution dialog, so the dialog's result
     * returns to the activity under this code.
     */
    private val REQUEST_CHECK_SETTINGS = 100
    /**
     * Storing this in the companion field before any subclass code runs lets the static helpers
     * below use this screen as their context right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this

    }

    /**
     * Accepts anything Color.parseColor understands, such as "#RRGGBB" or "#AARRGGBB"; an
     * unparsable string throws IllegalArgumentException.
     */
    protected fun setHeaderColor(color: String) {
        val window: Window = this.window
        // The window must draw system bar backgrounds for the statusBarColor assignment below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor(color)
    }

    /**
     * Takes a color resource id, not a packed ARGB value. It is resolved through mActivity, so it
     * needs onCreate to have run first.
     */
    protected fun setHeaderColor(color: Int) {
        val window: Window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(mActivity!!,color)
    }


    override fun onResume() {
        super.onResume()

        // Resuming re-points the shared field at this screen, so that after returning from another
        // activity the helpers act on the visible one again.
        mActivity = this
    }
    /**
     * Reads the last known fix, trying GPS first and then the passive provider. With neither
     * location permission granted it returns without doing anything. With no fix at all it runs
     * the settings check (unless [checkSettings] is false), and a successful check calls back into
     * this method once, without a further settings check.
     */
    fun location(activity: Activity, checkSettings: Boolean = true) {
        // Acquire a reference to the system Location Manager
        val locationManager = activity
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Either permission is enough. Only when both fine and coarse are denied does the method
        // stop before touching the location manager.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // This only reads a cached fix and requests no updates, so it can return null on a device
        // that has not located itself recently.
        var location = locationManager
            .getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // The passive provider reports fixes obtained by other apps or providers and serves here
        // as a second cache to read.
        if (location == null) location = locationManager
            .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        if (location != null) {
            // These shared fields are the output of this method, and other code reads them after
            // this call.
            Constant.latitude = location.latitude
            Constant.longitude = location.longitude
            Log.d(
                "TAG",
                "latitude=" + Constant.latitude + ",longitude=" + Constant.longitude
            )
        } else if (checkSettings) {
            // The settings check runs against this activity, not the activity argument, so its
            // listeners and any resolution dialog are bound to this screen.
            createLocationRequest(this)
        }


    }
    /**
     * Builds a high-accuracy request and asks Play services whether device settings satisfy it. On
     * success it re-reads the last known fix. When the failure can be resolved, it shows the
     * system dialog to enable location.
     */
    protected fun createLocationRequest(cActivity: Activity) {

        // The builder's second argument is the desired interval in milliseconds (100). Updates may
        // arrive no faster than every 2000 ms and may be delayed at most 100 ms. The request is
        // used only to describe the needed settings and is never used to subscribe.
        val locationRequest: LocationRequest =
            LocationRequest.Builder( Priority.PRIORITY_HIGH_ACCURACY, 100)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(2000)
                .setMaxUpdateDelayMillis(100)
                .build()

        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(cActivity)
        val task = client.checkLocationSettings(builder.build())
        // Listeners registered with an activity are removed automatically when that activity
        // stops, so a result arriving later is dropped.
        task.addOnSuccessListener(cActivity, object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                // Passing false stops the chain here. If the settings pass but there is still no
                // cached fix, the method does not start another check.
                location(cActivity, false)
            }
        })

        task.addOnFailureListener(
            cActivity
        ) { e ->
            if (e is ResolvableApiException) {
                try {
                    // Show the location settings dialog
                    e.startResolutionForResult(
                        cActivity,
                        REQUEST_CHECK_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }


    }

    /**
     * Holds the shared state: the current activity, the log tag, and the helpers that use them.
     * Since the state is static, each value is shared by every screen in the process.
     */
    companion object {
        /**
         * Set by onCreate and onResume of each BaseActivity, so it points at whichever screen was
         * most recently created or resumed. Can be null before the first one.
         */
        @JvmField var mActivity: AppCompatActivity? = null
        @JvmField var TAG = "Alojeirt"
        private var child: View? = null
        /**
         * Returns a two-letter language code chosen by Constant.isEnglish, e.g. "ar" when it is
         * false.
         */
        val currentLang: String
            get() = if (Constant.isEnglish) "en" else "ar"

        /**
         * Converts yyyy-MM-dd into dd/MM/yyyy, so the day moves to the front and the year to the
         * end. Both language branches build the same English-locale formats, which keeps the
         * digits Latin.
         */
        fun getFormattedDate(fdate: String?): String? {
            var sdf1:SimpleDateFormat
            var sdf2:SimpleDateFormat
            if (Constant.isEnglish){
                 sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                 sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            }
            else{
                 sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                 sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            }

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                // DateFormat.parse(String) does not need to consume the whole input, so trailing
                // text such as a time after the date is ignored. A null fdate throws, because only
                // ParseException is caught.
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            // Null when the input does not start with a parsable yyyy-MM-dd date.
            return goalDate
        }
        /**
         * Formats yyyy-MM-dd as day, full month name and year. When isEnglish is null or false the
         * month names are Arabic; only true selects English.
         */
        fun getFormattedDate1(fdate: String?,isEnglish:Boolean?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var sdf2:SimpleDateFormat
            if (isEnglish==true){
                 sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            }
            else{
                // Only the month names are taken from the Arabic locale and copied into English
                // symbols. Digits, and everything else the formatter prints, still come from the
                // English locale.
                val arabicFormat = DateFormatSymbols(Locale("ar"))
                val englishFormat = DateFormatSymbols(Locale.ENGLISH)
                englishFormat.setMonths(arabicFormat.months)
                sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                sdf2.setDateFormatSymbols(englishFormat)

            }


            var convertedDate: Date?
            var goalDate: String? = null
            try {
                // Unlike most helpers here this catches every Exception, so a null fdate also
                // returns null instead of throwing.
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return goalDate
        }
        /**
         * Works in the reverse direction. It parses a long English form with weekday and month
         * names, such as "Monday, 05 March ...", back into yyyy-MM-dd. Input with Arabic names
         * does not parse and yields null.
         */
        fun getFormattedDate2(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        /**
         * No locale is given to either formatter, so month names and digits follow the device
         * default locale at call time.
         */
        fun getFormattedDate3(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("dd MMMM yyyy")
            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        /**
         * Same conversion as getFormattedDate3, but the month names are always Arabic and the
         * English locale supplies the digits.
         */
        fun getFormattedDate3Ar(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            val arabicFormat = DateFormatSymbols(Locale("ar"))
            val englishFormat = DateFormatSymbols(Locale.ENGLISH)
            englishFormat.setMonths(arabicFormat.months)
            sdf2.setDateFormatSymbols(englishFormat)
            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return goalDate
        }
        /**
         * Like getFormattedDate3, but with the short month name (MMM). It also uses the device
         * default locale.
         */
        fun getFormattedDate4(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("dd MMM yyyy")
            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        /**
         * Returns the full weekday name for a yyyy-MM-dd date. The language comes from
         * Constant.isEnglish, so the result is Arabic when that flag is false. The body matches
         * getWeekDayName.
         */
        fun getWeekDayEnglishName(fdate: String?): String? {
            // The input formatter uses the default locale. Parsing the numeric pattern yyyy-MM-dd
            // does not depend on names.
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2: SimpleDateFormat
            if (Constant.isEnglish)
                sdf2 = SimpleDateFormat("EEEE", Locale("en"))
            else sdf2 = SimpleDateFormat("EEEE", Locale("ar"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        fun getWeekDayName(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2: SimpleDateFormat
            if (Constant.isEnglish)
                sdf2 = SimpleDateFormat("EEEE", Locale("en"))
            else sdf2 = SimpleDateFormat("EEEE", Locale("ar"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        /**
         * Always Arabic, whatever Constant.isEnglish says.
         */
        fun getWeekDayNameAr(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2: SimpleDateFormat
            sdf2 = SimpleDateFormat("EEEE", Locale("ar"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }

        /**
         * Produces an abbreviated weekday (EEE), day, full month and year. The English formatter
         * is given Arabic names so the digits stay Latin.
         */
        fun getFullDateAr(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val sdf2 = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.ENGLISH)

            val arabicFormat = DateFormatSymbols(Locale("ar"))
            val englishFormat = DateFormatSymbols(Locale.ENGLISH)
            englishFormat.setMonths(arabicFormat.months)
            // The long weekdays are replaced along with the short ones, but the EEE pattern only
            // reads shortWeekdays. Both are set so that switching the pattern to EEEE would still
            // give Arabic.
            englishFormat.setWeekdays(arabicFormat.weekdays)
            englishFormat.setShortWeekdays(arabicFormat.shortWeekdays)
            sdf2.setDateFormatSymbols(englishFormat)




            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return goalDate
        }
        /**
         * English weekday and month names. Only the parsing side uses the default locale.
         */
        fun getFullDateEn(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("EEE, dd MMMM yyyy", Locale("en"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        fun getWeekDayNameEn(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("EEEE", Locale("en"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }
        /**
         * Returns only the full month name of a yyyy-MM-dd date, in English or Arabic depending on
         * Constant.isEnglish.
         */
        fun getMonthName(fdate: String?): String? {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd")
            var sdf2: SimpleDateFormat
            if (Constant.isEnglish)
                sdf2 = SimpleDateFormat("MMMM", Locale("en"))
            else sdf2 = SimpleDateFormat("MMMM", Locale("ar"))

            var convertedDate: Date?
            var goalDate: String? = null
            try {
                convertedDate = sdf1.parse(fdate)
                goalDate = sdf2.format(convertedDate)
                Log.d("ConvertDate", goalDate)
            } catch (e: ParseException) {
            }

            return goalDate
        }

        /**
         * Case-insensitive substring test. Both sides are lowercased with the default locale, so
         * hasContains("Hello", "ELL") is true.
         */
        fun hasContains(str: String, s: CharSequence): Boolean {
            return str.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))
        }


        /**
         * Returns true as soon as any known network reports CONNECTED, including one that is not
         * the active network. It reads App.mContext!!, so it needs the application context set
         * first.
         */
        fun isNetworkAvailableWithoutError(): Boolean {
            val connManager = App.mContext!!
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfos = connManager.allNetworkInfo
            for (tempNetworkInfo in networkInfos) {
                if (tempNetworkInfo.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
            return false
        }
        /**
         * Only an active network with Wi-Fi, cellular or Ethernet transport counts. A network with
         * none of these, or no active network at all, gives false. No toast is shown.
         */
        fun isNetworkAvailableWithoutErrorNew(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }

        fun showAlertPopup(alertMsg: String) {
            Toast.makeText(App.mContext, alertMsg, Toast.LENGTH_SHORT).show()
        }

        /**
         * Switches resource lookups made through the current activity to English or Arabic
         * according to Constant.isEnglish. Only mActivity's Resources are updated, so other
         * screens and the application context keep their configuration.
         */
        fun changeLanguage() {
            val myLocale: Locale
            myLocale = Locale("ar")

            val locale:Locale
            if (Constant.isEnglish){
                locale = Locale("en")

            }
            else{
                locale = myLocale
            }
            val conf = getMActivity()!!.getResources().getConfiguration()
            val dm = getMActivity()!!.getResources().getDisplayMetrics()
            conf.setLocale(locale)
            getMActivity()!!.getResources().updateConfiguration(conf, dm)
        }

        /**
         * Animates a view from almost zero height to its natural height. It measures the view at
         * the parent's exact width with unbounded height to find that target. The parent must be a
         * View, or the cast throws.
         */
        fun expand(v: View) {
            val matchParentMeasureSpec =
                View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
            val wrapContentMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val targetHeight = v.measuredHeight

            // Starting from 1 px instead of the old height makes the view grow from collapsed even
            // if it was previously laid out taller.
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE
            val a = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // At the last frame the height is set back to wrap-content instead of the
                    // measured pixels, so later content changes can still resize the view.
                    v.layoutParams.height =
                        if (interpolatedTime == 1f) WindowManager.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Expansion takes 4 ms per dp of height
            a.duration =
                (targetHeight / v.context.resources.displayMetrics.density * 4).toInt().toLong()

            v.startAnimation(a)
        }
        /**
         * Shrinks a view from its last measured height to zero and then hides it. The starting
         * height is read once, when the call is made.
         */
        fun collapse(v: View) {
            val initialHeight = v.measuredHeight
            val a = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    if (interpolatedTime == 1f) {
                        // At the end the view becomes GONE and its height param is left at the
                        // last interpolated value. A later expand call measures again and
                        // overwrites it.
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            // Collapse takes 4 ms per dp of height
            a.duration =
                (initialHeight / v.context.resources.displayMetrics.density * 4).toInt().toLong()

            v.startAnimation(a)
        }

        /**
         * Returns Settings.Secure.ANDROID_ID for the device as seen by this app.
         */
        fun getDeviceID(mactivity: Activity): String {
            val deviceID: String = Settings.Secure.getString(
                mactivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            return deviceID
        }

        fun callBroswerOutApp(urlFrom: String, context: Context) {
            var urlFrom =urlFrom
            try {
                if (!urlFrom.startsWith("http://") && !urlFrom.startsWith("https://"))
                    urlFrom = "http://$urlFrom"
                val i = Intent(Intent.ACTION_VIEW)
                // A new-task flag lets this start from a non-activity context such as the
                // application context.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.data = Uri.parse(urlFrom)
                context.startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Starts the target screen and then finishes the current activity along with the
         * activities below it in the task that share its affinity. The new screen is then left
         * without that earlier back stack.
         */
        fun restartActivity(mClass: Class<*>?, mBundle: Bundle?) {
            val mIntent = Intent(getMActivity()!!, mClass)
            if (mBundle != null)
                mIntent.putExtras(mBundle)
            getMActivity()!!.startActivity(mIntent)
            getMActivity()!!.finishAffinity()
        }

        fun getTAG(): String {
            return TAG
        }

        /**
         * Replaces the tag used by log for every caller in the process, because TAG lives in the
         * companion object.
         */
        fun setTAG(TAG: String) {
            this.TAG = TAG
        }

        fun log(message: String) {
            Log.i(getTAG(), message)
        }

        /**
         * Hides the keyboard for the focused view. With no focused view, the !! throws and the
         * exception is caught and printed, so the call does nothing.
         */
        fun hideKeyboard(activity: Activity) {
            try {
                val currentFocusedView = activity.currentFocus
                val methodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                methodManager.hideSoftInputFromWindow(currentFocusedView!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        /**
         * If nothing has focus, null is passed on to the input method manager.
         */
        private fun showKeyboard(activity: Activity) {
            val currentFocusedView = activity.currentFocus
            val methodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            methodManager.showSoftInput(currentFocusedView, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in; the call itself is not
         * placed. If no app handles it, the catch shows a fixed message.
         */
        fun callFromDailer(number: String) {
            try {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:$number")
                getMActivity()!!.startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(getMActivity(), "No SIM Found", Toast.LENGTH_LONG)
                    .show()
            }

        }

        /**
         * Unlike callBroswerOutApp, this neither adds a scheme nor sets a new-task flag, so the
         * url must already be complete and the context should be an activity.
         */
        fun callBrowser(context: Context, url: String) {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                context.startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(getMActivity(), "Something went wrong!", Toast.LENGTH_LONG)
                    .show()
            }

        }

        /**
         * Starts turn-by-turn navigation to the given coordinates in the Maps app. A latitude of
         * exactly 0.0 is taken as no destination and returns, while longitude is not checked.
         */
        fun callRoute(lat: Double, lon: Double) {
            if (lat == 0.0)
                return

            val gmmIntentUri =
                Uri.parse("google.navigation:q=$lat,$lon")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            getMActivity()!!.startActivity(mapIntent)
        }


        fun getMActivity(): AppCompatActivity? {
            return mActivity
        }

        fun setMActivity(activity: AppCompatActivity?) {
            mActivity = activity
        }

        /**
         * Returns true for a cellular, Wi-Fi or Ethernet active network. Every other outcome shows
         * the "network not available" string as a toast and returns false, so the method needs
         * mActivity for the string.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = connectivityManager.activeNetwork
                val actNw = connectivityManager.getNetworkCapabilities(nw)
                // On Q and later, missing capabilities fall back to the deprecated active-network
                // info. Capabilities that are present but carry none of the three transports go
                // straight to the toast.
                if (actNw != null) {
                    if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return true
                    else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        return true
                    else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        return true
                } else {
                    try {
                        val ani = connectivityManager.activeNetworkInfo
                        if (ani != null && ani.isConnected) {
                            return true
                        }
                    } catch (e: Exception) {
                        Log.i("update_statut", "" + e.message)
                    }

                }
            } else {
                try {
                    val ani = connectivityManager.activeNetworkInfo
                    if (ani != null && ani.isConnected) {
                        return true
                    }
                } catch (e: Exception) {
                    Log.i("update_statut", "" + e.message)
                }

            }
            val str = getMActivity()!!.getString(R.string.networknotavailable)
            showToast(str)
            return false
        }

        /**
         * Removes one trailing comma. For example "a,b," becomes "a,b" and "a,b" is unchanged.
         * Null or empty input returns "" instead of null.
         */
        fun removeLastCharacter(str: String?): String? {
            var str = str
            if (str != null && str.isNotEmpty()) {
                // Drop a trailing "," separator
                val separator = str.substring(str.length - 1, str.length)
                if (separator != null && separator == ",") {
                    str = str.substring(0, str.length - 1)
                }
            } else {
                str = ""
            }
            return str
        }

        /**
         * Sends plain text through the system chooser, so the user picks the target app each time.
         */
        fun shareText(subject: String?, body: String?) {
            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body)
            getMActivity()!!.startActivity(Intent.createChooser(sharingIntent, "Share"))
        }

        /**
         * Opens the target screen and then finishes the current one with the reverse slide chosen
         * by language.
         */
        fun callAndFinishActivity(mClass: Class<*>, mBundle: Bundle) {
            val mIntent = Intent(getMActivity(), mClass)
            mIntent.putExtras(mBundle)
            getMActivity()!!.startActivity(mIntent)
            setActivityFinished()
        }

        /**
         * The value is already trimmed by getEditTextValue, so any non-whitespace character makes
         * the field valid.
         */
        fun isEditTextValid(mEditText: AppCompatEditText): Boolean {
            return getEditTextValue(mEditText).trim().length > 0
        }

        /**
         * Starts a screen with a slide that follows reading direction: when Constant.isEnglish the
         * new screen comes in from the right, otherwise from the left.
         */
        fun callActivity(mClass: Class<*>, mBundle: Bundle) {
            val mIntent = Intent(getMActivity()!!, mClass)
            val options: ActivityOptions
            if (Constant.isEnglish) {
                options = ActivityOptions.makeCustomAnimation(
                    getMActivity()!!,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            } else {
                options = ActivityOptions.makeCustomAnimation(
                    getMActivity(),
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
            mIntent.putExtras(mBundle)
            getMActivity()!!.startActivity(mIntent, options.toBundle())
        }

        /**
         * Finishes the given activity and plays the slide opposite to callActivity, so the screen
         * leaves the way it came in.
         */
        fun closeActivity(context: Activity) {
            context.finish()


            if (Constant.isEnglish) {
                context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

            } else {
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

            }
        }

        /**
         * Same check as the one-argument overload, but an empty field also shows errMsg as a
         * toast.
         */
        fun isEditTextValid(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val value = getEditTextValue(mEditText)
            if (value.trim().length > 0)
                return true
            else
                showAlertPopup(errMsg)
            return false
        }


        /**
         * Needs at least 3 characters after trimming, so "ab" fails and shows errMsg.
         */
        fun isNameTextValid(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val value = getEditTextValue(mEditText)
            if (value.trim().length > 2)
                return true
            else
                showToast(errMsg)
            return false
        }
        /**
         * Shows the image only while the trimmed text has 3 or more characters. Otherwise it is
         * GONE, so this can run on every text change.
         */
        fun validateEditTextValid(mEditText: AppCompatEditText, imgView:ImageView) {
            val value = getEditTextValue(mEditText)
            imgView.visibility = View.GONE
            if (value.trim().length > 2)
                imgView.visibility = View.VISIBLE
        }

        /**
         * getTextValue does not trim, so trimming is done here before the length check.
         */
        fun isTextViewValid(mEditText: AppCompatTextView): Boolean {
            val value = getTextValue(mEditText)
            return value.trim().length > 0
        }

        fun isTextViewValid(mEditText: AppCompatTextView, errMsg: String): Boolean {
            val value = getTextValue(mEditText)
            if (value.trim().length > 0)
                return true
            else
                showToast(errMsg)
            return false
        }

        fun getTextValue(mTextView: AppCompatTextView): String {
            return mTextView.getText().toString()
        }

        fun getEditTextValue(mTextView: AppCompatEditText): String {
            // Every validator here goes through this method, so all of them see the text without
            // leading and trailing whitespace.
            return mTextView.getText().toString().trim()
        }

        /**
         * ACTION_SENDTO with a mailto URI limits the choice to email apps. If none is installed,
         * the exception is swallowed and nothing happens.
         */
        fun callEmail(email: String) {
            val uriText = "mailto: $email"
            val mailExtras = ("&subject=" + Uri.encode("Contact Support")
                    + "&body=" + Uri.encode(" "))

            val uri = Uri.parse(uriText)

            val sendIntent = Intent(Intent.ACTION_SENDTO)
            sendIntent.data = uri
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {

                getMActivity()!!.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
            }

        }

        fun isValidEmail(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val value = getEditTextValue(mEditText)
            // matches() requires the whole value to fit. The final run of two or more letters must
            // follow \b, and with a letter before it that boundary needs a non-word character, so
            // the domain must end in something like ".xy" or "-xy".
            val pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\b[a-zA-Z]{2,}\\b")
            val matcher = pattern.matcher(value)
            return if (matcher.matches()) true else { showAlertPopup(errMsg); false}
        }

        fun isValidEmail(mEditText: AppCompatEditText): Boolean {
            val value = getEditTextValue(mEditText)
            val pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\b[a-zA-Z]{2,}\\b")
            val matcher = pattern.matcher(value)
            return if (matcher.matches()) true else { false}
        }

        /**
         * Needs at least 6 characters after trimming. A 5-character value fails and shows errMsg.
         */
        fun isValidPassword(mEditText: AppCompatEditText, errMsg: String): Boolean {
            val value = getEditTextValue(mEditText)
            return if (value != null && value.length > 5) true else {
                showAlertPopup(errMsg); false
            }
        }
        fun isValidPassword(mEditText: AppCompatEditText): Boolean {
            val value = getEditTextValue(mEditText)
            return if (value != null && value.length > 5) true else {
                 false
            }
        }
        fun isValidEmail(mEditText: AppCompatEditText, imgView: ImageView) {
            val value = getEditTextValue(mEditText)
            val pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\b[a-zA-Z]{2,}\\b")
            val matcher = pattern.matcher(value)
            imgView.visibility = View.GONE
            if (matcher.matches())
                imgView.visibility = View.VISIBLE
        }
        /**
         * Accepts 8 to 10 digits with an optional leading plus. For example "12345678" and
         * "+1234567890" show the image, while 7 digits hide it.
         */
        fun isValidMobile(mEditText: AppCompatEditText, imgView: ImageView) {
            val value = getEditTextValue(mEditText)
            val pattern = "\\+?[0-9]{8,10}"
            imgView.visibility = View.GONE
            if (value.matches(pattern.toRegex()))
                imgView.visibility = View.VISIBLE
        }
        fun isValidPassword(mEditText: AppCompatEditText, imgView: ImageView) {
            val value = getEditTextValue(mEditText)
            imgView.visibility = View.GONE
            if (value != null && value.length > 5)
                imgView.visibility = View.VISIBLE
        }

        /**
         * Stricter than the EditText overloads that accept 8 to 10 digits: this one accepts
         * exactly 8 digits, optionally after a plus. "+12345678" passes and "123456789" fails.
         */
        fun isValidMobile(phone: String): Boolean {
            return Pattern.matches("\\+?[0-9]{8}", phone)
        }

        fun isValidMobile(phone: AppCompatEditText): Boolean {

            // Uses the same exactly-8-digit rule as the String overload, trimming the text itself
            // instead of calling getEditTextValue.
            return if (!Pattern.matches("\\+?[0-9]{8}", phone.text.toString().trim())) {
                false
            } else
                true
        }

        /**
         * Uses the wider 8-to-10-digit rule and shows errMsg on failure.
         */
        fun isValidMobile(phone: AppCompatEditText, errMsg: String): Boolean {
            val value = getEditTextValue(phone)
            val pattern = "\\+?[0-9]{8,10}"
            return if (value.matches(pattern.toRegex())) {
                true
            } else {
                showAlertPopup(errMsg)
                false
            }
        }
        /**
         * The digit count depends on the country code: "+966" allows 9 or 10 digits and any other
         * code needs exactly 8. A null phoneNumber throws from Pattern.matches instead of
         * returning false.
         */
        fun isValidMobileNew(countryCode:String?,phoneNumber: String?, msg: String): Boolean {
            val isValid: Boolean
            if (countryCode == "+966") { // Saudi Arabia
                isValid = Pattern.matches("\\+?[0-9]{9,10}", phoneNumber)
            } else { // Other countries
                isValid = Pattern.matches("\\+?[0-9]{8}", phoneNumber)
            }
            if (!isValid) {
                showAlertPopup(msg)
            }
            return isValid
        }

        /**
         * Shows the same short toast as showAlertPopup, through the application context.
         */
        fun showToast(message: String) {
            showAlertPopup(message)
        }

        /**
         * Shows a centered short toast only when the message contains something other than
         * whitespace or control characters. The full, untrimmed message is what gets displayed.
         */
        fun setToast(message: String) {
            val text = message
            var start = 0

            var end = text.length - 1
            var startFound = false
            // Trim characters up to ' ' from both ends before checking for content
            while (start <= end) {
                // The loop first moves start forward to the first visible character, then moves
                // end back to the last one. For "  hi  " it stops with start=2 and end=3, leaving
                // "hi".
                val current = text[if (!startFound) start else end]
                val isBlank = current <= ' '
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true
                    } else {
                        start += 1
                    }
                } else {
                    if (!isBlank) {
                        break
                    } else {
                        end -= 1
                    }
                }
            }
            if (text.subSequence(start, end + 1).toString().length > 0) {
                val toast = Toast.makeText(getMActivity(), message, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

        /**
         * True only when a stored token exists and is non-empty. A missing token makes !! throw,
         * which is caught and turned into false, as is a null mActivity.
         */
        val isLogined: Boolean
             get() {
                try {
                    if (SharedPreferanceClass.getString(getMActivity()!!, SharedPreferanceClass.TOKEN)!!.isNotEmpty())
                    {
                        return true
                    } else
                        return false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return false
            }



        /**
         * Applies the forward slide to the current activity. It has to be called right after
         * startActivity to affect that transition.
         */
        fun setActivityCalled() {
            if (Constant.isEnglish) {
                getMActivity()!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            } else {
                getMActivity()!!.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        }

        /**
         * Finishes the current screen and plays the backward slide. Any exception, including a
         * null mActivity, is printed and ignored.
         */
        fun setActivityFinished() {
            try {
                setActFinish()
                if (Constant.isEnglish) {
                    getMActivity()!!.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                } else {
                    getMActivity()!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        fun setActFinish() {
            getMActivity()!!.finish()
        }

        /**
         * Finishes the current activity and the ones below it that share its affinity, then plays
         * the backward slide on the current activity.
         */
        fun setActivityfinishAffinity() {
            getMActivity()!!.finishAffinity()
            if (Constant.isEnglish)
                getMActivity()!!.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            else{
                getMActivity()!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }


        }

        fun showDialog() {
        }
        fun dismissDialog() {
        }


        /**
         * May be null when no token has been saved. Reading it needs mActivity set.
         */
        val token: String? get() {
            return SharedPreferanceClass.getString(getMActivity()!!, SharedPreferanceClass.TOKEN)
        }

        fun showInfoDialog(msg:String) {
        }

        /**
         * Returns true only when at least one location permission is granted and the GPS or
         * network provider is enabled. A granted permission with location switched off still gives
         * false.
         */
        fun isLocationPermissionGranted(): Boolean {

            if (ActivityCompat.checkSelfPermission(getMActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getMActivity()!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            if (isLocationEnabled()) {
                return true
            } else {
                return false
            }

        }

        /**
         * Check if location is enabled or not
         *
         * @return boolean
         */
        private fun isLocationEnabled(): Boolean {
            // The passive provider is not checked, so it alone does not count as location being
            // enabled.
            val lm = getMActivity()!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
