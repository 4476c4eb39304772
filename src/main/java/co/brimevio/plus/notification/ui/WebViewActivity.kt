package co.brimevio.plus.notification.ui

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.debug.command.MoshiProvider
import app.messaging2.UpstreamMessenger
import app.notification.action.NotificationComponentHolder.NotificationComponentProvider

/**
 * Shows the web page of the "url" extra, for web view notification actions.
 */
class WebViewActivity : Activity() {
    lateinit var moshi: MoshiProvider
    lateinit var messenger: UpstreamMessenger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationComponentProvider().injectWebViewActivity(this)
        val webView = WebView(this)
        // Links open in this view rather than in a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
