/*
 * Shows the privacy policy text that comes from the settings request. onCreate builds a
 * MainViewModel from a MainRepository over App.restClient and starts the progress dialog. It then
 * asks for settings and observes the reply. A successful reply fills the title and the HTML body.
 * A failed one shows its message as a toast. The back arrow and the system back button both leave
 * through closeActivity.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import android.text.Html
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.databinding.ActivityPrivacyPolicyBinding
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class PrivacyPolicyActivity : BaseActivity() {
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository: MainRepository = MainRepository(restServices)
    lateinit var mainViewModel: MainViewModel
    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog(this)
    }
    private lateinit var binding: ActivityPrivacyPolicyBinding
    var settingResponse: SettingResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainViewModel = ViewModelProvider(this, MyViewModelFactory(mainRepository)).get(
            MainViewModel::class.java
        )

        binding.imgBackArrow.setOnClickListener { closeActivity(this) }
        // Enabled from the start and tied to this activity's lifecycle, so system back goes
        // through closeActivity instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@PrivacyPolicyActivity)
            }
        })
        // Started before the request, so both observer branches below must stop it.
        progressDialog.start(false)
        mainViewModel.getSetting()
        mainViewModel.getSetting.observe(this){
            if (it.status ==true){
                progressDialog.stop()
                settingResponse=it
                // The policy is always read from index 1 of the pages list, so a successful reply
                // must carry at least two pages.
                binding.tvPrivacyTitle.text = settingResponse!!.settings.pages[1].title.toString()
                // Compact mode renders the description's HTML tags as styled text, with block
                // elements separated by single line breaks.
                binding.tvPrivacyPolicy.text = Html.fromHtml(
                    settingResponse!!.settings.pages[1].description,
                    Html.FROM_HTML_MODE_COMPACT
                )
            }else{
                // Stopped on failure too, so the dialog never stays up after a reply arrives.
                progressDialog.stop()
                showToast(it.message.toString())
            }
        }
    }
}
