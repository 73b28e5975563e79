package com.si.AlAujairy

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.activity_webview.*

class BrowserActivity: BaseActivity() {
    var SPLASH_TIME:Long = 1500

    // mailto: and tel: links go to the matching apps, everything else stays in the WebView
    val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.getUrl()
            if (url.toString().startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, url)
                // A device without that app gets a message instead of a crash.
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { showToast(e.message.toString()) }
            } else if (url.toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, url)
                // A device without that app gets a message instead of a crash.
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { showToast(e.message.toString()) }
            } else {
                view.loadUrl(url.toString())
            }
            // Returning true stops the WebView's own load; the else branch loads the URL itself,
            // so other links still open here.
            return true
        }
    }

    // Back steps through the WebView history page by page; the activity finishes only when no
    // history is left.
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Back arrow behaves like the system back button
        imgBack.setOnClickListener { onBackPressed() }

        webView.setWebViewClient(webViewClient)
        webView.settings.javaScriptEnabled = true
        // The "url" extra is required; without it the !! throws a NullPointerException before any
        // page loads.
        webView.loadUrl(intent.getStringExtra("url")!!)
        // The page loads while hidden and becomes visible only when runnable1 runs after
        // SPLASH_TIME, 1500 ms by default.
        webView.visibility = View.GONE
        val handler = Handler()
        val runnable1 = Runnable {
            findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        }
        findViewById<WebView>(R.id.webView).setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                // Hand downloads over to an external viewer
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        })
        handler.postDelayed(runnable1, SPLASH_TIME)
    }
}
