// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): the
// location settings check needs Google Play services, which this host lacks. The success result of
// SettingsClient.checkLocationSettings; it names the enabled providers that satisfied the check.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor(val enabledProviders: List<String>)
