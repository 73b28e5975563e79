// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the location
// APIs need Google Play services, which this host lacks. Hands out the SettingsClient stand-in, which
// works on the platform's LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient(context)
}
