/*
 * Launch screen that copies the saved language and announcement flags into Constant and fetches
 * the Firebase messaging token. It stores the token and registers it with the backend through the
 * view model. After a fixed 3-second delay it goes to language choice on first run, and to
 * MainActivity otherwise. The notification flag is only forwarded when the launch intent came from
 * an announcement. The token work is asynchronous and runs apart from the timed navigation.
 */
package com.si.AlAujairy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.databinding.ActivitySplashBinding
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.karton.custom.SharedPreferanceClass

class SplashActivity : BaseActivity() {
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository: MainRepository = MainRepository(restServices)
    lateinit var mainViewModel: MainViewModel

    private lateinit var binding: ActivitySplashBinding
    var isShowNotificationScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        mainViewModel = ViewModelProvider(this, MyViewModelFactory(mainRepository)).get(
            MainViewModel::class.java
        )
        // Defaults to true, so English is used when no language has been saved yet.
        Constant.isEnglish = SharedPreferanceClass.getBoolean(applicationContext, SharedPreferanceClass.LANGAUGE, true)
        // Only a "type" extra equal to "announcement" sets the flag; any other type or a missing
        // extra leaves it false.
        if (intent.hasExtra("type")){
            if (intent.getStringExtra("type").equals("announcement")){
                isShowNotificationScreen = true
            }
        }
        // Mirrors the stored preference into the global Constant flag so other screens can read it
        // without touching preferences.
        if (SharedPreferanceClass.getBoolean(applicationContext, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT)){
            Constant.isNewAnnouncement = true
        }else{
            Constant.isNewAnnouncement = false
        }

        // On a failed task nothing is stored or sent; on success the token is saved locally and
        // then registered with the server.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val new_token = task.getResult()
            Log.d("TAG", "Token received")
            SharedPreferanceClass.setString(applicationContext, SharedPreferanceClass.TOKEN,new_token)
            // The language code is derived from isEnglish just before use, which is why the
            // non-null assertion below holds.
            if (Constant.isEnglish){
                Constant.lang = "en"
            }else{
                Constant.lang = "ar"
            }
                // Sends the token with device type, language code and device id so the backend can
                // address this install.
                mainViewModel.storeAndUpdateFcmToken(new_token.toString(), Constant.deviceType,Constant.lang!!, getDeviceID(this))
        })
        changeLanguage()

        // Read once before the delay, so the routing decision reflects the value at launch.
        val isFirstTime = SharedPreferanceClass.getDefaultBoolean(this, SharedPreferanceClass.ISFIRSTTIME)
        // Posted on the main looper so the navigation below runs on the UI thread 3000 ms after
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed({

            // This second fetch only refreshes the locally stored token; it does not call the
            // registration again.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val new_token = task.getResult()
                Log.d("TAG", "Token received")
                SharedPreferanceClass.setString(applicationContext, SharedPreferanceClass.TOKEN,new_token)

            })

            if (isFirstTime) {
                startActivity(Intent(this@SplashActivity, Choose_langActivity::class.java))
                // finish removes the splash from the back stack so back does not return here.
                finish()
            } else {
                    var intent = Intent(this@SplashActivity, MainActivity::class.java)
                     // The extra is added only when true, so MainActivity sees it absent on
                     // ordinary launches.
                     if(isShowNotificationScreen){
                         intent.putExtra("isShowNotificationScreen",isShowNotificationScreen)
                     }
                     startActivity(intent)
                     finish()
            }
        }, 3000)
    }
}
