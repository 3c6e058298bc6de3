/*
 * Maps each tracker call onto static StatService calls of the Baidu SDK. Page and exception calls
 * use the shared AppContext.appContext rather than a caller's context. Pause and resume need an
 * Activity. initAnalytics configures the SDK and starts it only after confirming that the current
 * process is the application's main process.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.cargo.base.AppContext
import com.baidu.mobstat.StatService

class BaiduTracker : AnalyticsTracker {

    override fun trackWebView(context: Context, view: WebView, client: WebChromeClient) {
        StatService.trackWebView(context, view, client)
    }

    override fun onPageEnd(pageName: String) {
        StatService.onPageEnd(AppContext.appContext, pageName)
    }

    override fun recordException(uid: String?, throwable: Throwable?, messageAndTag: String) {
        // A null uid is rendered as the text "null" by the string template.
        val messageWithUserId = "crash from $messageAndTag and userId = $uid"
        // The original throwable becomes the cause, so its stack is kept while the new message
        // carries the tag and user id.
        val reportThrowable = Throwable(messageWithUserId, throwable)
        StatService.recordException(AppContext.appContext, reportThrowable)
    }

    override fun onPause(context: Context) {
        // Any non-Activity context is ignored silently.
        if (context is Activity) {
            StatService.onPause(context)
        }
    }

    override fun onResume(context: Context) {
        if (context is Activity) {
            StatService.onResume(context)
        }
    }

    override fun onEvent(context: Context, eventId: String, label: String) {
        StatService.onEvent(context, eventId, label)
    }

    override fun initAnalytics(context: Context, isDebug: Boolean) = with(context) {
        StatService.setDebugOn(isDebug)
        StatService.setAppKey("YOUR_BAIDU_APP_KEY")
        StatService.setAppChannel(this, "BaiDu", true)
        StatService.setOn(this, 1)
        StatService.autoTrace(context)
        StatService.setAuthorizedState(this, true)

        // Start the SDK only when running in the app's main process
        var startService = false
        try {
            // Holds the process name declared for the application, which the loop below compares
            // against the running process name.
            val packageName = packageManager.getApplicationInfo(this.packageName, 0).processName
            val pid = Process.myPid()
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only a process with this pid and that exact name counts; in any other process the
            // SDK stays configured but not started.
            for (process in activityManager.runningAppProcesses) {
                if (process.pid == pid && process.processName == packageName) {
                    startService = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (startService) StatService.start(context)
        // The with block must end in Unit so the expression body matches the Unit return type.
        Unit
    }

    override fun onPageStart(pageName: String) {
        StatService.onPageStart(AppContext.appContext, pageName)
    }
}
