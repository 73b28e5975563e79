/*
 * Shows a list of holidays fetched through MainViewModel, with a shimmer placeholder while the
 * request runs. onCreate starts the request through getHolidays, then wires the adapter and
 * observes the view model's getHolidays result. On success the items go into the adapter and the
 * shimmer is swapped for the list; otherwise the response message is shown as a toast. The back
 * arrow and system back both go through closeActivity.
 */
package com.si.AlAujairy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.adapter.HolidayAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.databinding.ActivityHolidayBinding
import com.si.AlAujairy.models.HolidaysItem
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class HolidayActivity : BaseActivity() {
    private lateinit var binding: ActivityHolidayBinding
    private lateinit var holidayAdapter: HolidayAdapter
    lateinit var mainViewModel: MainViewModel
    /**
     * Set when the activity object is constructed, before onCreate runs, so the !! throws if
     * App.restClient is still null at that point.
     */
    var restService: RestServices = App.restClient!!.restServices
    var mainRepository = MainRepository(restService)
    var listOfHoliday = arrayListOf<HolidaysItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHolidayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(mainRepository)
        ).get(MainViewModel::class.java)

        // Called before holidayAdapter is assigned, but the observer below reads holidayAdapter,
        // so the adapter has to be set before any response reaches it.
        getHolidays()

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }

        holidayAdapter = HolidayAdapter(this, emptyList())
        binding.recHoliday.adapter = holidayAdapter

        mainViewModel.getHolidays.observe(this) { response ->

            if (response.status) {
                holidayAdapter.update(response.items)
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.recHoliday.visibility = View.VISIBLE
                binding.recHoliday.adapter = holidayAdapter
            } else {
                showToast(response.message.toString())
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@HolidayActivity)
            }
        })
    }

    fun getHolidays(){
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        mainViewModel.getHolidays()
    }

}
