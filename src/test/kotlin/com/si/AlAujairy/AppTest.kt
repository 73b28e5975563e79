package com.si.AlAujairy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient

/**
 * Base of the app's tests: starts the stub backend (stubs/backend/server.py) once per JVM on a free
 * port of 127.0.0.1 and points the app's Retrofit clients at it, before any Application is made.
 */
open class AppTest {
    companion object {
        lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (::baseUrl.isInitialized) return
            val portFile = File.createTempFile("stub-port", ".txt").apply { delete() }
            val builder = ProcessBuilder("python3", "stubs/backend/server.py", "0")
                .redirectErrorStream(true)
                .redirectOutput(File("target/stub-backend.log"))
            builder.environment()["STUB_PORT_FILE"] = portFile.path
            builder.environment()["STUB_STATE_FILE"] = File.createTempFile("stub-state", ".json").apply { delete() }.path
            System.getenv("STUB_LATEST_VERSION")?.let { builder.environment()["STUB_LATEST_VERSION"] = it }
            val process = builder.start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val deadline = System.currentTimeMillis() + 15000
            while (portFile.length() == 0L && System.currentTimeMillis() < deadline) Thread.sleep(50)
            baseUrl = "http://127.0.0.1:${portFile.readText().trim()}/api/"
            System.setProperty("alaujairy.baseUrl", baseUrl)
        }

        /** GET on the stub backend, for checking what reached it. */
        fun backendGet(path: String): String = URL(baseUrl + path).readText()
    }

    /** A phone has an ANDROID_ID; Robolectric's settings start without one. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(
            ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "5f1c0ffee0d15ea5"
        )
    }

    /** Runs the main looper until [done] holds; network answers arrive on other threads meanwhile. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /** What the app's HTTP clients log from now on, plus the device log: a release build logs no bodies. */
    fun httpLog(): () -> String {
        val log = StringBuilder()
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { log.append(record.message) }
            override fun flush() {}
            override fun close() {}
        })
        return { log.toString() + ShadowLog.getLogs().joinToString { it.msg } }
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(from.application).nextStartedActivity
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts a user sees on the screen, in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
