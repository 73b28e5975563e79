/*
 * Checks the Settings tab of MainActivity and the screens its rows start: the language, version
 * and Instagram link shown, switching to Arabic, the About, Privacy and Terms pages, and the
 * Contact Us form with its field checks. Every test begins as a repeat run in English with a saved
 * token and a last known GPS fix, all set in @Before. settingsTab then builds Main, switches to
 * the tab and drains the permission screens Main starts. openRow taps a row and builds the
 * activity it started. Expected values are read from the backend's getSetting reply and its debug
 * device and message lists, so the tests follow whatever the backend returns.
 */
package com.si.AlAujairy

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.ui.activity.AboutUsActivity
import com.si.AlAujairy.ui.activity.CircularsActivity
import com.si.AlAujairy.ui.activity.ContactUsActivity
import com.si.AlAujairy.ui.activity.LanguageChangeActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.NotificationActivity
import com.si.AlAujairy.ui.activity.PrivacyPolicyActivity
import com.si.AlAujairy.ui.activity.TermsAndConditionActivity
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 10 to 13: the Settings tab and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest : AppTest() {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun secondRunInEnglishWithAToken() {
        SharedPreferanceClass.setBoolean(context, SharedPreferanceClass.ISFIRSTTIME, false)
        // true here means English; the language test expects it false after Arabic is picked.
        SharedPreferanceClass.setBoolean(context, SharedPreferanceClass.LANGAUGE, true)
        // The language test later expects exactly this token in the backend's device record.
        SharedPreferanceClass.setString(context, SharedPreferanceClass.TOKEN, "fcm-settings-token")
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.37; longitude = 47.98 })
    }

    private fun settingsTab(): MainActivity {
        // setup() runs Main from create through resume, so its startup requests and permission
        // starts have already been issued.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.relsetting)!!.performClick()
        // Idling the main looper runs the work the tab click posted, so the Settings views are in
        // place.
        shadowOf(Looper.getMainLooper()).idle()
        // Pops every queued start, so later nextStartedActivity calls see only what the test
        // itself triggers.
        while (shadowOf(main).nextStartedActivity != null) Unit // the permission screens Main opens
        return main
    }

    private fun <T : Activity> openRow(main: MainActivity, row: Int, cls: Class<T>): T {
        main.findViewById<View>(row)!!.performClick()
        // follow takes the intent Main started and builds the activity of the given class from it.
        return follow(main, cls)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    /**
     * The backend's settings object, used as the source of the expected link, phone, email and
     * page texts.
     */
    private fun stubSettings() = JSONObject(backendGet("getSetting")).getJSONObject("settings")
    /**
     * The backend's list of received contact messages; its length shows whether a submit got
     * through.
     */
    private fun messages() = JSONObject(backendGet("_debug/devices")).getJSONArray("messages")

    @Test
    fun settingsShowsItsRowsAndEachOpensItsScreen() {
        val main = settingsTab()
        assertEquals("English", text(main, R.id.tv_language_name))
        assertEquals("v 2.0", text(main, R.id.tv_version))
        val insta = main.findViewById<View>(R.id.img_insta)!!
        // The Instagram icon has a listener only after the settings have loaded, so the click
        // waits for it.
        waitUntil { insta.hasOnClickListeners() }
        insta.performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(stubSettings().getString("instagram"), link.dataString)
        // Each row must start its own activity. nextStartedActivity pops the intent, so each check
        // sees only the start made by the row just clicked.
        mapOf(R.id.ll_aboutUs to AboutUsActivity::class.java, R.id.ll_privacyPolicy to PrivacyPolicyActivity::class.java,
            R.id.ll_termsCondition to TermsAndConditionActivity::class.java, R.id.ll_contactUs to ContactUsActivity::class.java,
            R.id.ll_circulars to CircularsActivity::class.java, R.id.ll_notification to NotificationActivity::class.java,
            R.id.ll_language to LanguageChangeActivity::class.java
        ).forEach { (row, cls) ->
            main.findViewById<View>(row)!!.performClick()
            assertEquals(cls.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun languageChangePostsTheLanguageAndRestartsInArabic() {
        val change = openRow(settingsTab(), R.id.ll_language, LanguageChangeActivity::class.java)
        change.findViewById<View>(R.id.ll_arabic)!!.performClick()
        change.findViewById<View>(R.id.btn_Continue)!!.performClick()
        // Continue clears the preference at once, before the backend has answered.
        assertFalse(SharedPreferanceClass.getBoolean(change, SharedPreferanceClass.LANGAUGE, true))
        // The device record must show ar together with the token saved in @Before.
        waitUntil {
            val d = JSONObject(backendGet("_debug/devices")).getJSONObject("devices").optJSONObject("5f1c0ffee0d15ea5")
            d != null && d.optString("lang") == "ar" && d.optString("fcmToken") == "fcm-settings-token"
        }
        // The change screen finishes and starts a new Main, which is then built from its intent.
        assertTrue(change.isFinishing)
        val main = follow(change, MainActivity::class.java)
        main.findViewById<View>(R.id.relsetting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Right-to-left layout and the Arabic strings on screen show that the locale change
        // reached the new Main.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("العربية", "الإعدادات", "اللغة")))
    }

    @Test
    fun aboutPrivacyAndTermsShowTheirPages() {
        val pages = stubSettings().getJSONArray("pages")
        // Compact-mode fromHtml turns a page's description into the plain text a TextView shows,
        // so each screen is compared with rendered text, not raw HTML. Pages 0, 1 and 2 are About,
        // Privacy and Terms.
        fun html(i: Int) = Html.fromHtml(pages.getJSONObject(i).getString("description"), Html.FROM_HTML_MODE_COMPACT).toString()
        // Each page gets its own settingsTab, so every row is opened from a fresh Main.
        val about = openRow(settingsTab(), R.id.ll_aboutUs, AboutUsActivity::class.java)
        waitUntil { text(about, R.id.tvAbout) == html(0) }
        val privacy = openRow(settingsTab(), R.id.ll_privacyPolicy, PrivacyPolicyActivity::class.java)
        waitUntil { text(privacy, R.id.tvPrivacyPolicy) == html(1) }
        assertEquals(pages.getJSONObject(1).getString("title"), text(privacy, R.id.tvPrivacyTitle))
        val terms = openRow(settingsTab(), R.id.ll_termsCondition, TermsAndConditionActivity::class.java)
        waitUntil { text(terms, R.id.tvTerms_Condition) == html(2) }
        assertEquals(pages.getJSONObject(2).getString("title"), text(terms, R.id.tvTermsTitle))
    }

    private fun fill(contact: Activity, name: String, email: String, mobile: String, message: String) {
        contact.findViewById<EditText>(R.id.et_name)!!.setText(name)
        contact.findViewById<EditText>(R.id.et_email)!!.setText(email)
        contact.findViewById<EditText>(R.id.et_phoneNub)!!.setText(mobile)
        contact.findViewById<EditText>(R.id.et_message)!!.setText(message)
        contact.findViewById<View>(R.id.btn_Submit)!!.performClick()
        // Idling runs the submit handler's posted work, so a toast or request has begun before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun contactUsSendsAValidFormAndShowsTheDialog() {
        val contact = openRow(settingsTab(), R.id.ll_contactUs, ContactUsActivity::class.java)
        val settings = stubSettings()
        // The phone number appearing shows the settings have loaded into the screen.
        waitUntil { text(contact, R.id.tv_contnub) == settings.getString("mobile") }
        assertEquals(settings.getString("info_email"), text(contact, R.id.tv_emailId))
        val before = messages().length()
        // Captures the log reader before submitting, so the check below covers this submit's
        // request.
        val logged = httpLog()
        fill(contact, "Fatima Ali", "fatima@moe.edu.kw", "55501234", "When is the next rain season?")
        waitUntil { messages().length() == before + 1 }
        // a release build writes no request bodies to the device log
        assertFalse("mobile=55501234" in logged())
        assertEquals("When is the next rain season?", messages().getJSONObject(before).getString("message"))
        // The dialog is shown after the backend replies, so the test polls for its title view
        // first.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialogTitle) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(contact.getString(R.string.contact_dialog_title), dialog.findViewById<TextView>(R.id.tv_dialogTitle)!!.text.toString())
    }

    @Test
    fun eachBadFieldShowsItsMessageAndSendsNothing() {
        val contact = openRow(settingsTab(), R.id.ll_contactUs, ContactUsActivity::class.java)
        val before = messages().length()
        listOf(
            listOf("", "fatima@example.com", "55501234", "Hi") to R.string.name,
            listOf("Fatima", "fatima@example", "55501234", "Hi") to R.string.email_address,
            listOf("Fatima", "fatima@example.com", "5550", "Hi") to R.string.phone_number,
            listOf("Fatima", "fatima@example.com", "55501234", " ") to R.string.message
        ).forEach { (f, msg) ->
            fill(contact, f[0], f[1], f[2], f[3])
            assertEquals(contact.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        // The pause gives any stray request time to arrive before the message count is checked to
        // be unchanged.
        Thread.sleep(300)
        assertEquals(before, messages().length())
    }
}
