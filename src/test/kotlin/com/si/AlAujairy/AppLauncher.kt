package com.si.AlAujairy

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.ui.activity.Choose_langActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (scripts/start.sh): starts the app from its launcher as a phone
 * would, with the stub backend, follows each screen it opens, prints what each shows and saves a
 * PNG of it under target/screens/. APP_LANG (en or ar) is the language tapped on a first run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : AppTest() {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        report(activity)
        idleFor(3)
        var step = 0
        while (step++ < 4) {
            val next: Intent = shadowOf(activity).nextStartedActivity
                ?: shadowOf(activity.application).nextStartedActivity ?: break
            if (next.component == null) break
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className) as Class<Activity>, next
            ).setup().get()
            waitForData()
            report(activity)
            if (activity is Choose_langActivity) {
                val button = if (System.getenv("APP_LANG") == "ar") activity.findViewById<android.view.View>(R.id.btn_arabic)
                else activity.findViewById(R.id.btn_Eng)
                println("tapping ${if (System.getenv("APP_LANG") == "ar") "Arabic" else "English"}")
                button!!.performClick()
            }
        }
    }

    private fun waitForData() {
        // the screens load from the stub backend on other threads; give them time to answer
        val until = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < until) { idleFor(0); Thread.sleep(50) }
        idleFor(1)
    }

    private fun report(activity: Activity) {
        val file = screenshot(activity, activity.javaClass.simpleName)
        println("=== ${activity.javaClass.simpleName} (${file.path})")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }
}
