/*
 * Shows a list of mosques loaded through MainViewModel, with a shimmer placeholder until the first
 * successful response arrives. getMosques sends the coordinates stored in Constant when
 * fine-location permission is held, and 0.0, 0.0 otherwise. The observer puts the nearest mosque
 * first, adds the rest, and sorts by name when permission is missing. The repository is built in
 * init from App.restClient, so that client must exist before the activity is constructed.
 */
package com.si.AlAujairy.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.adapter.MasqueDistAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.databinding.ActivityMasqueDistanceBinding
import com.si.AlAujairy.objects.MosqueDistResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory

class MasqueDistanceActivity : BaseActivity() {

    private lateinit var binding: ActivityMasqueDistanceBinding
    private lateinit var masqueDistAdapter: MasqueDistAdapter

    var restServices: RestServices
    var mainRepository: MainRepository
    var masqueDistItemList: ArrayList<MosqueDistResponse.MosqueItem> = ArrayList()
    lateinit var mainViewModel: MainViewModel

    init {
        // The !! throws while the activity is being constructed if App.restClient is still null.
        restServices = App.restClient!!.restServices
        mainRepository = MainRepository(restServices)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLocationPermission()
        binding = ActivityMasqueDistanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before getMosques on the next lines, because getMosques calls the
        // lateinit mainViewModel.
        mainViewModel = ViewModelProvider(this, MyViewModelFactory(mainRepository))[MainViewModel::class.java]
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        getMosques()

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this)
        }

        // setup adapter
        masqueDistAdapter = MasqueDistAdapter(this, emptyList())
        binding.recMasqueDistance.adapter = masqueDistAdapter

        // mosque list response
        mainViewModel.getMosques.observe(this, Observer {
            if (it.status) {
                // A new list for each response keeps a refresh from appending to earlier results.
                masqueDistItemList = ArrayList()
                if (it.nearestMosque != null) {
                    masqueDistItemList.add(it.nearestMosque!!)
                }
                if (it.mosques != null) {
                    if (it.mosques!!.size > 0) {
                        masqueDistItemList.addAll(it.mosques!!)
                    }
                }

                // Permission is checked again when the response arrives, not when the request was
                // sent. Without it, sortedBy reorders the whole list, nearest mosque included:
                // ["Zaid", "Ali"] becomes ["Ali", "Zaid"]. With it, the order is kept as received.
                if (!isLocationPermissionGranted()) {
                    val sortedList = masqueDistItemList.sortedBy { item -> item.name } // Sort by name
                    masqueDistAdapter.update(sortedList)
                } else {
                    masqueDistAdapter.update(masqueDistItemList)
                }
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.recMasqueDistance.visibility = View.VISIBLE
                binding.recMasqueDistance.adapter = masqueDistAdapter
            } else {
                // On failure the shimmer keeps running and the list stays hidden.
                showToast(it.message.toString())
            }
        })

        // on back icon press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@MasqueDistanceActivity)
            }
        })

        // on page refresh event
        binding.swipeRefreshLayout.setOnRefreshListener {
            getMosques()
            // The spinner is cleared at once rather than when the new response arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun getMosques() {
        if (isLocationPermissionGranted()) {
            mainViewModel.getMosques(Constant.latitude, Constant.longitude)
        } else {
            // Without permission, 0.0 is sent for both latitude and longitude.
            mainViewModel.getMosques(0.0, 0.0)
        }
    }

    /**
     * Request code 99 is passed with the location permission request.
     */
    val MY_PERMISSIONS_REQUEST_LOCATION = 99
    fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), MY_PERMISSIONS_REQUEST_LOCATION)
        } else {
            location(this)
        }
    }
}
