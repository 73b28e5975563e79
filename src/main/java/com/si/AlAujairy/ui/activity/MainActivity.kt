/*
 * Hosts a five-tab bottom bar in which one FrameLayout shows one fragment at a time, swapped by
 * selectTab, which also restyles the icons, underline views and prayer label to mark the active
 * tab. onCreate asks for location, notification and exact-alarm permissions, and wires each icon
 * to its row so both paths reach selectTab. It may also open the notification screen. The
 * announcement badge is kept in step from two places: onResume reads Constant.isNewAnnouncement,
 * and while the activity is started EventBus delivers Boolean events that update the same badge.
 * An Int event of 3 switches to the prayer tab.
 */
package com.si.AlAujairy.ui.activity

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.si.AlAujairy.R
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.ActivityMainBinding
import com.si.AlAujairy.ui.activity.fragment.AgricultureFragment
import com.si.AlAujairy.ui.activity.fragment.AstronomyFragment
import com.si.AlAujairy.ui.activity.fragment.HomeFragment
import com.si.AlAujairy.ui.activity.fragment.PrayerFragment
import com.si.AlAujairy.ui.activity.fragment.SettingsFragment
import com.si.karton.custom.SharedPreferanceClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    /**
     * Request code sent with the fine-location request; the permission result comes back tagged
     * with 99, which tells it apart from the notification request made with code 1.
     */
    val MY_PERMISSIONS_REQUEST_LOCATION = 99

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Request Location
        checkLocationPermission()

        openFragment(HomeFragment())
        // selectTab(1) styles the bar for the home tab and also replaces the container with a new
        // HomeFragment.
        selectTab(1)

        // Each icon forwards its tap to its surrounding row through performClick, so tapping the
        // icon or the row runs the same selectTab listener. This works even though the row
        // listeners are attached further down, because performClick looks the listener up at tap
        // time.
        binding.homePrButton.setOnClickListener {
            binding.relHome.performClick()
        }
        binding.astronomyPrButton.setOnClickListener {
            binding.relAstronomy.performClick()
        }
        binding.prayerPrButton.setOnClickListener {
            binding.relPrayer.performClick()
        }
        binding.agriculturePrButton.setOnClickListener {
            binding.relAgriculture.performClick()
        }
        binding.settingPrButton.setOnClickListener {
            binding.relsetting.performClick()
        }

        callNotificationAlert()

        binding.relHome.setOnClickListener {
            selectTab(1)
        }

        binding.relAstronomy.setOnClickListener {
            selectTab(2)
        }

        binding.relPrayer.setOnClickListener {
            selectTab(3)
        }

        binding.relAgriculture.setOnClickListener {
            selectTab(4)
        }

        binding.relsetting.setOnClickListener {
            selectTab(5)
        }

        // Only the presence of the extra is checked, not its value; any launch carrying it opens
        // NotificationActivity with an empty Bundle on top of this activity.
        if (intent.hasExtra("isShowNotificationScreen")) {
            callActivity(NotificationActivity::class.java, Bundle())
        }

        // Runs on every creation, so as long as exact alarms are not allowed, the system settings
        // screen opens each time the activity is created.
        checkAlaramExactPermissions()
    }

    private fun checkAlaramExactPermissions() {
        // canScheduleExactAlarms and the settings action exist only from API 31 (S), so older
        // versions skip the check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            }
        }

    }


    fun callNotificationAlert() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the condition
        // short-circuits and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
    }

    /**
     * Positions 1 to 5 map to home, astronomy, prayer, agriculture and settings; any other value
     * matches no branch and leaves the screen unchanged. Each branch rewrites every icon and every
     * underline, so the result does not depend on which tab was active before.
     */
    private fun selectTab(position: Int) {
        when (position) {
            1 -> {

                binding.homePrButton.setImageResource(R.drawable.shome)
                binding.astronomyPrButton.setImageResource(R.drawable.untelescope)
                binding.prayerPrButton.setImageResource(R.drawable.prayer_menu_new)
                binding.agriculturePrButton.setImageResource(R.drawable.unagric)
                binding.settingPrButton.setImageResource(R.drawable.unsetting)

                binding.viewhome.visibility = View.VISIBLE
                binding.viewastronomy.visibility = View.INVISIBLE
                binding.viewagriculture.visibility = View.INVISIBLE
                binding.viewsettings.visibility = View.INVISIBLE

                binding.txtPrayer.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.montserrat_regular)
                // A new fragment instance is created on every selection, even when the current tab
                // is reselected, so any state held only in the old instance is lost.
                openFragment(HomeFragment())
            }

            2 -> {

                binding.homePrButton.setImageResource(R.drawable.unhome)
                binding.astronomyPrButton.setImageResource(R.drawable.stelescope)
                binding.prayerPrButton.setImageResource(R.drawable.prayer_menu_new)
                binding.agriculturePrButton.setImageResource(R.drawable.unagric)
                binding.settingPrButton.setImageResource(R.drawable.unsetting)

                binding.viewhome.visibility = View.INVISIBLE
                binding.viewastronomy.visibility = View.VISIBLE
                binding.viewagriculture.visibility = View.INVISIBLE
                binding.viewsettings.visibility = View.INVISIBLE

                binding.txtPrayer.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.montserrat_regular)
                openFragment(AstronomyFragment())
            }

            // The prayer tab has no underline view and its icon is the same in every branch. All
            // four underlines are therefore hidden, and the active state shows only through
            // txtPrayer switching to semibold; the other branches reset it to regular.
            3 -> {

                binding.homePrButton.setImageResource(R.drawable.unhome)
                binding.astronomyPrButton.setImageResource(R.drawable.untelescope)
                binding.prayerPrButton.setImageResource(R.drawable.prayer_menu_new)
                binding.agriculturePrButton.setImageResource(R.drawable.unagric)
                binding.settingPrButton.setImageResource(R.drawable.unsetting)

                binding.viewhome.visibility = View.INVISIBLE
                binding.viewastronomy.visibility = View.INVISIBLE
                binding.viewagriculture.visibility = View.INVISIBLE
                binding.viewsettings.visibility = View.INVISIBLE

                binding.txtPrayer.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.montserrat_semibold)
                openFragment(PrayerFragment())
            }

            4 -> {

                binding.homePrButton.setImageResource(R.drawable.unhome)
                binding.astronomyPrButton.setImageResource(R.drawable.untelescope)
                binding.prayerPrButton.setImageResource(R.drawable.prayer_menu_new)
                binding.agriculturePrButton.setImageResource(R.drawable.sagric)
                binding.settingPrButton.setImageResource(R.drawable.unsetting)

                binding.viewhome.visibility = View.INVISIBLE
                binding.viewastronomy.visibility = View.INVISIBLE
                binding.viewagriculture.visibility = View.VISIBLE
                binding.viewsettings.visibility = View.INVISIBLE

                binding.txtPrayer.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.montserrat_regular)
                openFragment(AgricultureFragment())
            }

            5 -> {

                binding.homePrButton.setImageResource(R.drawable.unhome)
                binding.astronomyPrButton.setImageResource(R.drawable.untelescope)
                binding.prayerPrButton.setImageResource(R.drawable.prayer_menu_new)
                binding.agriculturePrButton.setImageResource(R.drawable.unagric)
                binding.settingPrButton.setImageResource(R.drawable.ssetting)

                binding.viewhome.visibility = View.INVISIBLE
                binding.viewastronomy.visibility = View.INVISIBLE
                binding.viewagriculture.visibility = View.INVISIBLE
                binding.viewsettings.visibility = View.VISIBLE

                binding.txtPrayer.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.montserrat_regular)
                openFragment(SettingsFragment())
            }
        }
    }

    /**
     * Replaces whatever fragment is in R.id.framelayout without adding the transaction to the back
     * stack, so Back does not step through previously chosen tabs. commit() is asynchronous, and
     * the swap happens on a later main-thread pass.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.framelayout, fragment)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        Log.d("isNewAnnouncement", Constant.isNewAnnouncement.toString())
        // Covers changes posted while the activity was stopped and unregistered from EventBus. The
        // count comes from shared preferences, defaults to 0 when nothing is saved, and becomes
        // the badge text.
        if (Constant.isNewAnnouncement) {
            var notificationCount = SharedPreferanceClass.getInt(this, SharedPreferanceClass.NOTIFICATION_COUNT,0);
            binding.imgNotificationDot.setText("${notificationCount}")
            binding.imgNotificationDot.visible()
        } else
            binding.imgNotificationDot.gone()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the two subscribers below receive events only
        // between onStart and onStop; onResume reads the flag to catch anything posted in the
        // meantime.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus picks the subscriber by event class, so a posted Int arrives here as an Integer
     * while a Boolean goes to the overload below. Only the value 3 acts, selecting the prayer tab
     * as if its row were tapped; other numbers and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Int?) {
        if (message != null) {
            when (message) {
                3 -> selectTab(3)
                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(isNewAnnouncement: Boolean?) {
        if (isNewAnnouncement != null) {
            if (isNewAnnouncement) {
                var notificationCount = SharedPreferanceClass.getInt(this, SharedPreferanceClass.NOTIFICATION_COUNT,0);
                binding.imgNotificationDot.setText("${notificationCount}")
                binding.imgNotificationDot.visible()
            } else binding.imgNotificationDot.gone()
        }

    }

    /**
     * If fine location is already granted, location(this) runs at once. Otherwise the request goes
     * out with code 99 and location(this) is not called here.
     */
    fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MY_PERMISSIONS_REQUEST_LOCATION
            )
        } else {
            location(this)
        }
    }
}
