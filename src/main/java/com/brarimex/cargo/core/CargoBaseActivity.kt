/*
 * A shared base for the app's activities: it applies a stored language choice to the base context,
 * runs a fixed setup sequence in onCreate, and keeps each instance in ActivityStack until it is
 * destroyed. Subclasses supply the view model, the layout and the init hooks, which onCreate calls
 * in order once the content view is set. It then routes the view model's loading events to a
 * reusable LoadingDialog and its toast events to showMessage. Messages appear as a Snackbar or a
 * Toast depending on a remote config value, and a two-press exit helper closes every stacked
 * activity.
 */
package com.brarimex.cargo.core

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.cargo.base.ActivityStack
import app.cargo.base.CargoViewModel
import app.cargo.base.MessageSink
import app.cargo.base.language.LanguagePrefs
import app.analytics.AnalyticsFacade
import com.google.android.material.snackbar.Snackbar
import com.brarimex.cargo.core.uix.LoadingDialog
import com.umeng.cconfig.UMRemoteConfig
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

abstract class CargoBaseActivity<VM : CargoViewModel> : AppCompatActivity(), MessageSink {

    /**
     * Only the most recent toast and snackbar are kept, so onDestroy can cancel just those.
     */
    private var toast: Toast? = null
    private var snackbar: Snackbar? = null
    private var loadingDialog: LoadingDialog? = null

    private var lastExitClickTime = 0L

    protected abstract val viewModel: VM
    /**
     * Read once when the instance is built; a null config value falls back to "toast", and only
     * the exact value "snack" switches showMessage to a Snackbar.
     */
    protected val showTipsMode: String =
        UMRemoteConfig.getInstance().getConfigValue("show_tips_mode") ?: "toast"

    protected abstract val layoutId: Int

    /**
     * When true, onCreate returns right after super.onCreate, skipping the stack registration, the
     * content view and every init hook.
     */
    protected open fun isRedirecting() = false

    protected open fun preInit() {}
    protected open fun initData(savedInstanceState: Bundle?) {}

    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun initState()

    protected open fun setupStatusBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0.8F)

            val titleBarView = R.id.titleBarView

            // If the inflated layout has no such view, findViewById returns null and no title bar
            // is handed to ImmersionBar.
            if (titleBarView != 0) {
                findViewById<View>(titleBarView)?.let {
                    titleBar(it, true)
                }
            }
        }.init()
    }

    override fun attachBaseContext(newBase: Context?) {
        val target = newBase?.let {
            // The preferences object is cached in LanguagePrefs after the first lookup, so later
            // activities skip getSharedPreferences.
            val preferences = LanguagePrefs.preferences
                ?: it.getSharedPreferences("app_language", Context.MODE_PRIVATE).also { prefs ->
                    LanguagePrefs.preferences = prefs
                }
            val language = preferences.getString("current_language", null)
            // With no stored language the base context is passed through untouched; a stored value
            // other than "en-US" or "zh-CN" still yields a configuration context, but with the
            // locale unchanged.
            if (language != null) {
                val resources = it.resources
                val configuration: Configuration = resources.configuration

                when (language) {
                    "en-US" -> {
                        configuration.setLocale(Locale.ENGLISH)
                    }
                    "zh-CN" -> {
                        configuration.setLocale(Locale.CHINESE)
                    }
                }

                it.createConfigurationContext(configuration)
            } else {
                it
            }
        }

        super.attachBaseContext(target)
    }

    override fun showMessage(message: String, duration: Int) {
        runOnUiThread {
            // Snackbars always use LENGTH_LONG, so the duration argument only affects the toast
            // path.
            if (showTipsMode == "snack") {
                try {
                    val view = findViewById<View>(R.id.titleBarView) ?: window.decorView
                    snackbar = Snackbar.make(
                        view,
                        message,
                        Snackbar.LENGTH_LONG
                    )

                    snackbar?.apply {
                        setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                        setText(message)
                        show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    toast = Toast.makeText(this, message, duration)
                    toast?.setText(message)
                    toast?.show()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isRedirecting()) return

        ActivityStack.activityStack.add(this)

        // A layout id of 0 skips setting a content view here, leaving that to the subclass.
        if (layoutId != 0) super.setContentView(layoutId)

        preInit()
        initData(savedInstanceState)

        // Status bar setup runs after the content view is set because it looks up titleBarView in
        // it.
        setupStatusBar()

        initViews()
        observeViewModel()

        initListeners()
        initState()
    }

    override fun onPause() {
        AnalyticsFacade.apply {
            umengDelegate.onPause(this@CargoBaseActivity)
            baiduDelegate.onPause(this@CargoBaseActivity)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsFacade.apply {
            umengDelegate.onResume(this@CargoBaseActivity)
            baiduDelegate.onResume(this@CargoBaseActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing these here keeps them from outliving the destroyed activity.
        toast?.cancel()
        snackbar?.dismiss()
        loadingDialog?.dismiss()

        // An activity destroyed to be recreated, as on rotation, is not finished.
        if (!isFinishing && !isChangingConfigurations) finish()

        ActivityStack.activityStack.remove(this)
    }

    protected open fun observeViewModel() {
        viewModel.loading.observe(this) {
            // A null from take() skips the emission; otherwise show picks between showing and
            // dismissing, with default text when message is null.
            it.take()?.apply {
                if (show)
                    showLoading(message ?: "加载中...", cancel)
                else
                    dismissLoading()
            }
        }

        viewModel.toast.observe(this) {
            it.take()
                ?.apply {
                    showMessage(this, Toast.LENGTH_SHORT)
                }
        }
    }

    fun dismissLoading() {
        try {
            loadingDialog?.apply {
                // The dialog is kept after dismissal so showLoading can reuse it.
                if (!isShowing) return@apply
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading(message: String, cancelable: Boolean) {
        // The dialog is built once with the first call's cancelable flag; later calls only update
        // the message and show it if hidden.
        try {
            (loadingDialog ?: LoadingDialog(
                this,
                message,
                cancelable
            ).also {
                loadingDialog = it
            }).apply {
                updateMessage(message)

                if (isShowing) return@apply
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun handleDoubleClickExit(): Boolean {
        val now = SystemClock.uptimeMillis()

        // Example: a press at 10,000 ms shows the hint; a second at 11,500 ms is within 2,000 ms
        // and closes every activity, while one at 12,500 ms shows the hint again and restarts the
        // window.
        return if (now - lastExitClickTime > 2000) {
            val messageId = R.string.double_click_exit_app
            Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).apply {
                setText(getString(messageId))
                show()
            }
            lastExitClickTime = SystemClock.uptimeMillis()

            false
        } else {
            ActivityStack.finishAll()

            true
        }
    }
}
