/*
 * Checks the Qibla compass screen. One test grants location permission, plants a GPS fix in Kuwait
 * City and adds shadow accelerometer and magnetometer sensors. It then reaches CompassActivity
 * from the Prayer tab and feeds sensor events, checking that the dial turns while the Qibla marker
 * stays at the same angle from the dial. The other test opens the screen with no permission and
 * checks that the permission prompt shows and the button requests fine location. Sensors are added
 * before any activity is built, because sendSensorEventToListeners reaches only listeners that
 * have registered with the SensorManager.
 */
package com.si.AlAujairy

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.ui.activity.CompassActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.karton.custom.SharedPreferanceClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Job 7: the Qibla compass, reached from the Prayer tab. */
@RunWith(RobolectricTestRunner::class)
class CompassTest : AppTest() {
    /**
     * The application context, used both for shadow setup and for the string lookups in the
     * permission test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun qiblaFromKuwaitCityIsShownAndTheDialTurnsWithTheSensors() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The time is set to the current clock; otherwise a Location's time is 0.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.3759; longitude = 47.9774; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }

        // Written before MainActivity is built, so it starts with ISFIRSTTIME already stored as
        // false.
        SharedPreferanceClass.setBoolean(app, SharedPreferanceClass.ISFIRSTTIME, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.relPrayer)!!.performClick()
        // Moves the main looper clock one second, so the work delayed by the tab switch runs
        // before the compass entry is clicked.
        idleFor(1)
        main.findViewById<View>(R.id.tv_qiblahCompass)!!.performClick()
        val compass = follow(main, CompassActivity::class.java)

        // Great-circle initial bearing from 29.3759 N 47.9774 E to the Kaaba (21.4225 N 39.8262 E): 224.6197 deg.
        assertTrue(visibleTexts(compass.window.decorView).contains("225\u00B0"))
        val dial = compass.findViewById<View>(R.id.dialDirection)!!
        val qibla = compass.findViewById<View>(R.id.qibla_indicator)!!
        // The marker holds the unrounded bearing (224.62, within 0.01), while the text shows it
        // rounded to 225.
        assertEquals(224.62f, qibla.rotation, 0.01f)

        // Phone flat, top to magnetic north; then turned a quarter to the east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // A field of (0, 30, -40) has its horizontal part along +y, the phone's top edge. With
        // gravity along z, this reads as a heading of 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(0f, 30f, -40f)).build())
        val northDial = dial.rotation
        // The marker's rotation minus the dial's must stay at the bearing, so the marker turns
        // together with the dial.
        assertEquals(224.62f, qibla.rotation - dial.rotation, 0.01f)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-30f, 0f, -40f)).build())
        // A field of (-30, 0, -40) moves north to the phone's -x side, and the dial must turn back
        // by 90 degrees. For example, a northDial of 0 must become -90 within 0.5; a result
        // wrapped by 360 would fail.
        assertEquals(northDial - 90f, dial.rotation, 0.5f)
        assertEquals(224.62f, qibla.rotation - dial.rotation, 0.01f)
    }

    @Test
    fun withoutLocationPermissionTheScreenAsksForIt() {
        // No permission is granted in this test, so the activity starts without location access.
        val compass = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        assertTrue(compass.findViewById<View>(R.id.constraintPermission)!!.isShown)
        assertFalse(compass.findViewById<View>(R.id.constraintCompassLay)!!.isShown)
        assertTrue(visibleTexts(compass.window.decorView).containsAll(listOf(app.getString(R.string.compass_permission_title),
            app.getString(R.string.compass_allow_location))))
        compass.findViewById<View>(R.id.btn_allowLocation)!!.performClick()
        // Robolectric records the permission request the button makes; only the fine-location
        // entry is checked.
        assertTrue(shadowOf(compass).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
