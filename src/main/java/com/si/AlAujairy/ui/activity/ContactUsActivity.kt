/*
 * Lets the user read contact details and send a contact message. On creation it builds a
 * MainViewModel through MyViewModelFactory around a repository that wraps the app's shared
 * RestServices. It then requests the settings and fills the phone, email and address labels from
 * the reply. The submit button validates four inputs before calling getContactUs, whose observed
 * reply either opens a confirmation dialog or shows the server message as a toast. The progress
 * dialog is started before each request and stopped in the matching observer.
 */
package com.si.AlAujairy.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.databinding.ActivityContactUsBinding
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import android.app.Dialog

class ContactUsActivity : BaseActivity() {

    var alertDialog: Dialog? = null
    private lateinit var binding: ActivityContactUsBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var restServices: RestServices
    lateinit var mainRepository: MainRepository
    private val progressDialog by lazy {
        CustomProgressDialog(this)
    }
    /**
     * Holds the last successful settings reply and stays null until one arrives.
     */
    var settingResponse: SettingResponse? = null

    /**
     * Runs during construction, before onCreate, so App.restClient must already be set; otherwise
     * the !! throws NullPointerException.
     */
    init {
        restServices = App.restClient!!.restServices
        mainRepository = MainRepository(restServices)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(mainRepository)
        ).get(MainViewModel::class.java)

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this@ContactUsActivity)
        }

        // Api Implementation For Setting Data

        progressDialog.start(true)
        // The observer below stops the progress dialog on both success and failure, so a settings
        // reply never leaves it showing.
        mainViewModel.getSetting()
        mainViewModel.getSetting.observe(this@ContactUsActivity) {
            if (it.status) {

                settingResponse = it

                // The !! cannot fail here because settingResponse was assigned just above from the
                // non-null reply.
                binding.tvContnub.text = "${settingResponse!!.settings.mobile}"
                binding.tvEmailId.text = "${settingResponse!!.settings.infoEmail}"
                binding.tvAddress.text = "${settingResponse!!.settings.address}"

            } else showToast("${it.message}")
            progressDialog.stop()
        }

        // Checks run in the order name, email, phone, message. The first one that fails stops the
        // chain, and the request is sent only when all four pass.
        binding.btnSubmit.setOnClickListener {
            if (isNameTextValid(binding.etName, getString(R.string.name))) {
                Log.d("IF1", "Name is valid")
                if (isValidEmail(binding.etEmail, getString(R.string.email_address))) {
                    Log.d("IF2", "Email is valid")
                    if (isValidMobile(binding.etPhoneNub, getString(R.string.phone_number))) {
                        Log.d("IF3", "Contact Nub is correct")
                        if(isEditTextValid(binding.etMessage,getString(R.string.message))){
                            Log.d("IF4", "Print message is correct")
                            // Started before the call and stopped by the getContactUs observer
                            // below.
                            progressDialog.start(false)
                            mainViewModel.getContactUs(
                                getEditTextValue(binding.etName),
                                getEditTextValue(binding.etEmail),
                                getEditTextValue(binding.etPhoneNub),
                                getEditTextValue(binding.etMessage)
                            )
                        }
                    }
                }
            }
        }

        mainViewModel.getContactUs.observe(this@ContactUsActivity) { response ->
            response?.let {
                progressDialog.stop()
                if (it.status) {
                    showDialog()
                } else showToast(it.message)
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@ContactUsActivity)
            }

        })

    }

    /**
     * Builds a centred confirmation popup from a custom layout; its button empties all four inputs
     * and closes the popup.
     */
    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.custome_dialog, null, false)
        // Throws if custome_dialog has no view with the id btn_Submit.
        val btnOK = view.findViewById<AppCompatButton>(R.id.btn_Submit)!!
        val dialog: AlertDialog = builder.create()
        val window = dialog.window
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(window?.attributes)
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.CENTER
        window?.attributes = wmlp
        dialog.setView(view)
        btnOK.setOnClickListener {
            binding.etName.setText("")
            binding.etEmail.setText("")
            binding.etMessage.setText("")
            binding.etPhoneNub.setText("")
            dialog.dismiss()
        }
        // Taps outside the popup are ignored, but the back key can still cancel it, and then the
        // form keeps its text.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
