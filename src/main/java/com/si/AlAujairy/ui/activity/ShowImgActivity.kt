/*
 * Shows full-screen an image passed by the caller under the "Image" extra, loading it with Glide;
 * the cancel icon and system back both close the screen through closeActivity.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.si.AlAujairy.databinding.ActivityShowImgBinding

class ShowImgActivity : BaseActivity() {
    private lateinit var binding: ActivityShowImgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowImgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The key must match the one the launching screen uses; if the extra is absent this is
        // null.
        val img = intent.getStringExtra("Image")
        Glide.with(this)
            .load(img).into(binding.imgShwImg)
        binding.imgCancel.setOnClickListener { closeActivity(this) }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@ShowImgActivity)
            }
        })
    }
}
