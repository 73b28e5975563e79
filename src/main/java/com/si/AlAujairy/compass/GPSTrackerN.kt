package com.si.AlAujairy.compass

import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import com.si.AlAujairy.R

/**
 * Constructing an instance registers it as a location listener, so updates keep arriving until
 * stopUsingGPS is called.
 */
class GPSTrackerN(private val mContext: Context) : Service(), LocationListener {

    // flag for whether a location provider is available
    var canGetLocation: Boolean = false

    // flag for GPS status
    private var isGPSEnabled: Boolean = false

    // flag for network status
    private var isNetworkEnabled: Boolean = false

    // location
    var locationValue: Location? = null

    // latitude
    var latitude: Double = 0.toDouble()

    // longitude
    var longitude: Double = 0.toDouble()

    // Declaring a Location Manager
    private var locationManager: LocationManager? = null

    // The minimum distance to change updates in meters
    private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f // 10 meters

    // The minimum time between updates in milliseconds
    private val MIN_TIME_BW_UPDATES = (1000 * 10).toLong() // 10 seconds

    /**
     * Runs a lookup at construction, so fields already hold a fix, or stay 0.0 and null, before
     * any caller asks.
     */
    init {
        getLocation()
    }

    fun getLocation(): Location? {
        try {
            locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager != null && locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager != null && locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With no provider enabled, nothing is requested and canGetLocation keeps its previous
            // value.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no location provider is enabled
            } else {
                // Set once any provider is enabled; nothing here resets it to false.
                this.canGetLocation = true
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    if (locationManager != null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this
                        )
                    }

                    Log.d("Network", "Network Enabled")
                    if (locationManager != null) {
                        // getLastKnownLocation can return null; latitude and longitude then keep
                        // their earlier values, 0.0 on first run.
                        locationValue = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (locationValue != null) {
                            latitude = locationValue!!.latitude
                            longitude = locationValue!!.longitude
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is queried unless the network provider just left a fix, so a network fix
                    // wins when both are enabled.
                    if (!isNetworkEnabled || locationValue == null) {
                        if (locationManager != null) {
                            locationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this
                            )
                        }
                        Log.d("GPS", "GPS Enabled")
                        if (locationManager != null) {
                            locationValue = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (locationValue != null) {
                                latitude = locationValue!!.latitude
                                longitude = locationValue!!.longitude
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception, such as a SecurityException when location permission is missing, is
            // swallowed and whatever fix was already held is returned.
            e.printStackTrace()
        }

        return locationValue
    }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    fun stopUsingGPS() {
        if (locationManager != null) {
            // Removes this listener from every provider it was registered with by getLocation.
            locationManager!!.removeUpdates(this@GPSTrackerN)
        }
    }

    /**
     * Function to get latitude
     */
    fun getLatitudeValue(): Double {
        // locationValue changes only inside getLocation, so this reflects the last lookup, not
        // live updates.
        if (locationValue != null) {
            latitude = locationValue!!.latitude
        }

        // return latitude
        return latitude
    }

    /**
     * Function to get longitude
     */
    fun getLongitudeValue(): Double {
        if (locationValue != null) {
            longitude = locationValue!!.longitude
        }

        // return longitude
        return longitude
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * launch Settings Options
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(mContext)

        // Setting Dialog Title
        alertDialog.setTitle(mContext.getString(R.string.gps_settings_title))

        // Setting Dialog Message
        alertDialog.setMessage(mContext.getString(R.string.gps_settings_text))

        // On pressing Settings button
        alertDialog.setPositiveButton(mContext.getString(R.string.settings_button_ok)) { dialog, which ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            mContext.startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(mContext.getString(R.string.settings_button_cancel)) { dialog, which -> dialog.cancel() }

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Returning null means this service cannot be bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Pushed updates are ignored; a newer fix needs another getLocation call.
     */
    override fun onLocationChanged(location: Location) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

}
