/*
 * Shows a page title and HTML body taken from the app's settings response. onCreate inflates the
 * binding, gets a MainViewModel through MyViewModelFactory over a MainRepository on the shared
 * RestServices, starts a progress dialog and requests the settings. The getSetting observer stops
 * the dialog, then either renders the page or toasts the result message. The back arrow and the
 * system back action both end in closeActivity.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import android.text.Html
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.databinding.ActivityTermsAndConditionBinding
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class TermsAndConditionActivity : BaseActivity() {
    private lateinit var binding: ActivityTermsAndConditionBinding
    lateinit var mainViewModel: MainViewModel
    var settingResponse: SettingResponse? = null
    /**
     * Evaluated when the activity object is constructed, so App.restClient must already be set by
     * then or the !! throws.
     */
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository: MainRepository = MainRepository(restServices)

    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider keeps one MainViewModel for this activity across configuration
        // changes; the factory is what passes the repository in.
        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }
        // Registered as enabled, so it intercepts the system back action while this activity's
        // lifecycle is active.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeActivity(this@TermsAndConditionActivity)
                }
            })

        progressDialog.start(false)
        mainViewModel.getSetting()

        mainViewModel.getSetting.observe(this) { result ->
            if (result.status) {
                progressDialog.stop()
                settingResponse = result
                // The terms and conditions are the third page of the settings
                binding.tvTermsTitle.text =
                    settingResponse!!.settings.pages[2].title.toString()
                binding.tvTermsCondition.text =
                    Html.fromHtml(settingResponse!!.settings.pages[2].description,
                        Html.FROM_HTML_MODE_COMPACT)

            } else {
                progressDialog.stop()
                showToast(result.message.toString())
            }
        }
    }
}
