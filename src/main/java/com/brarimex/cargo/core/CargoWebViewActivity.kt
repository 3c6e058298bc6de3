/*
 * Shows a web page in a single WebViewFragment placed in contentView, passing the launching
 * intent's extras on as the fragment's arguments. Launcher.start builds that intent from a url, an
 * optional title and a title bar flag, and the activity finishes itself under memory pressure.
 */
package com.brarimex.cargo.core

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.cargo.base.DefaultViewModel
import app.cargo.base.ViewModelFactory
import app.cargo.base.WebViewFragment
import app.util.showToast

class CargoWebViewActivity : CargoBaseActivity<DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels { ViewModelFactory() }

    override val layoutId: Int
        get() = R.layout.activity_cargo_webview

    private var webFragment: WebViewFragment? = null

    override fun initViews() {
        (webFragment ?: supportFragmentManager.findFragmentByTag("web"))
            ?: run {
                WebViewFragment().apply fragment@{
                    arguments = intent.extras

                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.contentView, this@fragment, "web")
                        commit()
                    }

                    webFragment = this
                }
            }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        showToast("System Memory Low")

        finish()
    }

    /**
     * The activity finishes once its UI is hidden or at any higher trim level, with a notice from
     * the background level on. Lower levels are ignored.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // The higher level is tested first; in the other order the toast branch could never be
        // reached.
        when {
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                showToast("System Memory Low")

                finish()
            }
            level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                finish()
            }
        }
    }

    override fun initListeners() {}

    override fun initState() {}

    companion object Launcher {
        fun start(
            context: Context,
            url: String,
            title: String? = null,
            titleBarEnable: Boolean = true
        ) {
            Intent(context, CargoWebViewActivity::class.java).apply {
                putExtra("url", url)

                // A null title adds no extra at all.
                title?.let {
                    putExtra("title", it)
                }

                putExtra("titleBarEnable", titleBarEnable)

                context.startActivity(this)
            }
        }
    }
}
