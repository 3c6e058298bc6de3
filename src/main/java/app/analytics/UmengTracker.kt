/*
 * Maps tracker calls onto Umeng's MobclickAgent, UMCrash, UMConfigure and remote-config APIs.
 * WebView tracking, pause and resume do nothing here. Page start and end go straight to
 * MobclickAgent. Exception reports become custom crash logs.
 */
package app.analytics

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.umeng.analytics.MobclickAgent
import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.UMRemoteConfig
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

class UmengTracker : AnalyticsTracker {

    override fun trackWebView(context: Context, view: WebView, client: WebChromeClient) {
    }

    override fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    override fun recordException(uid: String?, throwable: Throwable?, messageAndTag: String) {
        // The message is built the same way as on the Baidu side; messageAndTag is also passed on
        // its own as the second argument.
        val messageWithUserId = "crash from $messageAndTag and userId = $uid"
        val reportThrowable = Throwable(messageWithUserId, throwable)
        UMCrash.generateCustomLog(reportThrowable, messageAndTag)
    }

    override fun onPause(context: Context) {
    }

    override fun onResume(context: Context) {
    }

    override fun onEvent(context: Context, eventId: String, label: String) {
        // The label is dropped, so only the event id reaches Umeng.
        MobclickAgent.onEvent(context, eventId)
    }

    override fun initAnalytics(context: Context, isDebug: Boolean) {
        UMConfigure.setLogEnabled(isDebug)
        // The channel is fixed to "umeng" regardless of build or debug flag.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng",
            1, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Remote config is set to auto-update and is applied only after UMConfigure.init has run.
        val configSettings = RemoteConfigSettings.Builder()
            .setAutoUpdateModeEnabled(true)
            .build()
        UMRemoteConfig.getInstance().setConfigSettings(configSettings)
    }

    override fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }
}
