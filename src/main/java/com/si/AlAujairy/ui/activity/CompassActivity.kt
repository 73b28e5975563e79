/*
 * Two shared values, the Qibla bearing and the magnetic declination, are worked out once in
 * onResume from a single location fix and then read by every sensor event. Accelerometer and
 * magnetometer readings arrive separately, so the latest reading of each is kept in its own array.
 * On each event the two arrays are combined into a device heading, which then turns the dial and
 * the indicator. Both sensors are registered only after the bearing and declination are set, and
 * onPause unregisters them.
 */
package com.si.AlAujairy.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.si.AlAujairy.compass.GPSTrackerN
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.ActivityCompassBinding

/**
 * Qibla compass: the bearing from the device's location to the Kaaba, and a dial turned by the
 * device's heading. Without location permission only the permission panel shows.
 */
class CompassActivity : BaseActivity(), SensorEventListener {

    private lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Latest accelerometer reading. It stays all zeros until the first event, and while either
     * array is zero getRotationMatrix returns false, so nothing turns.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Degrees clockwise from true north, from 0 up to but not including 360.
     */
    private var qiblaBearing = 0f
    private var declination = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        binding.imgBackArrow.setOnClickListener { closeActivity(this) }
        binding.btnAllowLocation.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_REQUEST_CODE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Either permission is enough; the panel shows only when both are denied. Returning here
        // skips sensor registration, and the permission dialog pauses this activity, so onResume
        // runs again once it closes.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.constraintPermission.visible()
            binding.constraintCompassLay.gone()
            return
        }
        binding.constraintPermission.gone()
        binding.constraintCompassLay.visible()
        // Location is read once per resume and GPS is stopped straight away, so a move does not
        // update the bearing until the next resume.
        val gpsTracker = GPSTrackerN(this)
        val location = gpsTracker.getLocation()
        gpsTracker.stopUsingGPS()
        // With no fix, the bearing is taken from the Kuwait City constants instead.
        val latitude = location?.latitude ?: Constant.KUWAIT_CITY_LAT
        val longitude = location?.longitude ?: Constant.KUWAIT_CITY_LNG
        qiblaBearing = qiblaBearing(latitude, longitude)
        // The sensors give the heading from magnetic north; the bearing is from true north.
        declination = GeomagneticField(latitude.toFloat(), longitude.toFloat(), 0f, System.currentTimeMillis()).declination
        // Rounded to whole degrees, e.g. 248.6 shows as "249°".
        binding.txtDegreeText.text = "${Math.round(qiblaBearing)}\u00B0"
        // Sets a starting position before the first sensor event arrives.
        binding.qiblaIndicator.rotation = qiblaBearing
        // A missing sensor is skipped; its array then stays zero and the dial never turns.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only the first three values are copied; the other sensor's array keeps its last reading.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) event.values.copyInto(gravity, 0, 0, 3)
        else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) event.values.copyInto(geomagnetic, 0, 0, 3)
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        // Azimuth is in radians from -π to π. Example: 0.5236 rad is 30°, plus a declination of 3
        // gives 33; with a bearing of 248 the indicator then turns to 215.
        val heading = Math.toDegrees(orientation[0].toDouble()).toFloat() + declination
        // The dial turns against the heading so its north stays north; the indicator points at the Qibla.
        binding.dialDirection.rotation = -heading
        binding.qiblaIndicator.rotation = qiblaBearing - heading
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val LOCATION_REQUEST_CODE = 1001
        private const val KAABA_LAT = 21.4225
        private const val KAABA_LNG = 39.8262

        /** Initial great-circle bearing from the given point to the Kaaba, 0..360 degrees from north. */
        fun qiblaBearing(latitude: Double, longitude: Double): Float {
            // Example: from latitude 0 on the Kaaba's longitude, deltaLng is 0, so y = 0 and x =
            // tan(kaabaLat) > 0, which gives 0°, due north.
            val lat = Math.toRadians(latitude)
            val kaabaLat = Math.toRadians(KAABA_LAT)
            val deltaLng = Math.toRadians(KAABA_LNG - longitude)
            val y = Math.sin(deltaLng)
            val x = Math.cos(lat) * Math.tan(kaabaLat) - Math.sin(lat) * Math.cos(deltaLng)
            // atan2 returns -180..180; adding 360 and taking % 360 maps it into 0..360, e.g. -90
            // becomes 270.
            return ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360).toFloat()
        }
    }
}
