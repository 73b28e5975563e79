// Stand-in for com.google.android.gms.location.Priority (play-services-location): the fused location
// provider needs Google Play services, which this host lacks.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
