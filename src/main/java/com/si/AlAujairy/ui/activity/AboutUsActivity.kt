/*
 * Shows the "about" text fetched from the server settings. onCreate builds the view model from the
 * shared REST client, wires both the back arrow and the system back gesture to closeActivity,
 * shows a progress dialog, requests the settings and observes the result. A successful response
 * fills the text view from HTML, and a failed one shows its message as a toast.
 */
package com.si.AlAujairy.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.databinding.ActivityAboutUsBinding
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class AboutUsActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutUsBinding

    lateinit var mainViewModel: MainViewModel

    var settingResponse: SettingResponse? = null

    /**
     * The non-null assertion throws when the activity is constructed if App.restClient has not
     * been created by then.
     */
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository = MainRepository(restServices)

    /**
     * Created on first use, which is the start call in onCreate.
     */
    private val progressDialog: CustomProgressDialog? by lazy { CustomProgressDialog(this) }

    /**
     * Html.fromHtml with a flags argument exists only from API 24 (N), so onCreate carries this
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@AboutUsActivity)
            }
        })

        // The dialog is started before the request, and the observer below stops it on both the
        // success and the failure path.
        progressDialog?.start(false)

        mainViewModel.getSetting()
        mainViewModel.getSetting.observe(this) {
            if (it.status) {
                progressDialog?.stop()
                // The whole response is kept in a field, but only the first page's description is
                // shown.
                settingResponse = it
                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
                // instead of blank lines.
                binding.tvAbout.text = Html.fromHtml(
                    settingResponse!!.settings.pages[0].description,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                progressDialog?.stop()
                showToast(it.message.toString())
            }
        }
    }
}
