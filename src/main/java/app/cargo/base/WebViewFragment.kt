/*
 * Shows a web page in a WebView built in code. The URL, the title and whether the title bar is
 * shown come from the fragment arguments, and the host activity is closed when no URL is given.
 * initViews reads the arguments, sets up the status bar, builds the WebView with its two client
 * classes, adds it to contentLayout and starts the load. Back from the title bar or from the
 * system first goes back through WebView history and finishes the activity only when there is no
 * history left. Lifecycle overrides pass pause and resume on to the WebView, and onDestroyView
 * detaches and destroys it.
 */
package app.cargo.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.http.SslError
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import app.analytics.AnalyticsFacade
import app.cargo.base.databinding.FragmentWebBinding
import app.cargo.base.log.AppLog
import com.brarimex.cargo.core.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import app.util.showToast

class WebViewFragment : BaseVmFragment<DefaultViewModel, FragmentWebBinding>() {

    /**
     * Null until initViews creates it and again after onDestroyView, so each use goes through a
     * safe call.
     */
    private var webView: WebView? = null
    private var url: String? = null
    private var title: String? = null
    private var titleBarEnabled = true
    private val defaultViewModel: DefaultViewModel by viewModels { ViewModelFactory() }
    public override val viewModel: DefaultViewModel
        get() {
            return defaultViewModel
        }
    override val layoutId: Int
        get() {
            return R.layout.fragment_web
        }

    override fun onAfterViewCreated() {
        // A fixed default title is used when the "title" argument is absent.
        binding.titleBarView.setTitle(title ?: "网页")
        binding.titleBarView.visibility = if (titleBarEnabled) View.VISIBLE else View.GONE
        binding.titleBarView.setOnBackClickListener {
            // Same rule as the system back callback in bindEvents.
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun bindEvents() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is detached before destroy(), and the field is cleared so later pause,
        // resume and back handling find nothing to act on.
        webView?.let {
            binding.contentLayout.removeView(it)
            it.destroy()
            webView = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView's pause and resume in step with the fragment.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        val sdkInt = Build.VERSION.SDK_INT
        url = arguments?.getString("url", null)
        title = arguments?.getString("title", null)
        // A missing arguments bundle also yields true.
        titleBarEnabled = arguments?.getBoolean("titleBarEnable", true) ?: true
        // Finishing here returns before any WebView exists, so webView stays null for the rest of
        // the lifecycle.
        if (url == null) {
            activity?.finish()
            return
        }

        // Status bar setup: around the title bar, or around the content when the title bar is hidden.
        // The bar view is looked up in the attached fragment's view first, then in the activity.
        ImmersionBar.with(this).apply {
            if (titleBarEnabled) {
                val titleBarView = R.id.titleBarView
                titleBar(view?.findViewById(titleBarView) ?: requireActivity().findViewById(titleBarView), true)
                init()
            } else {
                statusBarColorInt(Color.WHITE, 0.2F)
                val contentLayout = R.id.contentLayout
                titleBarMarginTop(view?.findViewById(contentLayout) ?: requireActivity().findViewById(contentLayout))
                init()
            }
        }
        AppLog.log("WebViewFragment", "WebView Version: ${WebViewCompat.getCurrentWebViewPackage(requireContext())?.versionName}")
        AppLog.log("WebViewFragment", "url = " + url + "  title = " + title)
        // Built in code rather than inflated, so this fragment owns its teardown in onDestroyView.
        webView = WebView(requireContext())
        webView?.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
        }
        webView?.webViewClient = WebViewHandler(this)
        val chromeClient = WebChromeHandler(requireActivity())
        webView?.webChromeClient = chromeClient
        webView?.let {
            AnalyticsFacade.trackWebView(requireContext(), it, chromeClient)
            binding.contentLayout.addView(it)
        }
        // url is known non-null after the check above, so the empty fallback only satisfies the
        // type of the var.
        webView?.loadUrl(url ?: "")
        val cmr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Below API 23 the older activeNetworkInfo is used. A missing ConnectivityManager counts
        // as no network. The load above has already started, so the toast is only a hint.
        val haveNetwork = if (sdkInt >= Build.VERSION_CODES.M) {
            cmr?.activeNetwork != null
        } else {
            cmr?.activeNetworkInfo != null
        }
        if (!haveNetwork) {
            showToast(getString(R.string.check_network))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentWebBinding =
        FragmentWebBinding.inflate(inflater, group, false)

    override fun initData() {}

    override fun initParams() {}

    class WebChromeHandler(activity: Activity) : WebChromeClient() {
        /**
         * Held weakly so this client does not keep the activity alive.
         */
        private val activityRef = WeakReference(activity)
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            val activity = activityRef.get()
            if (activity == null) {
                request.deny()
                return
            }
            // The dialog must be built on the UI thread. OK grants every requested resource, while
            // Cancel or dismissing the dialog denies the request.
            activity.runOnUiThread {
                if (activity.isFinishing) {
                    request.deny()
                    return@runOnUiThread
                }
                AlertDialog.Builder(activity)
                    .setMessage("${request.origin} requests access to: ${request.resources.joinToString()}")
                    .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                    .setOnCancelListener { request.deny() }
                    .show()
            }
        }

        /**
         * Only delegates to the default behaviour.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    class WebViewHandler(fragment: WebViewFragment) : WebViewClientCompat() {
        /**
         * Held weakly. Once the fragment is gone or detached, its callbacks below do nothing.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun onSafeBrowsingHit(
            view: WebView,
            request: WebResourceRequest,
            threatType: Int,
            callback: SafeBrowsingResponseCompat
        ) {
            // The response is handled on the UI thread through SafeBrowsingBackTask.
            fragmentRef.get()?.activity?.runOnUiThread(SafeBrowsingBackTask(callback, view))
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            fragmentRef.get()?.activity?.runOnUiThread {
                // The failing load is always cancelled, and later loads of this WebView allow no
                // mixed content.
                view?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                handler?.cancel()
            }
        }

        /**
         * Returning true stops WebView from handling the navigation itself. The URL is then loaded
         * into this same view, so links stay inside this WebView instead of opening another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String) = true.also {
            view?.loadUrl(url)
        }
    }
}
