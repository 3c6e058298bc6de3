/*
 * Defines the lifecycle, page, event, crash and WebView hooks that every analytics backend, the
 * forwarding wrapper and the facade implement, so callers can treat them alike.
 */
package app.analytics

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

interface AnalyticsTracker {
    /**
     * Initialize analytics SDK
     */
    fun initAnalytics(context: Context, isDebug: Boolean)

    /**
     * Track WebView events by SDK
     */
    fun trackWebView(context: Context, view: WebView, client: WebChromeClient)

    fun onPageStart(pageName: String)

    fun onPageEnd(pageName: String)

    fun onPause(context: Context)

    fun onResume(context: Context)

    /**
     * uid and throwable may be null, while messageAndTag is required text that implementations
     * fold into the report message.
     */
    fun recordException(uid: String?, throwable: Throwable?, messageAndTag: String)

    fun onEvent(context: Context, eventId: String, label: String)
}
