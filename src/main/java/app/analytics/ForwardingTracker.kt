/*
 * Passes every AnalyticsTracker call unchanged to the delegate given at construction and adds no
 * behaviour of its own. The facade wraps each concrete tracker in one of these.
 */
package app.analytics

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * delegate is public and fixed for the wrapper's lifetime, so callers can reach the wrapped
 * tracker directly.
 */
class ForwardingTracker(val delegate: AnalyticsTracker) : AnalyticsTracker {

    override fun trackWebView(context: Context, view: WebView, client: WebChromeClient) {
        delegate.trackWebView(context, view, client)
    }

    override fun onPageEnd(pageName: String) {
        delegate.onPageEnd(pageName)
    }

    override fun recordException(uid: String?, throwable: Throwable?, messageAndTag: String) {
        delegate.recordException(uid, throwable, messageAndTag)
    }

    override fun onPause(context: Context) {
        delegate.onPause(context)
    }

    override fun onResume(context: Context) {
        delegate.onResume(context)
    }

    override fun onEvent(context: Context, eventId: String, label: String) {
        delegate.onEvent(context, eventId, label)
    }

    override fun initAnalytics(context: Context, isDebug: Boolean) {
        delegate.initAnalytics(context, isDebug)
    }

    override fun onPageStart(pageName: String) {
        delegate.onPageStart(pageName)
    }
}
