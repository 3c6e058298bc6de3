/*
 * Drives the main page against the local backend with a freshly logged-in user. It checks the
 * tiles against the remote flags, the banners, the avatar and profile route, the location upload
 * and the update notice. setUp clears every remote-config key the page reads, resets the fixed
 * location, logs in with a new phone number and grants location permissions, so each test starts
 * from defaults and sets only what it checks. open builds the page and settles for 2000 ms so its
 * backend calls finish before the assertions.
 */
package com.brarimex.glance.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.data.Banner
import app.main.ui.items.MainUiDisableItem
import app.main.ui.items.MainUiNormalItem
import app.main.ui.items.MainUiTextItem
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.trucking.TruckingMain
import com.brarimex.glance.app.ui.user.ProfileAct
import com.umeng.cconfig.UMRemoteConfig
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main page against the backend stand-in, with a stored session. */
@RunWith(RobolectricTestRunner::class)
class MainUiPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * All three location permissions are granted by default, and one test denies the background
     * one afterwards.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    @Before
    fun setUp() {
        Backend.use(app)
        // UMRemoteConfig.getInstance() is one shared instance, so a value set by an earlier test
        // would carry over. Putting null resets each key.
        listOf("show_trucking", "show_chb", "show_ocr", "show_bundle_service", "show_icr", "show_value_project",
            "show_coming_soon", "show_home_banner", "url_open_method", "version")
            .forEach { UMRemoteConfig.getInstance().putConfigValue(it, null) }
        // fix is static state shared by all tests, so it is reset before each one.
        AMapLocationClient.fix = null
        // A phone number built from the low eight digits of nanoTime gives each test its own
        // backend user. For example, nanoTime 123456789012 gives 13956789012. This keeps the
        // location test's single upload its own.
        Backend.session(app, "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0'))
        shadowOf(app).grantPermissions(*location)
    }

    private fun open(intent: Intent = Intent(app, MainUiPage::class.java)): MainUiPage =
        Robolectric.buildActivity(MainUiPage::class.java, intent).setup().get().also { settle(2000) }

    @Test
    fun tilesFollowTheRemoteFlagsAndOpenTheirScreens() {
        UMRemoteConfig.getInstance().putConfigValue("show_chb", "false")
        UMRemoteConfig.getInstance().putConfigValue("show_coming_soon", "true")
        val page = open()
        // The adapter's data lists the tiles in display order. The CHB tile is missing because
        // show_chb is false, and the coming-soon tile appears because show_coming_soon is true.
        val items = (page.vb.recyclerView.adapter as MainUiItemAdapter).data
        assertEquals(listOf(R.string.txt_trucking, R.string.txt_ocr, R.string.txt_bundle_service, R.string.txt_icr,
            R.string.txt_value_protection, R.string.txt_coming_soon, R.string.txt_ear_offer, R.string.txt_booking_service)
            .map { app.getString(it) },
            items.map {
                // Items come in three kinds, each holding its label in its own property. Any other
                // kind fails the cast.
                when (it) {
                    is MainUiNormalItem -> it.name
                    is MainUiDisableItem -> it.name
                    else -> (it as MainUiTextItem).text
                }
            })

        // Clicking the row at a position starts an activity, and the lambda returns the intent
        // read from the app's shadow. Position 2 is Bundle Service.
        val tile = { position: Int ->
            page.vb.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(app).nextStartedActivity
        }
        // Position 0 is trucking, which opens its own screen rather than a web page.
        assertEquals(TruckingMain::class.java.name, tile(0).component!!.className)
        // a web tile opens in the in-app web view while url_open_method is unset ("local")
        val web = tile(2)
        assertEquals(CargoWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(app.getString(R.string.txt_bundle_service), web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))
    }

    @Test
    fun activeBannersAreShownUnlessTurnedOff() {
        var page = open()
        // Indexes run up to realCount, the adapter's count of actual banners.
        val adapter = page.vb.bannerView.adapter
        assertEquals(View.VISIBLE, page.vb.bannerView.visibility)
        // the stand-in has B1 (all), B2 (android), B3 (ios) and B4 (state 0)
        assertEquals(listOf("B1", "B2"), (0 until adapter.realCount).map { (adapter.getData(it) as Banner).id })
        // The first banner's webUrl ends in a page named after its id.
        assertTrue((adapter.getData(0) as Banner).webUrl!!.endsWith("/banner/B1.html"))

        UMRemoteConfig.getInstance().putConfigValue("show_home_banner", "false")
        // The flag is checked on a freshly opened page, built after the flag was set to false.
        page = open()
        assertEquals(View.GONE, page.vb.bannerView.visibility)
    }

    @Test
    fun avatarOpensTheProfileAndSoDoesTheProfileRoute() {
        var page = open()
        page.vb.avatarView.performClick()
        var started = shadowOf(page).nextStartedActivityForResult
        assertEquals(ProfileAct::class.java.name, started.intent.component!!.className)
        // The profile is started for a result with request code 100, both from the avatar and from
        // the route.
        assertEquals(100, started.requestCode)

        // the language switch restarts the page with route "profile": the profile opens once
        page = open(Intent(app, MainUiPage::class.java).putExtra("route", "profile"))
        started = shadowOf(page).nextStartedActivityForResult
        assertEquals(ProfileAct::class.java.name, started.intent.component!!.className)
        assertEquals(100, started.requestCode)
        // The route extra is removed once used, so a later recreation does not open the profile
        // again.
        assertNull(page.intent.getStringExtra("route"))
    }

    @Test
    fun grantedLocationReachesTheStandIn() {
        // The fixed location supplies the coordinates, city and city code that the upload must
        // carry.
        AMapLocationClient.fix = AMapLocation(31.23, 121.47, "China", "Shanghai", "Shanghai", "021")
        // From Android 11 the user grants the foreground location alone.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        open()
        val uid = app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("uid", null)
        val uploads = JSONArray(Backend.call("__test/locations"))
        // single fails if this user has zero uploads or several. The per-test phone number keeps
        // other tests' uploads out.
        val mine = (0 until uploads.length()).map { uploads.getJSONObject(it) }.single { it.getString("userId") == uid }
        // The 1e-9 tolerance makes the comparison effectively exact after the JSON round trip.
        assertEquals(31.23, mine.getDouble("latitude"), 1e-9)
        assertEquals(121.47, mine.getDouble("longitude"), 1e-9)
        assertEquals("Shanghai", mine.getString("city"))
        assertEquals("021", mine.getString("cityCode"))
    }

    @Test
    fun newerRemoteVersionShowsTheUpdateSnackbar() {
        UMRemoteConfig.getInstance().putConfigValue("version", "1.0.2")
        // Version 1.0.2 shows no snackbar while 1.1.0 does, and the message names the remote
        // version.
        assertNull(open().findViewById<TextView>(com.google.android.material.R.id.snackbar_text))

        UMRemoteConfig.getInstance().putConfigValue("version", "1.1.0")
        val text = open().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.new_version_available, "1.1.0"), text.text.toString())
    }
}
