/*
 * Inflates the location permission layout through view binding and shows it. This screen wires no
 * listeners or permission requests and extends AppCompatActivity directly.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.si.AlAujairy.databinding.ActivityLocationPermissionBinding

class LocationPermissionActivity : AppCompatActivity() {

    private lateinit var binding : ActivityLocationPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
