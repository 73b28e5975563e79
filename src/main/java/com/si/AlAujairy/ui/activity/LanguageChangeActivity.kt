/*
 * Lets the user pick English or Arabic and then apply the choice. The checkbox images and
 * isSetEnglish start from Constant.isEnglish and change on each row tap through setLanguage.
 * Nothing is applied until Continue is pressed, which writes the global Constant fields, saves the
 * choice to shared preferences, sends it to the server through MainViewModel, calls changeLanguage
 * and restarts at MainActivity. The server response is only logged.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.databinding.ActivityLanguageChangeBinding
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.karton.custom.SharedPreferanceClass

class LanguageChangeActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageChangeBinding
    lateinit var mainViewModel: MainViewModel
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository = MainRepository(restServices)

    /**
     * Holds the pending choice, true for English, and is read only when Continue is pressed.
     */
    var isSetEnglish = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(mainRepository)
        ).get(MainViewModel::class.java)


        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }

        if (Constant.isEnglish) {
            setLanguage(1)
        } else {
            setLanguage(2)
        }

        val token = token

        // Logs only whether a token exists, not its value.
        Log.d("Token", "token is set:" + (token != null))

        mainViewModel.updateMyLanguage.observe(this) { response ->

            Log.d("TokenStore", "ChangeLangResponse:" + response)
        }

        binding.llEnglish.setOnClickListener {
            setLanguage(1)
        }
        binding.llArabic.setOnClickListener {
            setLanguage(2)
        }

        binding.btnContinue.setOnClickListener {

            // Constant.lang is set in both branches before updateMyLanguage reads it with !!, so
            // that !! does not throw.
            if (isSetEnglish) {
                Constant.isEnglish = true
                Constant.lang = "en"
            } else {
                Constant.isEnglish = false
                Constant.lang = "ar"
            }
            SharedPreferanceClass.setBoolean(
                this,
                SharedPreferanceClass.LANGAUGE,
                Constant.isEnglish
            )

            mainViewModel.updateMyLanguage(
                token.toString(),
                Constant.deviceType, Constant.lang!!, getDeviceID(this)
            )

            changeLanguage()
            callActivity(MainActivity::class.java, Bundle())
            // Finishes this activity and the ones below it in the task that share its affinity, so
            // back from the newly started MainActivity does not return to the earlier screens.
            finishAffinity()

        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@LanguageChangeActivity)
            }
        })


    }

    /**
     * An index of 1 selects English and any other value selects Arabic. Only the checkbox images
     * and isSetEnglish change here, not Constant.
     */
    fun setLanguage(index: Int) {
        if (index == 1) {

            binding.imgEngSelection.setImageResource(R.drawable.selcheckbox)
            binding.imgArbSelection.setImageResource(R.drawable.uncheckbox)
            isSetEnglish = true
        } else {
            binding.imgArbSelection.setImageResource(R.drawable.selcheckbox)
            binding.imgEngSelection.setImageResource(R.drawable.uncheckbox)
            isSetEnglish = false

        }
    }

}
