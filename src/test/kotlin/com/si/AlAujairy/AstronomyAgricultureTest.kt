/*
 * Drives MainActivity's Astronomy and Agriculture tabs under Robolectric and checks them against
 * the stub backend, which the test also queries through backendGet, so the expected names are the
 * stub's own data. Each test starts from the @Before setup, opens a tab by clicking its view, and
 * then alternates two steps. It runs the main looper (waitUntil, idle, idleFor) and forces a
 * 720x1280 layout so the RecyclerViews bind rows that visibleTexts or
 * findViewHolderForAdapterPosition can reach. The Agriculture checks read AgriCropsAdapter's
 * mDataset, so they compare the list the adapter holds, in order, and not only what is on screen.
 */
package com.si.AlAujairy

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.adapter.AgriCropsAdapter
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.time.Duration

/** Job 8 (Astronomy tab) and job 9 (Agriculture tab), each reached through MainActivity's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AstronomyAgricultureTest : AppTest() {

    /**
     * JUnit runs this after the superclass's deviceId setup and before each test, so every
     * MainActivity built below sees both values.
     */
    @Before
    fun secondRunWithAFix() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Written before any activity is built, so MainActivity starts with ISFIRSTTIME already
        // stored as false.
        SharedPreferanceClass.setBoolean(context, SharedPreferanceClass.ISFIRSTTIME, false)
        // For the whole test, the shadow LocationManager returns this fix at 29.37 N, 47.98 E from
        // getLastKnownLocation for the GPS provider.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.37; longitude = 47.98 })
    }

    /**
     * setup() takes the activity through create, start and resume. The single idle() runs the work
     * the click posted on the main looper, but network answers may still be pending, so callers
     * follow with waitUntil.
     */
    private fun openTab(tabId: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tabId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Lays the screen out at the configured phone size, as a frame would. */
    private fun layOut(activity: Activity) {
        // RecyclerView adds child views only during a layout pass, so without this pass
        // visibleTexts and findViewHolderForAdapterPosition find no rows.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
    }

    /**
     * The names come from the adapter's data, not from bound views, so rows scrolled off screen
     * still count.
     */
    private fun names(main: Activity) =
        (main.findViewById<RecyclerView>(R.id.recCrops)!!.adapter as AgriCropsAdapter).mDataset!!.map { it.name }

    /**
     * The layout gives the list a height and children first; a scroll of 100000 px then runs to
     * the last row, after which the tests expect page two to be appended.
     */
    private fun scrollToEnd(main: Activity) {
        layOut(main)
        main.findViewById<RecyclerView>(R.id.recCrops)!!.scrollBy(0, 100000)
    }

    /**
     * Builds the same page-and-search query the app is expected to send and returns the item names
     * in stub order. The search text is URL-encoded, so a text with spaces or non-ASCII letters
     * still forms a valid query.
     */
    private fun stubCrops(page: Int, search: String = "") =
        JSONObject(backendGet("getCrops?page=$page&search=" + URLEncoder.encode(search, "UTF-8")))
            .getJSONArray("items").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }

    @Test
    fun astronomyShowsTheSunRowsThenTheMoonRows() {
        val main = openTab(R.id.relAstronomy)
        val stub = JSONObject(backendGet("getAstronomy")).getJSONObject("items")
        val rows = main.findViewById<RecyclerView>(R.id.recDayInfo)!!
        // The test waits for eight rows, but it then checks only sun entries 0 to 6 and the
        // landing page's sun title against the screen.
        waitUntil { rows.adapter!!.itemCount == 8 }
        layOut(main)
        val shown = visibleTexts(main.window.decorView)
        assertTrue(shown.contains(stub.getJSONObject("landing_page").getString("astronomy_sun_title")))
        (0..6).forEach { assertTrue(shown.contains(stub.getJSONArray("sun").getJSONObject(it).getString("name"))) }

        // The second holder of recDayActivity switches the info list. The asserts follow a single
        // idle(), so the switch to the five moon rows must finish without waiting on the network.
        main.findViewById<RecyclerView>(R.id.recDayActivity)!!.findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.cons_lay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        layOut(main)
        assertEquals(5, rows.adapter!!.itemCount)
        val moon = visibleTexts(main.window.decorView)
        (0..4).forEach { assertTrue(moon.contains(stub.getJSONArray("moon").getJSONObject(it).getString("name"))) }
    }

    @Test
    fun agricultureShowsPageOneThenPageTwoOnScrollThenOnlyMatches() {
        val main = openTab(R.id.relAgriculture)
        // Page one is expected to hold ten names; the equality check below also fixes their order.
        waitUntil { names(main).size == 10 }
        assertEquals(stubCrops(1), names(main))
        scrollToEnd(main)
        waitUntil { names(main).size == 20 }
        // Page two must be appended after page one, with page one's rows kept in place.
        assertEquals(stubCrops(1) + stubCrops(2), names(main))

        // idleFor moves the looper clock one second, so any search callback delayed by up to that
        // long runs before the wait.
        main.findViewById<android.widget.EditText>(R.id.edtSearch)!!.setText("melon")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { names(main).isNotEmpty() }
        // Only the two matches, in this order, may remain; every page-one name that does not match
        // must be gone.
        assertEquals(listOf("Watermelon", "Melon"), names(main))
        layOut(main)
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("Watermelon", "Melon")))
    }

    @Test
    fun searchKeepsItsTextOnNextPagesAndDropsEarlierTypingAndStaleTabs() {
        val main = openTab(R.id.relAgriculture)
        waitUntil { names(main).size == 10 }
        val search = main.findViewById<android.widget.EditText>(R.id.edtSearch)!!
        // "t" is typed, then replaced after 500 ms of looper time, so only "a" should stay long
        // enough to be searched.
        search.setText("t")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        search.setText("a")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { names(main).size >= 10 }
        // The extra half second of real time, followed by an idle, lets a late answer for "t"
        // arrive and overwrite the list before the assert, if the app still accepts it.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stubCrops(1, "a"), names(main))

        scrollToEnd(main)
        waitUntil { names(main).size > 10 }
        // Page two must also be fetched with the search "a": each name on it must contain "a".
        assertEquals(stubCrops(1, "a") + stubCrops(2, "a"), names(main))
        assertTrue(names(main).all { it.contains("a", ignoreCase = true) })

        // Pull to refresh: the listener the layout calls when the user pulls the list down.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the list must be page one of "a" again. Both the 20 rows from before
        // and an unfiltered page would fail here.
        waitUntil { names(main).size >= 10 }
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stubCrops(1, "a"), names(main))

        // Clicking the already shown Agriculture tab is expected to reload it without the search.
        // Stub page one with no filter is the expected result, and the sleep below catches any
        // late "a" reply.
        main.findViewById<View>(R.id.relAgriculture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { names(main).size >= 10 }
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stubCrops(1), names(main))
    }
}
