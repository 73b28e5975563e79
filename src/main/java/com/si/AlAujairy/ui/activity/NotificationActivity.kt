/*
 * Shows a screen with two lists: announcements fetched from the server and notifications stored in
 * a local Room table. It also has a switch that mirrors whether the system allows this app's
 * notifications. onCreate builds the view model and sets up both lists through initViews, then
 * requests page 1 of announcements and fills the list when the LiveData responds. The switch
 * changes nothing by itself: tapping it opens the system settings and sets
 * isNotificationSettingOpen. On return, onResume reads the real permission state and reports it to
 * the server once. onDestroy clears the stored notifications on an IO coroutine.
 */
package com.si.AlAujairy.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.si.AlAujairy.adapter.AnnouncementListAdapter
import com.si.AlAujairy.adapter.NotificationListAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.ActivityNotificationBinding
import com.si.AlAujairy.objects.AnnouncementsItem
import com.si.AlAujairy.room.NotificationDao
import com.si.AlAujairy.room.NotificationDatabase
import com.si.AlAujairy.room.NotificationTable
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.karton.custom.SharedPreferanceClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationActivity : BaseActivity() {
    /**
     * True only while the system settings were opened from this screen, so the server update runs
     * once per trip to settings rather than on every resume.
     */
    var isNotificationSettingOpen = false
    private lateinit var notificationDao: NotificationDao
    var restServices: RestServices
    var mainRepository: MainRepository
    lateinit var mainViewModel: MainViewModel
    var notificationListAdapter: NotificationListAdapter? = null
    var announcementListAdapter: AnnouncementListAdapter? = null
    private val progressDialog by lazy {
        CustomProgressDialog(this)
    }
    var binding: ActivityNotificationBinding? = null

    /**
     * Runs at construction, before onCreate, so App.restClient must already be set or the !!
     * throws.
     */
    init {
        restServices = App.restClient!!.restServices
        mainRepository = MainRepository(restServices)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.imgBackArrow.setOnClickListener { closeActivity(this) }

        mainViewModel = ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]

        initViews()

        progressDialog.start(false)
        mainViewModel.getAnnouncements(1)
        // Every response, success or failure, clears the new-announcement flag and resets the
        // stored notification count to zero.
        mainViewModel.announcementListResponse.observe(this) {
            Constant.isNewAnnouncement = false
            SharedPreferanceClass.setBoolean(this, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT, false)
            SharedPreferanceClass.setInt(applicationContext, SharedPreferanceClass.NOTIFICATION_COUNT, 0)
            if (it.status!!) {
                progressDialog.stop()
                if (it.announcements != null && it.announcements!!.size > 0) {
                    binding!!.rvAnnouncement.visible()
                    // The cast requires the response list to be an ArrayList at runtime.
                    val announcements: ArrayList<AnnouncementsItem> = it.announcements!! as ArrayList<AnnouncementsItem>
                    announcementListAdapter = AnnouncementListAdapter(this, announcements) { }
                    binding!!.rvAnnouncement.adapter = announcementListAdapter
                } else binding!!.rvAnnouncement.gone()
            } else {
                progressDialog.stop()
                showToast(it.message.toString())
            }
        }
    }

    private fun initViews() {

        // With no change listener, setting isChecked in onResume triggers no callback, so the
        // switch only reflects the system state.
        binding!!.notiSwitch.setOnCheckedChangeListener(null);
        binding!!.notiSwitch.setOnClickListener {
            openNotificationSettings(this)
        }

        // Initialize RecyclerView and Adapter
        binding!!.rvNotificationList.layoutManager = LinearLayoutManager(this)
        notificationDao = NotificationDatabase.getDatabase(this).notificationDao()

        // Observe data from the database
        notificationDao.getAllNotifications().observe(this) { notifications ->
            if (notifications!!.isNotEmpty()) {
                Log.d("NotificationList", notifications.toString());
                notificationListAdapter = NotificationListAdapter(this, notifications as ArrayList<NotificationTable>)
                binding!!.rvNotificationList.adapter = notificationListAdapter
            }
        }

        // An empty adapter is attached so the list has one before the first announcement response
        // arrives and replaces it.
        binding!!.rvAnnouncement.layoutManager = LinearLayoutManager(this)
        val announcement = ArrayList<AnnouncementsItem>()
        announcementListAdapter = AnnouncementListAdapter(this, announcement) { }
        binding!!.rvAnnouncement.adapter = announcementListAdapter
    }

    override fun onResume() {
        super.onResume()
        // Example: the user turns notifications off in settings and returns. The flag is true and
        // areNotificationsEnabled is false, so the switch is unchecked, the preference is stored
        // as false, the flag is reset, and the server is sent status 0.
        if (areNotificationsEnabled(this)) {
            binding!!.notiSwitch.isChecked = true
            SharedPreferanceClass.setBoolean(this, SharedPreferanceClass.NOTIFICATION, true)
            if (isNotificationSettingOpen) {
                isNotificationSettingOpen = false
                notificationChecked()
            }
        } else {
            binding!!.notiSwitch.isChecked = false
            SharedPreferanceClass.setBoolean(this, SharedPreferanceClass.NOTIFICATION, false)
            if (isNotificationSettingOpen) {
                isNotificationSettingOpen = false
                notificationNotChecked()
            }
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // The flag is set before startActivity so it is already true when onResume runs on
            // return; the catch resets it when no activity handles the intent.
            isNotificationSettingOpen = true
            context.startActivity(intent)
        } catch (e: Exception) {
            isNotificationSettingOpen = false
            Toast.makeText(context, "Unable to open notification settings.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("NotificationActivity", "onDestroy called")

        // Delete all notifications when the activity is destroyed
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("NotificationActivity", "Deleting all notifications")
            notificationDao.deleteAllNotifications()
        }
    }

    private fun notificationChecked() {
        if (isNetworkAvailable(this))
            // Status 1 means enabled. Without a network no call is made, and because onResume has
            // already cleared the flag, it is not retried.
            mainViewModel.updateNotificationStatus(token.toString(), Constant.deviceType, 1, getDeviceID(this))
    }

    private fun notificationNotChecked() {
        if (isNetworkAvailable(this))
            // Status 0 reports notifications as disabled, under the same network check as
            // notificationChecked.
            mainViewModel.updateNotificationStatus(token.toString(), Constant.deviceType, 0, getDeviceID(this))
    }
}
