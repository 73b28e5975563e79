// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the location
// settings check needs Google Play services, which this host lacks, so it asks the platform's
// LocationManager instead. The check succeeds when location is on and a provider that gives fixes (GPS
// or network) is enabled, whatever priority the requests ask for; otherwise it fails with a ResolvableApiException (RESOLUTION_REQUIRED) whose
// resolution opens the system location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(@Suppress("UNUSED_PARAMETER") request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = if (!locationManager.isLocationEnabled) emptyList() else
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .filter { locationManager.isProviderEnabled(it) }
        if (enabled.isNotEmpty()) {
            return Tasks.forResult(LocationSettingsResponse(enabled))
        }
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution))
        )
    }
}
