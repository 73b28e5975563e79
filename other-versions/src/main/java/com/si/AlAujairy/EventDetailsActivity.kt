/*
 * Shows the details of one agenda item held in MyApp.agendaObj and lets the user act on it: open
 * its links, start navigation to it, and save it to the device calendar. onCreate sets up the
 * shared-element container transform before inflating the layout, then setValues fills the views
 * and wires the click handlers from the item's fields. When the item has images, a Timer runs
 * SliderTimer, which moves the ViewPager forward on the UI thread, and onDestroy cancels that
 * Timer. Saving runs from showAlertMessage, through a permission request and
 * onRequestPermissionsResult if needed, to setCalendar, which inserts the event and then asks each
 * account to sync.
 */
package com.si.AlAujairy

import android.Manifest
import android.accounts.AccountManager
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.si.AlAujairy.adapter.SliderAdapter
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.AgendaItem

import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

class EventDetailsActivity : BaseActivity() {
    /**
     * Copied from MyApp.agendaObj in onCreate. SliderTimer reads its image list on every tick, so
     * it must stay non-null and keep its images while the timer runs.
     */
    var agendaObj: AgendaItem? = null
    /**
     * Created only when the item has at least one image and stays null otherwise, which is why
     * onDestroy uses a safe call.
     */
    private var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //transition implementation start
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // The container transform pairs this root view with a view on the launching screen that
        // carries the same transition name.
        findViewById<View>(android.R.id.content).transitionName = "shared_element_container1"
        // Lets MaterialContainerTransform capture and restore the shared element's state when it
        // moves between the two screens.
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // The enter transform runs for 700 ms and the return transform for 300 ms, so going back
        // is faster than opening.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 700
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300
        }
        //transition implementation end
        setContentView(R.layout.activity_event_details)
        // The !! makes a missing item crash at startup instead of showing an empty screen.
        agendaObj = MyApp.agendaObj
        setValues(agendaObj!!)
    }

    override fun onDestroy() {
        // Without this the Timer thread keeps running and keeps posting slide changes after the
        // screen is gone.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Binds the item to the layout in one pass: texts, logos, the action button, the slider, the
     * social icons and the map preview. Each optional field hides its view when it is null or
     * empty.
     */
    private fun setValues(agendaItem: AgendaItem) {
        findViewById<TextView>(R.id.txtEventName).setText(agendaItem.eventDescription)
        // Tapping the date row or the time row starts the save-to-calendar flow; any exception
        // from it is only printed.
        findViewById<TextView>(R.id.txtEventStartTime)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            showAlertMessage()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                })
        findViewById<TextView>(R.id.txtEventEndTime)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            showAlertMessage()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                })
        // Logs the view under the item's name; a null eventName throws here before any other view
        // is bound.
        MyApp.callAnalytics(MyApp.EVENT_NAME, agendaItem.eventName!!)

        Glide.with(this@EventDetailsActivity).load(agendaItem.organizerLogo)
                .placeholder(R.drawable.logo).into(findViewById(R.id.imgOragnizer) as ImageView)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // The action button appears only when its label is non-empty, and buttonType decides what
        // a tap does.
        if (agendaItem.buttonLabel != null && agendaItem.buttonLabel!!.length > 0){
            findViewById<TextView>(R.id.tvBtn).setText(agendaItem.buttonLabel)
            findViewById<TextView>(R.id.tvBtn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBtn).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Types 1, 2 and 4 open buttonEvent in a browser, 3 starts the calendar flow,
                    // and 5 hands buttonEvent to callIntent. Any other type, or an empty
                    // buttonEvent for types other than 3, makes the tap do nothing.
                    when (agendaItem.buttonType) {
                        1 -> {
                            if (agendaItem.buttonEvent != null && agendaItem.buttonEvent!!.length > 0) {
                                callBroswer(agendaItem.buttonEvent!!, applicationContext)
                            }
                        }
                        2 -> {
                            if (agendaItem.buttonEvent != null && agendaItem.buttonEvent!!.length > 0) {
                                callBroswer(agendaItem.buttonEvent!!, applicationContext)
                            }
                        }
                        3 -> {
                            showAlertMessage()
                        }
                        4 -> {
                            if (agendaItem.buttonEvent != null && agendaItem.buttonEvent!!.length > 0) {
                                callBroswer(agendaItem.buttonEvent!!, applicationContext)
                            }
                        }
                        5 -> {
                            if (agendaItem.buttonEvent != null && agendaItem.buttonEvent!!.length > 0) {
                                callIntent(agendaItem.buttonEvent!!, applicationContext)
                            }
                        }
                    }
                }

            })

        } else{
            findViewById<TextView>(R.id.tvBtn).visibility = View.GONE
        }
        // Each row shows the output of a BaseActivity formatter for eventStartTime, then " : ",
        // then a fixed label.
        findViewById<TextView>(R.id.txtEventStartTime).setText(getEventStartDate(agendaItem.eventStartTime) + " : " + "التاريخ")
        findViewById<TextView>(R.id.txtEventEndTime).setText(getEventStartTime(agendaItem.eventStartTime) + " : " + "الوقت")
        // The contact number row is hidden whatever the item holds.
        findViewById<TextView>(R.id.txtContactNumber).visibility = View.GONE

        // The slider gets an adapter and a timer only for one or more images; with none, the pager
        // stays empty.
        if (agendaItem.arrEventImages != null && agendaItem.arrEventImages!!.size > 0) {
            val arrImages = agendaItem.arrEventImages!!
            findViewById<ViewPager>(R.id.viewPager).adapter = SliderAdapter(this, arrImages)
            timer = Timer()
            // The first slide change fires 3000 ms after scheduling, then every 3000 ms, until
            // the screen is destroyed.
            timer!!.scheduleAtFixedRate(SliderTimer(), 3000, 3000)
        }
        // Builds a URI such as google.navigation:q=29.3,47.9 and limits the intent to the maps app
        // package. If no installed app can take the intent, startActivity throws
        // ActivityNotFoundException.
        findViewById<ImageView>(R.id.imgMap).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val uri = Uri.parse(
                    "google.navigation:q=" +agendaItem.latitude + "," + agendaItem.longitude
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }

        })

        // Each social icon is shown only when its link is non-empty, and its image comes from the
        // matching logo URL.
        if (agendaItem.twitter != null && agendaItem.twitter!!.length > 0) {
            findViewById<ImageView>(R.id.imgTwitter).visibility = View.VISIBLE
            Glide.with(this).load(agendaItem.twitterLogo)
                    .into(findViewById(R.id.imgTwitter) as ImageView)
        } else {
            findViewById<ImageView>(R.id.imgTwitter).visibility = View.GONE
        }

        if (agendaItem.facebook != null && agendaItem.facebook!!.length > 0) {
            findViewById<ImageView>(R.id.imgFacebook).visibility = View.VISIBLE
            Glide.with(this).load(agendaItem.facebookLogo)
                    .into(findViewById(R.id.imgFacebook) as ImageView)
        } else {
            findViewById<ImageView>(R.id.imgFacebook).visibility = View.GONE
        }

        if (agendaItem.instagram != null && agendaItem.instagram!!.length > 0) {
            findViewById<ImageView>(R.id.imgInstragram).visibility = View.VISIBLE
            Glide.with(this).load(agendaItem.instagramLogo)
                    .into(findViewById(R.id.imgInstragram) as ImageView)
        } else {
            findViewById<ImageView>(R.id.imgInstragram).visibility = View.GONE
        }

        if (agendaItem.youtube != null && agendaItem.youtube!!.length > 0) {
            findViewById<ImageView>(R.id.imgYoutube).visibility = View.VISIBLE
            Glide.with(this).load(agendaItem.youtubeLogo)
                    .into(findViewById(R.id.imgYoutube) as ImageView)
        } else {
            findViewById<ImageView>(R.id.imgYoutube).visibility = View.GONE
        }

        if (agendaItem.linkedIn != null && agendaItem.linkedIn!!.length > 0) {
            findViewById<ImageView>(R.id.imgLinkedIn).visibility = View.VISIBLE
            Glide.with(this).load(agendaItem.linkedInLogo)
                    .into(findViewById(R.id.imgLinkedIn) as ImageView)
        } else {
            findViewById<ImageView>(R.id.imgLinkedIn).visibility = View.GONE
        }

        // The website icon only changes visibility; no logo is loaded into it.
        findViewById<ImageView>(R.id.imgWeb).visibility = if (agendaItem.website.isNullOrEmpty()) View.GONE else View.VISIBLE

        // These listeners use !! on the link. A tap can reach them only while the icon is visible,
        // and the checks above tie visibility to a non-empty link.
        findViewById<ImageView>(R.id.imgTwitter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBroswer(agendaItem.twitter!!, this@EventDetailsActivity)
            }
        })

        findViewById<ImageView>(R.id.imgFacebook)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        callBroswer(agendaItem.facebook!!, this@EventDetailsActivity)
                    }
                })

        findViewById<ImageView>(R.id.imgYoutube)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        callBroswer(agendaItem.youtube!!, this@EventDetailsActivity)
                    }
                })

        findViewById<ImageView>(R.id.imgInstragram)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        callBroswer(agendaItem.instagram!!, this@EventDetailsActivity)
                    }
                })

        findViewById<ImageView>(R.id.imgWeb)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        callBroswer(agendaItem.website!!, this@EventDetailsActivity)
                    }
                })

        findViewById<ImageView>(R.id.imgLinkedIn)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        callBroswer(agendaItem.linkedIn!!, this@EventDetailsActivity)
                    }
                })

        // Only latitude is checked here; longitude goes into the URL as it is, even when null.
        if (agendaItem.latitude != null && agendaItem.latitude!!.length > 0) {
            findViewById<LinearLayout>(R.id.linMap).visibility = View.VISIBLE
            var strLatLong = "color:orange|label:" + 1
            strLatLong = URLEncoder.encode(strLatLong, "UTF-8")
            // static map preview centred on the event location
            val url = "http://maps.google.com/maps/api/staticmap?center=" +
                    "" + agendaItem.latitude + "," + agendaItem.longitude + "" +
                    "&zoom=14&markers=" +
                    "" + agendaItem.latitude + "," + agendaItem.longitude + "&size=2080x310&scale=2&key=YOUR_API_KEY"
            // The static map image goes into imgMap, which is also the tap target for navigation,
            // with the logo as placeholder.
            Glide.with(this).applyDefaultRequestOptions(RequestOptions()).load(url)
                    .placeholder(R.drawable.logo).into(findViewById(R.id.imgMap) as ImageView)
        } else {
            findViewById<LinearLayout>(R.id.linMap).visibility = View.GONE
        }
    }

    /**
     * For a non-empty url, shows the icon, makes a tap open url in a browser and loads logoUrl
     * into it. With an empty url the view is left untouched, not hidden.
     */
    fun viewCallForHideView(view: ImageView, logoUrl: String, url: String) {
        if (url.length > 0) {
            view.visibility = View.VISIBLE
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callBroswer(url, this@EventDetailsActivity)
                }
            })
            Glide.with(this).load(logoUrl).into(view)
        }
    }


    /**
     * With calendar write permission, shows a confirmation dialog. Without it, asks for write and
     * read calendar permission, and onRequestPermissionsResult calls back here when access is
     * granted.
     */
    fun showAlertMessage() {
        if (ActivityCompat.checkSelfPermission(
                this@EventDetailsActivity,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val mAlertDialog = Dialog(this)
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mAlertDialog.setContentView(R.layout.layout_dialog_alert)
            mAlertDialog.setCancelable(true)
            mAlertDialog.setCanceledOnTouchOutside(true)
            // The dialog is made full width, as tall as its content, centred, with a transparent
            // background so only the layout's own shape shows, and with in and out animations.
            val window = mAlertDialog.getWindow()!!
            window.getAttributes().windowAnimations = R.style.AnimationOutIn
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            // copyFrom keeps the current attributes, including the animation style set above,
            // before width and height are overridden.
            layoutParams.copyFrom(window.getAttributes())
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setAttributes(layoutParams)
            val tvConfirm: TextView = mAlertDialog.findViewById(R.id.tvConfirm) as TextView
            val imgClose: ImageView = mAlertDialog.findViewById(R.id.imgClose) as ImageView
            tvConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Confirm saves MyApp.agendaObj rather than agendaObj; both point to the same
                    // item unless the holder has changed since onCreate.
                    setCalendar(MyApp.agendaObj!!, mAlertDialog)

                }

            })
            imgClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mAlertDialog.dismiss()
                }

            })
            mAlertDialog.show()
        } else {
            // Request code 100 must match the check in onRequestPermissionsResult, or the grant
            // never reopens the dialog.
            ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
            ), 100)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Only the first result, WRITE_CALENDAR, decides, and READ_CALENDAR's result is
            // ignored. An empty result array, as when the request is cancelled, leads to the
            // toast.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertMessage()
            } else showToast("You need to allow permission for save an event.")
        }
    }

    /**
     * Picks a writable calendar, inserts one event row into it, dismisses the dialog and asks for
     * a calendar sync.
     */
    fun setCalendar(agendaItem: AgendaItem, mAlertDialog: Dialog) {
        var calID: Long
        // The event goes into the first calendar the user may write to; the item's id is no
        // calendar id.
        calID = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?", arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }
            ?: run { mAlertDialog.dismiss(); showToast("No calendar to save the event in."); return }
        // getTimeInLong turns the item's start and end strings into epoch milliseconds. The
        // provider needs DTSTART, one of DTEND or DURATION, and EVENT_TIMEZONE for a non-recurring
        // event.
        val startMlis = getTimeInLong(agendaItem.eventStartTime)
        val endMlis: Long = getTimeInLong(agendaItem.eventEndTime)
        val insertValues = ContentValues()
        insertValues.put(CalendarContract.Events.DTSTART, startMlis)
        insertValues.put(CalendarContract.Events.DTEND, endMlis)
        insertValues.put(CalendarContract.Events.TITLE, agendaItem.eventName)
        insertValues.put(CalendarContract.Events.DESCRIPTION, agendaItem.eventDescription)
        insertValues.put(CalendarContract.Events.CALENDAR_ID, calID)
        // The time zone is fixed and does not follow the device's own zone.
        insertValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Kuwait")
        val uri: Uri? = contentResolver.insert(
            CalendarContract.Events.CONTENT_URI, insertValues
        )
        // The dialog closes whether the insert worked or not.
        mAlertDialog.dismiss()
        // The provider returns the new event's URI, and its last path segment is the numeric row
        // id; a failed insert returns null.
        val eventID: Long? = uri?.lastPathSegment?.toLong()
        syncCalendars(applicationContext)
    }

    /**
     * Asks for a manual sync of the calendar provider's authority on each account AccountManager
     * returns, so the new event can reach the server side.
     */
    fun syncCalendars(context: Context) {
        val accountManager = AccountManager.get(context)
        val accounts = accountManager.accounts
        val authority = CalendarContract.Calendars.CONTENT_URI.authority
        for (account in accounts) {
            val extras = Bundle()
            // SYNC_EXTRAS_MANUAL makes the request run now, ignoring the sync settings and any
            // backoff.
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
            ContentResolver.requestSync(account, authority, extras)
        }
    }

    /**
     * run() is called on the Timer's background thread, so it posts to the UI thread before
     * touching the ViewPager.
     */
    inner class SliderTimer : TimerTask() {
        override fun run() {
            runOnUiThread(object : Runnable {
                override fun run() {
                    // With 3 images the page goes 0, 1, 2 and then back to 0, because 2 is not
                    // less than 3 - 1, with one step every 3000 ms.
                    if (findViewById<ViewPager>(R.id.viewPager)
                            .getCurrentItem() < agendaObj!!.arrEventImages!!.size - 1
                    ) {
                        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                            findViewById<ViewPager>(
                                R.id.viewPager
                            ).getCurrentItem() + 1
                        )
                    } else {
                        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    }
                }
            })
        }
    }

}
