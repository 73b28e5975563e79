/*
 * Shows a screen reporting a lost connection; the back arrow and the system back action both leave
 * it through the closeActivity helper from BaseActivity.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.si.AlAujairy.databinding.ActivityConnectionLostBinding

class ConnectionLostActivity : BaseActivity() {

    private lateinit var binding: ActivityConnectionLostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionLostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this@ConnectionLostActivity)
        }

        binding.btnTryAgain.setOnClickListener {
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press goes to closeActivity instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@ConnectionLostActivity)
            }

        })

    }
}
