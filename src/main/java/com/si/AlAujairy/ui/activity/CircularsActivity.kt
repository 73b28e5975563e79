/*
 * Shows the circulars as a two-column grid of images. onCreate creates the adapter with an empty
 * list, asks the view model for the circulars and passes each emitted result's items to the
 * adapter. Tapping an image opens ShowImgActivity with that image's string. The grid spacing
 * decoration is chosen by Constant.isEnglish, and both the back arrow and the system back gesture
 * call closeActivity.
 */
package com.si.AlAujairy.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.si.AlAujairy.adapter.CircularsImgAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.GridSpacingItemDecoration
import com.si.AlAujairy.customs.GridSpacingItemDecorationArabic
import com.si.AlAujairy.databinding.ActivityCircularsBinding
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class CircularsActivity : BaseActivity() {

    private lateinit var binding: ActivityCircularsBinding
    lateinit var mainViewModel: MainViewModel

    private lateinit var circularsImgAdapter: CircularsImgAdapter

    var listOfImg = ArrayList<Int>()

    var restService: RestServices = App.restClient!!.restServices
    var mainRepository = MainRepository(restService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircularsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]

        // The list starts empty and is filled when the observer below receives data. Each click
        // passes the image string as the "Image" extra.
        circularsImgAdapter = CircularsImgAdapter(
            this,
            emptyList()
        ) { image: String ->
            val intent = Intent(this, ShowImgActivity::class.java)
            intent.putExtra("Image", image)
            startActivity(intent)
        }

        binding.recCirculars.adapter = circularsImgAdapter

        mainViewModel.getCrculars()
        // Each emission replaces what the adapter shows with that response's items.
        mainViewModel.getCrculars.observe(this) {
            circularsImgAdapter.update(it.items)
        }

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }

        // The column count 2 must match the spanCount given to either decoration below, or the
        // spacing would be laid out for the wrong number of columns.
        binding.recCirculars.layoutManager = GridLayoutManager(this, 2)
        // Arabic uses a separate decoration class, which is selected only from the language flag
        // at creation time.
        if (Constant.isEnglish) {
            binding.recCirculars.addItemDecoration(
                GridSpacingItemDecoration(
                    2, resources.getDimension(com.intuit.sdp.R.dimen._13sdp).toInt(), true
                )
            )
        } else {
            binding.recCirculars.addItemDecoration(
                GridSpacingItemDecorationArabic(
                    2, resources.getDimension(com.intuit.sdp.R.dimen._13sdp).toInt(), true
                )
            )
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@CircularsActivity)
            }
        })
    }
}
