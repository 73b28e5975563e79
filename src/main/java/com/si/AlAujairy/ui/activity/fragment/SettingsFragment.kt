/*
 * Shows the settings screen, with the current language label, a notification badge, rows that open
 * other screens and social media icons whose links come from a server settings response. In
 * onCreateView the fragment gets an activity-scoped MainViewModel, asks it for settings and
 * observes the result. The social icons only become clickable after a successful response arrives.
 * onResume refreshes the badge from shared preferences each time the screen comes back. Helpers
 * check whether notifications are allowed, open the system notification page and send the
 * notification status to the server through the view model.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.FragmentSettingsBinding
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.AlAujairy.ui.activity.AboutUsActivity
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.AlAujairy.ui.activity.CircularsActivity
import com.si.AlAujairy.ui.activity.ContactUsActivity
import com.si.AlAujairy.ui.activity.LanguageChangeActivity
import com.si.AlAujairy.ui.activity.NotificationActivity
import com.si.AlAujairy.ui.activity.PrivacyPolicyActivity
import com.si.AlAujairy.ui.activity.TermsAndConditionActivity
import com.si.karton.custom.SharedPreferanceClass

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Set to true just before openNotificationSettings launches the system page, and back to false
     * if the launch throws.
     */
    var isNotificationSettingOpen = false
    var restServices: RestServices
    var mainRepository: MainRepository
    lateinit var mainViewModel: MainViewModel
    /**
     * Holds the last response whose status was true, and stays null until one arrives; the icon
     * click handlers read it at click time.
     */
    var settingResponse: SettingResponse? = null

    /**
     * Runs when the fragment is constructed, before any lifecycle call, so App.restClient must
     * already be set or the !! throws NullPointerException.
     */
    init {
        restServices = App.restClient!!.restServices
        mainRepository = MainRepository(restServices)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        val viewModelFactory =
            MyViewModelFactory(mainRepository)
        // Scoped to the activity, so fragments of the same activity share this view model, and it
        // outlives this fragment's view.
        mainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(
            MainViewModel::class.java
        )

        // Any value other than English is shown with the Arabic label.
        val isEnglish = Constant.isEnglish
        if (isEnglish) {
            binding.tvLanguageName.setText(getString(R.string.english))
        } else {
            binding.tvLanguageName.setText(getString(R.string.arabic))
        }
        binding.tvVersion.setText("v 2.0")

        // Starts the settings fetch; the result arrives through the getSetting LiveData observed
        // below.
        mainViewModel.getSetting()
        // The observer is tied to the fragment view, so it is removed with the view.
        mainViewModel.getSetting.observe(viewLifecycleOwner) {

            // With status true, the response is stored and the four icons get click handlers.
            // Otherwise the response message is shown as a toast, and this code attaches no
            // listeners to the icons.
            if (it.status) {
                Log.d("TAG", "$it")
                settingResponse = it
                settingResponse?.apply {
                    binding.imgInsta.setOnClickListener {
                        // The URL is read when the icon is tapped, so a later successful response
                        // changes the link that opens. The parsed URI goes out as ACTION_VIEW, so
                        // any app that handles that URI can open it.
                        val uri = Uri.parse(settingResponse!!.settings.instagram)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                    binding.imgXtwitter.setOnClickListener {
                        val uri = Uri.parse(settingResponse!!.settings.twitter)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                    binding.imgFacebook.setOnClickListener {
                        val uri = Uri.parse(settingResponse!!.settings.facebook)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                    binding.imgYoutube.setOnClickListener {
                        val uri = Uri.parse(settingResponse!!.settings.youtube)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            } else BaseActivity.showToast(it.message.toString())

        }

        // Each row starts its screen through BaseActivity.callActivity with an empty Bundle.
        binding.llNotification.setOnClickListener {
            BaseActivity.callActivity(NotificationActivity::class.java, Bundle())
        }

        binding.llLanguage.setOnClickListener {
            BaseActivity.callActivity(LanguageChangeActivity::class.java, Bundle())
        }

        binding.llAboutUs.setOnClickListener {
            BaseActivity.callActivity(AboutUsActivity::class.java, Bundle())
        }

        binding.llTermsCondition.setOnClickListener {
            BaseActivity.callActivity(TermsAndConditionActivity::class.java, Bundle())
        }

        binding.llPrivacyPolicy.setOnClickListener {
            BaseActivity.callActivity(PrivacyPolicyActivity::class.java, Bundle())
        }

        binding.llCirculars.setOnClickListener {
            BaseActivity.callActivity(CircularsActivity::class.java, Bundle())
        }

        binding.llContactUs.setOnClickListener {
            BaseActivity.callActivity(ContactUsActivity::class.java, Bundle())
        }

        // This observer only logs the value and does not change the UI.
        mainViewModel.updateMyLanguage
            .observe(viewLifecycleOwner) {

                Log.d("Notification", "NotiNotChecked:" + it.toString())
            }

        return binding.root
    }

    /**
     * Runs on every resume, such as when returning from NotificationActivity, so the badge follows
     * the stored count. For example, a stored 3 shows "3", and a missing key shows "0" because the
     * default is 0.
     */
    override fun onResume() {
        super.onResume()
        if (Constant.isNewAnnouncement) {
            val notificationCount =
                SharedPreferanceClass.getInt(requireActivity(), SharedPreferanceClass.NOTIFICATION_COUNT, 0)
            binding.imgNotificationDot.setText(notificationCount.toString())
            binding.imgNotificationDot.visible()
        } else {
            binding.imgNotificationDot.gone()
        }
    }

    /**
     * Reflects whether the user allows notifications for this app as a whole.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Targets this package's notification page. FLAG_ACTIVITY_NEW_TASK lets the call work with a
     * context that is not an activity.
     */
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The flag is raised before startActivity so it is already true when the settings page
        // appears. If no activity can handle the intent, the exception path resets it and shows a
        // toast.
        try {
            isNotificationSettingOpen = true
            context.startActivity(intent)
        } catch (e: Exception) {
            isNotificationSettingOpen = false
            Toast.makeText(context, "Unable to open notification settings.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Sends status 1 with the token, device type and device id. It sends nothing, without any
     * message, when the network is unavailable.
     */
    private fun notificationChecked() {
        if (BaseActivity.isNetworkAvailable(requireContext())) {
            mainViewModel.updateNotificationStatus(
                BaseActivity.token.toString(),
                Constant.deviceType,
                1,
                BaseActivity.getDeviceID(requireActivity())
            )
        }
    }

    /**
     * Same request as notificationChecked but with status 0, and likewise skipped when the network
     * is unavailable.
     */
    private fun notificationNotChecked() {
        if (BaseActivity.isNetworkAvailable(requireContext())) {
            mainViewModel.updateNotificationStatus(
                BaseActivity.token.toString(),
                Constant.deviceType,
                0,
                BaseActivity.getDeviceID(requireActivity())
            )
        }
    }

}
