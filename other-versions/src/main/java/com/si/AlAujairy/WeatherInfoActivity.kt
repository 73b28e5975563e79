/*
 * Shows the current weather and forecasts for the device's location, or for fixed fallback
 * coordinates when no fix is used. onCreate sets up the shared-element transitions and two empty
 * forecast lists, then either goes through the permission and last-location path or loads straight
 * away. callAPI writes the coordinates into the shared locationStr and starts getLocationData.
 * That lookup sets the city name and passes its key to both forecast requests, which are enqueued
 * back to back, so their callbacks can arrive in either order. The first hourly item fills the
 * headline icon, temperature and phrase.
 */
package com.si.AlAujairy

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.si.AlAujairy.adapter.WeatherDailyForecastAdapter
import com.si.AlAujairy.adapter.WeatherHourlyForecastAdapter
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.DailyForecastObjectItem
import com.si.AlAujairy.objects.LocationInfoObject
import com.si.AlAujairy.objects.WeatherForecastObject
import com.si.AlAujairy.utils.PermissionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class WeatherInfoActivity : BaseActivity() {

    /**
     * Looked up again on every isLocationEnabled call and only read there.
     */
    private var locationManager: LocationManager? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    protected var mLastLocation: Location? = null
    /**
     * Lets only the first successful fix overwrite the coordinates and trigger a load; later
     * completions do nothing while it is false.
     */
    var firstTimeCalled = true
    /**
     * Fallback coordinates that callAPI sends until a fix replaces them.
     */
    var user_latitude: Double = 29.3759
    var user_longitude: Double = 47.9774
    private lateinit var dailyForecastAdapter: WeatherDailyForecastAdapter
    private lateinit var hourlyForecastAdapter: WeatherHourlyForecastAdapter
    companion object{
        /**
         * Shared by every instance and overwritten on each callAPI, e.g. "29.3759,47.9774" when no
         * fix has been taken.
         */
        var locationStr:String=""
    }
    private fun isLocationEnabled(): Boolean {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when either the GPS or the network provider is on.
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun checkLocationPermission() {

        // When the permission still has to be requested, a load starts at once with the current
        // coordinates without waiting for the answer. onRequestPermissionsResult may then start a
        // second load.
        if (PermissionUtils.shouldRequestLocationStoragePermission(this)) {
            PermissionUtils.requestLocationPermission(this)
            callAPI()
        } else {
            getLastLocation()
        }
    }

    private fun getLastLocation() {
        // When neither provider is enabled, this returns without requesting anything or loading.
        if (isLocationEnabled()) {
            mFusedLocationClient!!.lastLocation.addOnCompleteListener(
                this,
                object : OnCompleteListener<Location?> {
                    override fun onComplete(task: Task<Location?>) {
                        // A successful task can still carry a null result when the device has no
                        // cached fix.
                        if (task.isSuccessful && task.result != null) {
                            mLastLocation = task.result
                            try {
                                if (firstTimeCalled) {
                                    firstTimeCalled = false
                                    user_latitude = mLastLocation!!.latitude
                                    user_longitude = mLastLocation!!.longitude
                                    setCurrentLocation(LatLng(user_latitude, user_longitude))
                                    callAPI()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Re-arming the flag lets a later completion try the update again
                                // after a failure here.
                                firstTimeCalled = true
                            }
                        } else {
                            // A failed task or a null fix uses the fallback coordinates.
                            callAPI()
                        }
                    }
                })
        }
    }

    /**
     * Swaps the placeholder in for the scroll content; a failed view lookup is printed rather than
     * thrown.
     */
    fun showShimmerView() {
        try {
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_weather).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.mainScrollViews).visibility = View.GONE
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_weather).startShimmer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The reverse of showShimmerView: shows the content and stops the animation.
     */
    fun hideShimmerView() {
        try {
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_weather).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.mainScrollViews).visibility = View.VISIBLE
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_weather).stopShimmer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView, which is called further
        // down.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val content: View = findViewById(android.R.id.content)
        // Names the root content view so the container transform set up below has a shared element
        // to animate.
        content.transitionName = "shared_element_container"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        MyApp.callAnalytics(MyApp.WEATHER, MyApp.CLICKED)
        // The entry transform runs for 700 ms, and the return transform for 300 ms.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            setDuration(700L)
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            setDuration(300L)
        }
        setContentView(R.layout.activity_weather_info)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })
        // Created before any getLastLocation call, which dereferences it with !!.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        findViewById<RecyclerView>(R.id.rvDailyForecastList).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        )
        // Both adapters start empty and are filled later through their update methods once the
        // forecasts arrive.
        dailyForecastAdapter = WeatherDailyForecastAdapter(this, java.util.ArrayList())
        findViewById<RecyclerView>(R.id.rvDailyForecastList).adapter = dailyForecastAdapter


        findViewById<RecyclerView>(R.id.rvHourlyForecastList).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        )
        hourlyForecastAdapter = WeatherHourlyForecastAdapter(this, java.util.ArrayList())
        findViewById<RecyclerView>(R.id.rvHourlyForecastList).adapter = hourlyForecastAdapter
        // With location off, the alert is shown and the fallback coordinates are loaded at once.
        if (checkLocation()) {
            checkLocationPermission()
        } else {
            callAPI()
        }
    }

    fun callAPI() {
        locationStr = "$user_latitude,$user_longitude"
        getLocationData(locationStr)
    }

    private fun checkLocation(): Boolean {
        // isLocationEnabled is queried twice: the first result decides the alert, and the second
        // is returned.
        if (!isLocationEnabled())
            showAlert()
        return isLocationEnabled()
    }

    /**
     * The positive button opens the system location settings. The negative button only closes the
     * dialog.
     */
    private fun showAlert() {
        val dialog: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)
        dialog.setTitle("Enable Location")
            .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
            .setPositiveButton("Location Settings", DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                    val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(myIntent)
                })
            .setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
                override fun onClick(paramDialogInterface: DialogInterface, paramInt: Int) {
                }
            })
        dialog.show()
    }

    /**
     * Only records the screen name; returning from the settings screen does not re-check location
     * or reload.
     */
    override fun onResume() {
        super.onResume()
        MyApp.setScreenName(MyApp.WEATHER_SCREEN)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled; other codes are ignored.
        when (requestCode) {
            100 -> {
                // An empty grant array, as when the request is cancelled, counts as a denial. A
                // denial loads with the current coordinates, repeating the load already started
                // when the request was made.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLastLocation()
                } else {
                    callAPI()
                }
            }
        }
    }

    /**
     * Without a network, no request is made and the shimmer shown here stays visible.
     */
    fun getLocationData(location_str:String){
        // The shimmer is hidden when this lookup fails or returns no body, or when the daily
        // forecast returns.
        showShimmerView()
        if (isNetworkAvailable()) {
            MyApp.getRestClient()?.restServices!!.getLocationData(MyApp.accuWeatherKey,location_str).enqueue(object : Callback<LocationInfoObject> {
                override fun onFailure(
                    call: Call<LocationInfoObject>,
                    t: Throwable
                ) {
                    hideShimmerView()
                    showToast(t.message.toString())
                }

                override fun onResponse(
                    call: Call<LocationInfoObject>,
                    response: Response<LocationInfoObject>
                ) {
                    // A response without a body requests neither forecast and shows its status.
                    if(response.body()!=null){
                        var obj: LocationInfoObject = response.body()!!
                        findViewById<TextView>(R.id.tvWeatherCity).setText(obj.localizedName)
                        // Both forecasts use the same location key and run independently, so
                        // either can finish first.
                        getHourlyWeatherData(obj.key)
                        getForecastWeatherData(obj.key)
                    } else {
                        hideShimmerView()
                        showToast(response.message())
                    }
                }

            })
        }
    }

    fun getForecastWeatherData(location_key:String){

        if (isNetworkAvailable()) {
            // Requests the daily forecast with the "en-us" language and a true flag, using the
            // same key as the lookup.
            MyApp.getRestClient()?.restServices!!.getForecastWeatherData(location_key,"en-us",
                MyApp.accuWeatherKey,true).enqueue(object : Callback<WeatherForecastObject> {
                override fun onFailure(
                    call: Call<WeatherForecastObject>,
                    t: Throwable
                ) {
                    // A failure only shows the message; the shimmer is left as it is.
                    showToast(t.message.toString())
                }
                override fun onResponse(
                    call: Call<WeatherForecastObject>,
                    response: Response<WeatherForecastObject>
                ) {
                    // Hidden on any response, including an error status without a body.
                    hideShimmerView()
                    // An empty daily list, or an error without a body, leaves the adapter unchanged.
                    if((response.body()?.dailyForecasts?.size ?: 0)>0){
                        dailyForecastAdapter.updateDailyForecast(response.body()!!.dailyForecasts!!)
                    }
                }

            })
        }
    }

    fun getHourlyWeatherData(location_key:String){

        if (isNetworkAvailable()) {
            // Both flags are passed as the strings "true", not as booleans.
            MyApp.getRestClient()?.restServices!!.getWeather12HourlyForecast(location_key,MyApp.accuWeatherKey,"true","true").enqueue(object: Callback<List<DailyForecastObjectItem>> {
                override fun onFailure(
                    call: Call<List<DailyForecastObjectItem>>,
                    t: Throwable
                ) {
                    showToast(t.message.toString())
                }

                override fun onResponse(
                    call: Call<List<DailyForecastObjectItem>>,
                    response: Response<List<DailyForecastObjectItem>>
                ) {
                    // An empty or missing list leaves the headline views and the hourly adapter
                    // untouched.
                    if((response.body()?.size ?: 0)>0){
                        Glide.with(this@WeatherInfoActivity).load(getImageFormat(response.body()!![0].weatherIcon)).into(findViewById<ImageView>(R.id.ivWeatherIcon))
                        // The temperature is rounded to the nearest whole number, e.g. 23.6
                        // becomes "24˚".
                        findViewById<TextView>(R.id.tvWeatherTemperature).setText(response.body()!![0].temperature.value.roundToInt().toString()+"˚")
                        findViewById<TextView>(R.id.tvWeatherPhrase).setText(response.body()!![0].iconPhrase)
                        // The whole list, including the first item shown in the headline, goes to
                        // the hourly adapter.
                        hourlyForecastAdapter.updateHourlyForecast(response.body()!!)
                    }
                }
            })
        }
    }
}
