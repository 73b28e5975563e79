/*
 * Lets the user pick English or Arabic. It stores the choice in shared preferences and Constant,
 * then registers the device's push token with the server in that language. At startup it fetches
 * the Firebase messaging token into preferences, restores the saved language and highlights the
 * matching button. Either button then saves the language, clears the first-run flag and opens
 * MainActivity as the only activity left in the task.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.databinding.ActivityChooseLangBinding
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.karton.custom.SharedPreferanceClass
import androidx.lifecycle.ViewModelProvider

class Choose_langActivity : BaseActivity() {
    private lateinit var binding: ActivityChooseLangBinding

    lateinit var mainViewModel: MainViewModel

    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository = MainRepository(restServices)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseLangBinding.inflate(layoutInflater)
        setContentView(binding.root)

//------------------get token from FCM ------------------------
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed fetch leaves any previously stored token unchanged.
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d("TAG", "Token received")
            // The token is saved under TOKEN for later use. It is not fed into the server
            // registration below.
            SharedPreferanceClass.setString(applicationContext, SharedPreferanceClass.TOKEN, token!!)
        }

        // When nothing is saved yet, the default true makes English the starting language.
        Constant.isEnglish =
            SharedPreferanceClass.getBoolean(applicationContext, SharedPreferanceClass.LANGAUGE, true)
        if (Constant.isEnglish) {
            Constant.lang = "en"
            setLanguage(1)
        } else {
            Constant.lang = "ar"
            setLanguage(2)
        }

        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]

        // The value is read once, here, and it is not the token fetched above, whose callback runs
        // later. If it is null, token.toString() in the click handlers sends the text "null".
        val token = BaseActivity.token
        Log.d("Token", "token is set:${token != null}")
        // The observer only logs the server's reply. Registering it in onCreate keeps it bound to
        // this activity's lifecycle.
        mainViewModel.storeAndUpdateFcmToken.observe(this) {
            Log.d("TokenStore", "FirstTimeResponse:$it")
        }

        // The order matters: the language is saved and applied first, so the registration call
        // below already sends "en".
        binding.btnEng.setOnClickListener {
            setLanguage(1)
            Constant.isEnglish = true
            Constant.lang = "en"
            SharedPreferanceClass.setBoolean(
                this, SharedPreferanceClass.LANGAUGE,
                Constant.isEnglish
            )
            changeLanguage()
            mainViewModel.storeAndUpdateFcmToken(
                token.toString(),
                Constant.deviceType,
                Constant.lang!!,
                getDeviceID(this)
            )
            // Cleared only after a language is chosen, so leaving this screen without choosing
            // keeps the first-run flag as it was.
            SharedPreferanceClass.setBoolean(this, SharedPreferanceClass.ISFIRSTTIME, false)
            callActivity(MainActivity::class.java, Bundle())
            // finishAffinity removes this activity and any below it, so Back from MainActivity
            // does not return to this screen.
            finishAffinity()
        }

        // This handler mirrors the English one with "ar" and isEnglish false.
        binding.btnArabic.setOnClickListener {
            setLanguage(2)
            Constant.isEnglish = false
            Constant.lang = "ar"
            SharedPreferanceClass.setBoolean(
                this,
                SharedPreferanceClass.LANGAUGE,
                Constant.isEnglish
            )
            changeLanguage()
            mainViewModel.storeAndUpdateFcmToken(
                token.toString(),
                Constant.deviceType,
                Constant.lang!!,
                getDeviceID(this)
            )
            SharedPreferanceClass.setBoolean(this, SharedPreferanceClass.ISFIRSTTIME, false)
            callActivity(MainActivity::class.java, Bundle())
            finishAffinity()
        }
    }

    /**
     * Index 1 highlights the English button. Any other value highlights the Arabic one.
     */
    fun setLanguage(index: Int) {
        if (index == 1) {
            binding.btnEng.setBackgroundResource(R.drawable.selected_btn)
            binding.btnArabic.setBackgroundResource(R.drawable.not_selected_btn)
        } else {
            binding.btnEng.setBackgroundResource(R.drawable.not_selected_btn)
            binding.btnArabic.setBackgroundResource(R.drawable.selected_btn)
        }
    }

}
