/*
 * Drives the home screen: a banner carousel, a list of entry points and an avatar that opens the
 * profile screen. MainViewModel routines are launched on resume and when listeners are set up, and
 * their results reach the views through observers that read each ConsumedEvent with take(). Clicks
 * on entries and banners become intents, and a remote config value chooses between the in-app web
 * view and an outside app. On resume the list refresh and a remote version check run at most once
 * every two minutes, while user info is queried every time.
 */
package com.brarimex.glance.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.brarimex.glance.app.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.brarimex.cargo.core.CargoWebViewActivity
import app.search.binding.FragmentMainBinding
import app.main.ui.items.LocationRationaleHandler
import app.main.ui.items.MainUiNormalItem
import app.main.ui.items.MarketLinkClickListener
import app.main.ui.items.QueryBannerListCoroutine
import app.main.ui.items.QueryLocalUserInfoCoroutine
import app.main.ui.items.RequestMainItemsCoroutine
import app.main.ui.items.UploadLocationAction
import app.data.Banner
import com.brarimex.glance.app.ui.user.ProfileAct
import com.umeng.cconfig.UMRemoteConfig
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import app.text.clicks

@AndroidEntryPoint
class MainUiPage : Hilt_MainUiPage<MainViewModel, FragmentMainBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainUiPage::class.java))
        }

        const val ZERO = 0
    }

    public override val viewModel: MainViewModel by viewModels()
    private val itemAdapter: MainUiItemAdapter = MainUiItemAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        val route = intent.getStringExtra("route")

        // A "profile" route opens ProfileAct at once with request code 100, the same code the
        // avatar click uses. The extra is removed and the intent set back, so the stored intent no
        // longer carries it and cannot open the profile again.
        if ("profile" == route) {
            intent.removeExtra("route")
            setIntent(intent)

            startActivityForResult(Intent(this, ProfileAct::class.java), 100)
        }
    }

    override fun initViews() {
        vb.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MainUiPage)
            adapter = itemAdapter
        }

        // The carousel starts empty and gets its banners from the banners observer through
        // setDatas; the lifecycle observer ties it to this activity's lifecycle.
        vb.bannerView.run {
            setAdapter(MainBannerAdapter(null))
            addBannerLifecycleObserver(this@MainUiPage)
            setIndicator(CircleIndicator(this@MainUiPage))
        }


        // Posted so it runs after layout, when the CoordinatorLayout has resolved the app bar's
        // behavior; before that the behavior can still be null and the cast would fail.
        vb.appBarLayout.post {
            (vb.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).run {
                (behavior as AppBarLayout.Behavior).setDragCallback(AppBarDragCallback())
            }
        }
    }

    override fun onBackPressed() {
        handleDoubleClickExit()
    }

    /**
     * Uptime in milliseconds after which onResume may refresh again; 0 means no refresh has run
     * yet.
     */
    @JvmField
    var lastRefreshTime = 0L

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Runs on every resume, so user info is read again each time the page returns, for
            // example after ProfileAct.
            launch { QueryLocalUserInfoCoroutine(this)() }
        }

        // Example: a first resume at uptime 10000 refreshes and sets the next allowed time to
        // 130000. A resume at 90000 skips the list and version check, and one at 131000 runs them
        // again.
        if (lastRefreshTime == ZERO.toLong() || SystemClock.uptimeMillis() > lastRefreshTime) {
            lastRefreshTime = SystemClock.uptimeMillis() + 2 * 60L * 1000L

            viewModel.apply {
                launch { RequestMainItemsCoroutine(this)() }
            }

            UMRemoteConfig.getInstance().getConfigValue("version").let {
                var trigger = false
                // A missing remote value falls back to the built-in version, which never triggers
                // the prompt.
                var version = it ?: "1.0.2"

                // Versions of the form x.y.z are compared as numbers, anything else as plain text
                try {
                    // For "1.1.0" the digits give 110 > 102, so the prompt shows. A five-character
                    // value with a non-digit, such as "1.a.2", throws in toLong and leaves trigger
                    // false.
                    trigger = if (version.length == 5) {
                        version.replace(".", "").toLong() > "1.0.2".replace(".", "").toLong()
                    } else {
                        version > "1.0.2"
                    }
                } catch (e: Exception) {
                }

                if (trigger) {
                    // The holder is filled before the action is set, so the click listener gets a
                    // reference to this same Snackbar; LENGTH_INDEFINITE keeps it shown until it
                    // is dismissed.
                    val snackbarRef = Ref.ObjectRef<Snackbar>()
                    val snackbar = Snackbar.make(
                        vb.overlay,
                        getString(R.string.new_version_available, version),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbarRef.element = snackbar
                    snackbar.setAction(R.string.update_now, MarketLinkClickListener(this, snackbarRef)).show()
                }
            }
        }

    }


    override fun createBinding(): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }

    class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {

        /**
         * Returning true lets the app bar be dragged by touch in every state.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }

    /**
     * Loads each banner's bannerUrl into the holder's image view with Coil.
     */
    class MainBannerAdapter(datas: MutableList<Any>?) : BannerImageAdapter<Any>(null) {

        override fun onBindView(
            holder: BannerImageHolder,
            data: Any,
            position: Int,
            size: Int
        ) {
            // Cast is safe because setDatas only receives the List<Banner> from the view model.
            val banner = data as Banner

            holder.imageView.apply {
                load(banner.bannerUrl)
            }
        }
    }

    override fun initState() {
        // Only MainUiNormalItem entries react. A "url" in the bundle opens a web page; otherwise a
        // non-null clazz starts that activity with the bundle as extras, and an entry with neither
        // does nothing.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)

            if (item is MainUiNormalItem) {
                if (item.bundle?.containsKey("url") == true) {
                    val url = item.bundle!!.getString("url")!!
                    val title = item.bundle!!.getString("title")
                    val titleBarEnable = item.bundle!!.getBoolean("titleBarEnable", true)

                    // A missing url_open_method value means "local", so only an explicit other
                    // value sends the link to an outside app.
                    val openMethod = UMRemoteConfig.getInstance().getConfigValue("url_open_method") ?: "local"
                    if (openMethod == "local") {
                        CargoWebViewActivity.start(this@MainUiPage, url, title, titleBarEnable)
                    } else {
                        // Fall back to the in-app web view when no other app can open the link
                        var opened = true
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // resolveActivity returns null when no installed app handles the URI,
                            // and startActivity would then throw ActivityNotFoundException.
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            } else {
                                opened = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            opened = false
                        }

                        if (!opened) {
                            CargoWebViewActivity.start(this@MainUiPage, url, title, titleBarEnable)
                        }
                    }
                } else if (item.clazz != null) {
                    val clazz: Class<*> = item.clazz!!
                    val bundle = item.bundle
                    val intent = Intent(this, clazz)

                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }

                    startActivity(intent)
                }
            }
        }

        vb.avatarView.clicks {
            startActivityForResult(Intent(this, ProfileAct::class.java), 100)
        }

        // Banners with an http(s) link and those with any other scheme containing "://" both go to
        // an outside app when one resolves them. Unlike entry clicks, nothing opens the in-app web
        // view, and links without "://" or non-Banner data are ignored.
        vb.bannerView.setOnBannerListener { data, position ->
            (data as? Banner)?.webUrl?.let { url ->
                when {
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    url.contains("://") -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun initListeners() {
        viewModel.apply {
            // Banners are requested from here rather than by onResume's throttled refresh.
            launch { QueryBannerListCoroutine(this)() }
        }

        // Fine and coarse location are requested together; from Android 11 the system ignores a
        // request that adds background location to them. UploadLocationAction runs only once they
        // are granted, and its foreground notification keeps locating in the background.
        constructLocationPermissionRequest(
            LocationPermission.FINE,
            LocationPermission.COARSE,
            onShowRationale = LocationRationaleHandler(this),
            requiresPermission = UploadLocationAction(this)
        ).launch()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // take() yields the payload or null; only a non-null list replaces the adapter's data,
        // passed as a mutable copy.
        viewModel.items.observe(this) { event ->
            event.take()?.let {
                itemAdapter.setNewInstance(it.toMutableList())
            }
        }


        viewModel.banners.observe(this) { event ->
            event.take()?.let { banners ->
                val bannerVisible = UMRemoteConfig.getInstance().getConfigValue("show_home_banner")?.let {
                    it.equals("true", true)
                } ?: true

                if (bannerVisible) {
                    vb.bannerView.visibility = View.VISIBLE
                } else {
                    vb.bannerView.visibility = View.GONE

                    return@observe
                }

                if (banners.isEmpty()) {
                    vb.bannerView.setDatas(null)
                } else {
                    vb.bannerView.setDatas(banners)
                }
            }
        }

        viewModel.user.observe(this) { event ->
            event.take()?.let { user ->
                vb.avatarView.load(user.getUserAvatarUrl()) {
                    placeholder(R.drawable.dw_main_user_default_ic)
                    error(R.drawable.dw_main_user_default_ic)
                    fallback(R.drawable.dw_main_user_default_ic)
                }
            }
        }
    }
}
