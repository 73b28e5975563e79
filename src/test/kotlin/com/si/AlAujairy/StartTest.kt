/*
 * Drives the app's start under Robolectric: SplashActivity is built and set up, the looper is
 * idled, and follow checks which activity was started next. The first-run tests pass through
 * Choose_langActivity by clicking a language button. The second-run test presets ISFIRSTTIME to
 * false so that the splash skips the chooser.
 */
package com.si.AlAujairy

import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.ui.activity.Choose_langActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.SplashActivity
import com.si.AlAujairy.ui.activity.fragment.HomeFragment
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 (start) and job 2 (choosing the language on a first run). */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun splashToChooser(): Choose_langActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3)
        return follow(splash, Choose_langActivity::class.java)
    }

    @Test
    fun firstRunGoesThroughLanguageChoiceToHome() {
        val chooser = splashToChooser()
        // The English button ends the first run, and the chooser must then start MainActivity.
        chooser.findViewById<android.view.View>(R.id.btn_Eng)!!.performClick()
        val main = follow(chooser, MainActivity::class.java)
        // HomeFragment is only expected after a further idle, so its fragment transaction is not
        // assumed to be done when MainActivity starts.
        idleFor(1)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.framelayout) is HomeFragment)
    }

    @Test
    fun secondRunGoesStraightToMain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Clearing the first-run flag before the splash is built is what sends it to MainActivity
        // instead of the chooser.
        SharedPreferanceClass.setBoolean(context, SharedPreferanceClass.ISFIRSTTIME, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the next two steps this pins the splash's delay: no activity has been started after
        // 2 units of idling, and one has after 3.
        idleFor(2)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        idleFor(1)
        follow(splash, MainActivity::class.java)
    }

    @Test
    fun choosingArabicSavesItAndSendsTokenWithLang() {
        val chooser = splashToChooser()
        chooser.findViewById<android.view.View>(R.id.btn_arabic)!!.performClick()
        // The Arabic button stores LANGAUGE as false; the default of true is what a missing entry
        // would read.
        assertFalse(SharedPreferanceClass.getBoolean(chooser, SharedPreferanceClass.LANGAUGE, true))
        assertFalse(SharedPreferanceClass.getDefaultBoolean(chooser, SharedPreferanceClass.ISFIRSTTIME))
        // The token must already be stored when the click returns; otherwise !! fails the test.
        val token = SharedPreferanceClass.getString(chooser, SharedPreferanceClass.TOKEN)!!
        // Polls the stub backend's device table until the entry under the fixed key carries lang
        // ar and the same token, because the registration may reach the backend after the click
        // returns.
        waitUntil {
            val device = JSONObject(backendGet("_debug/devices")).optJSONObject("devices")?.optJSONObject("5f1c0ffee0d15ea5")
            device != null && device.optString("lang") == "ar" && device.optString("fcmToken") == token
        }
        follow(chooser, MainActivity::class.java)
    }
}
