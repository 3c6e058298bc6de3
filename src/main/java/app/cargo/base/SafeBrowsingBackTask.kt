/*
 * Sends a Safe Browsing hit back to safety and shows a toast, when WebView supports that response.
 */
package app.cargo.base

import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewFeature

class SafeBrowsingBackTask(val callback: SafeBrowsingResponseCompat, val webView: WebView) : Runnable {
    override fun run() {
        // On WebView builds without this feature, the callback is not called and no toast appears.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            callback.backToSafety(true)
            Toast.makeText(webView.context, "Unsafe web page blocked.", Toast.LENGTH_LONG).show()
        }
    }
}
