/*
 * Fans each tracking call out to two wrappers, one around the Umeng tracker and one around the
 * Baidu tracker. Umeng is called first, then Baidu. Each wrapper, and so each SDK tracker, is
 * built lazily on first use. Callers therefore talk to this single object and never to the SDK
 * classes.
 */
package app.analytics

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

object AnalyticsFacade : AnalyticsTracker {
    /**
     * Built on first access, so neither SDK tracker exists until some facade method runs.
     */
    val umengDelegate by lazy { ForwardingTracker(UmengTracker()) }
    val baiduDelegate by lazy { ForwardingTracker(BaiduTracker()) }

    override fun trackWebView(context: Context, view: WebView, client: WebChromeClient) {
        umengDelegate.trackWebView(context, view, client)
        baiduDelegate.trackWebView(context, view, client)
    }

    override fun onPageEnd(pageName: String) {
        umengDelegate.onPageEnd(pageName)
        baiduDelegate.onPageEnd(pageName)
    }

    override fun recordException(uid: String?, throwable: Throwable?, messageAndTag: String) {
        umengDelegate.recordException(uid, throwable, messageAndTag)
        baiduDelegate.recordException(uid, throwable, messageAndTag)
    }

    override fun onPause(context: Context) {
        umengDelegate.onPause(context)
        baiduDelegate.onPause(context)
    }

    override fun onResume(context: Context) {
        umengDelegate.onResume(context)
        baiduDelegate.onResume(context)
    }

    /**
     * Custom events reach only the Baidu wrapper; the Umeng side is not called here.
     */
    override fun onEvent(context: Context, eventId: String, label: String) {
        baiduDelegate.onEvent(context, eventId, label)
    }

    override fun initAnalytics(context: Context, isDebug: Boolean) {
        umengDelegate.initAnalytics(context, isDebug)
        baiduDelegate.initAnalytics(context, isDebug)
    }

    override fun onPageStart(pageName: String) {
        umengDelegate.onPageStart(pageName)
        baiduDelegate.onPageStart(pageName)
    }
}
