package app.cargo.base

import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import t.w.r

class SafeBrowsingBackTask(val callback: SafeBrowsingResponseCompat, val webView: WebView) : Runnable {
    override fun run() {
        // backToSafety and the toast happen together, only when this check passes.
        if (r.j1("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY")) {
            callback.backToSafety(true)
            Toast.makeText(webView.context, "Unsafe web page blocked.", Toast.LENGTH_LONG).show()
        }
    }
}
