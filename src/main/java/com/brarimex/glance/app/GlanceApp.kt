/*
 * Sets up app-wide services at startup and answers the network layer's callbacks.
 * attachBaseContext wraps the base context in the saved language and publishes the instance.
 * onCreate then loads environment config, analytics and lifecycle callbacks. addHeaders stamps
 * every outgoing request with token, language, device and product headers. onBizCode reacts to an
 * invalid-token code with a single dialog that wipes the stored session and restarts at login, and
 * newImageLoader builds one Coil loader and reuses it.
 */
package com.brarimex.glance.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import app.cargo.base.ActivityStack
import app.cargo.base.AppContext
import app.analytics.AnalyticsFacade
import app.config.env.AppEnvConfig
import app.cargo.base.language.LanguagePrefs
import app.upload.ApiCallback
import ui.widget.MessageDialog
import app.di.StateHolder
import app.data.UserStore
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.transition.CrossfadeTransition
import coil.util.CoilUtils
import com.brarimex.cargo.core.CargoBaseActivity
import com.brarimex.glance.app.ui.user.LoginActivity
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@HiltAndroidApp
class GlanceApp : Hilt_GlanceApp(), ApiCallback, ImageLoaderFactory {

    /**
     * Filled by Hilt during onCreate, so addHeaders and onBizCode depend on that injection having
     * run.
     */
    @Inject
    lateinit var userDataSource: UserStore

    /**
     * Keeps onBizCode to one session-expired dialog at a time: set when the dialog is shown,
     * cleared when OK is pressed.
     */
    var dialogShowing: Boolean

    private val activityCallbacks = GlanceActivityCallbacks()

    private var imageLoader: ImageLoader? = null

    companion object {
        /**
         * Assigned in both attachBaseContext and onCreate; reading instance or appConfigPrefs
         * before attachBaseContext throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var mInstance: GlanceApp
            private set

        /**
         * Looks up the "app_configs" preferences on every access instead of holding them.
         */
        @JvmStatic
        val appConfigPrefs: SharedPreferences
            get() = instance.getSharedPreferences("app_configs", Context.MODE_PRIVATE)

        @JvmStatic
        val instance: GlanceApp
            get() = mInstance
    }

    init {
        dialogShowing = false
    }

    override fun newImageLoader(): ImageLoader {
        // The first call builds the loader and stores it in imageLoader, and later calls return
        // that same instance.
        return imageLoader ?: run {

            val builder = ImageLoader.Builder(this)
            // Hardware bitmaps are disabled, so decoded images stay in ordinary memory. A 100 ms
            // crossfade runs on load, and the OkHttp client writes to Coil's default disk cache.
            val coil = builder
                .transition(CrossfadeTransition(100))
                .okHttpClient {
                    OkHttpClient.Builder().cache(CoilUtils.createDefaultCache(this)).build()
                }
                .allowHardware(false)
                .allowRgb565(true)
                .build()
            imageLoader = coil
            coil
        }
    }

    override fun addHeaders(builder: Request.Builder) {
        // add token
        var token = userDataSource.token
        // The in-memory token is checked first. On a miss the "token" preference is read and
        // cached, so later requests skip the preference lookup. If both are null, no token header
        // is sent.
        if (token == null) {
            token = userDataSource.prefs.getString("token", null)
            userDataSource.token = token
        }

        if (null != token) {
            builder.addHeader("token", token)
        }

        builder.addHeader("platform", "android");
        builder.addHeader("ver", "1.0.2");
        // Read from resources, so the value follows the locale that attachBaseContext applied.
        val user_Language = getString(R.string.app_language)
        builder.addHeader("User-Language", user_Language);

        // Depends on AppEnvConfig.load from onCreate having run; the second argument is returned
        // when the key is missing.
        builder.addHeader("Ocp-Apim-Subscription-Key", AppEnvConfig.defaultConfig.getString("SUBSCRIPTION-KEY"
            , "YOUR_SUBSCRIPTION_KEY"))

        // True only when some installed activity resolves the market details URI; any exception
        // leaves it false.
        var hasMarket = false
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.mm"))
            if (intent.resolveActivity(packageManager) != null) {
                hasMarket = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addHeader("hasMarket", hasMarket.toString())

        // Produces JSON such as {"board":<brand>,"model":…,"sdk":34,…}. The "board" key carries
        // Build.BRAND. If building fails, the header is sent as an empty string.
        var deviceType = ""
        try {
            deviceType = JSONObject()
                .put("board", Build.BRAND)
                .put("model", Build.MODEL)
                .put("sdk", Build.VERSION.SDK_INT)
                .put("systemVersion", "Android " + Build.VERSION.RELEASE)
                .put("manufacturer", Build.MANUFACTURER)
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addHeader("deviceType", deviceType);
        builder.addHeader("deviceBrand", Build.BRAND);

        // refererProductType is added only when both the cache store and its code are non-null.
        val cacheStore = StateHolder.cacheStore
        if (null != cacheStore) {
            val product = cacheStore.code
            if (null != product) {
                builder.addHeader("refererProductType", product);
            }
        }

    }

    override fun onServerTime(time: Long) {
    }

    override fun onBizCode(code: String) {
        // Only SYSTEM_TOKEN_INVALID is handled; every other code is ignored.
        if ("SYSTEM_TOKEN_INVALID" == code) {
            // Uses the top of ActivityStack as the dialog host. With an empty stack nothing is
            // shown and the flag stays false, so a later code can try again.
            if (!dialogShowing) {
                (ActivityStack.activityStack.lastOrNull() as CargoBaseActivity<*>?)
                        ?.let {
                            // Set before the dialog appears, so further invalid-token codes
                            // arriving while it is open are ignored.
                            dialogShowing = true
                            val messageDialog: MessageDialog = MessageDialog.newInstance(getString(R.string.session_expired), getString(R.string.session_expired_text))
                            // Without a cancel button, OK is the only way out and always leads to
                            // logout.
                            messageDialog.setCancelShown(false)
                            messageDialog.setOkAction {
                                it.dismiss()
                                dialogShowing = false;
                                // clear the stored user data
                                val editor = userDataSource.prefs.edit()
                                // Clears every entry in the user preferences, not just the token.
                                // Nulling the in-memory token afterwards stops addHeaders from
                                // restoring it.
                                editor.clear()
                                editor.apply()
                                userDataSource.token = null
                                // NEW_TASK lets the login screen start from the application
                                // context once all tracked activities are finished.
                                ActivityStack.finishAll()
                                val loginIntent = Intent(this, LoginActivity::class.java)
                                loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(loginIntent)
                            }
                            messageDialog.show(it.supportFragmentManager, "login")
                        }
            }
        }

    }

    override fun attachBaseContext(base: Context?) {
        // The saved language is applied before super, so the application's resources use it from
        // the start. "en-US" maps to English and "zh-CN" to Chinese; any other value recreates the
        // context with the configuration unchanged. A null base is passed through as is.
        val newBase: Context?
        if (base != null) {
            var context: Context = base
            // apply the saved app language
            val preferences = LanguagePrefs.preferences
                ?: base.getSharedPreferences("app_language", Context.MODE_PRIVATE).also { LanguagePrefs.preferences = it }
            val language = preferences.getString("current_language", null)
            if (language != null) {
                val configuration = context.resources.configuration
                if (language == "en-US") {
                    configuration.setLocale(Locale.ENGLISH)
                } else if (language == "zh-CN") {
                    configuration.setLocale(Locale.CHINESE)
                }
                context = context.createConfigurationContext(configuration)
            }
            newBase = context
            super.attachBaseContext(newBase)
        } else {
            newBase = base
            super.attachBaseContext(newBase)
        }
        // Points at this object for now; onCreate replaces it with applicationContext.
        AppContext.appContext = this
        mInstance = this
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this

        // create and destroy a WebView once at startup
        try {
            // Failures such as an unavailable WebView are only logged, so startup continues.
            WebView(this).destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppContext.appContext = applicationContext
        AppEnvConfig.load(this)
        AnalyticsFacade.initAnalytics(this, false)

        registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * Reapplies the saved language to each incoming configuration before super, so system changes
     * keep the chosen locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // apply the saved app language
        val preferences = LanguagePrefs.preferences
            ?: getSharedPreferences("app_language", Context.MODE_PRIVATE).also { LanguagePrefs.preferences = it }
        val language = preferences.getString("current_language", null)
        if (language != null) {
            if (language == "en-US") {
                newConfig.setLocale(Locale.ENGLISH)
            } else if (language == "zh-CN") {
                newConfig.setLocale(Locale.CHINESE)
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Every callback is empty; the object is only registered in onCreate.
     */
    class GlanceActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }

}
