/*
 * Follows the Bundle Service tile from the main page into the in-app web view. It finds the tile
 * by its visible text, clicks it, launches the web activity with the intent that was started, and
 * checks the loaded address, the title bar and that recreation leaves exactly one web view. views
 * flattens a view tree depth-first, so the test can search by type or text without knowing ids.
 */
package com.brarimex.glance.app.ui.bundle.service

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.MainUiPage
import com.umeng.cconfig.UMRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** B1: the home tile "Bundle Service" opens the article in the in-app web view, as the code says. */
@RunWith(RobolectricTestRunner::class)
class BundleServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use(app)
        Backend.session(app)
        // Remote config is static: the tile shows and opens in the app unless told otherwise.
        UMRemoteConfig.getInstance().putConfigValue("show_bundle_service", null)
        UMRemoteConfig.getInstance().putConfigValue("url_open_method", null)
    }

    /**
     * The list holds the view itself first, then each child's subtree in child order. A view that
     * is not a group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun homeTileOpensTheArticle() {
        val home = Robolectric.buildActivity(MainUiPage::class.java).setup().get()
        settle()
        // The label is found by its English text. The click handler sits on an ancestor, so the
        // loop walks up to the first clickable view.
        var tile = views(home.window.decorView).first { it is TextView && it.text.toString() == "Bundle Service" }
        while (!tile.isClickable) tile = tile.parent as View
        tile.performClick()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CargoWebViewActivity::class.java.name, intent.component!!.className)
        // The web page is built from the exact intent the tile started, so its title and url
        // extras arrive as they would in the app.
        val controller = Robolectric.buildActivity(CargoWebViewActivity::class.java, intent).setup()
        val page = controller.get()
        settle()
        // single asserts that the page holds exactly one WebView.
        val web = views(page.window.decorView).filterIsInstance<WebView>().single()
        // lastLoadedUrl is the address the shadow WebView was asked to load. No page is fetched.
        assertEquals("https://mp.weixin.qq.com/s/IwHt2HnxTs4VgVKW_FnyNA", shadowOf(web).lastLoadedUrl)
        val titleBar = page.findViewById<View>(R.id.titleBarView)
        assertTrue(titleBar.isShown)
        assertTrue(views(titleBar).any { it is TextView && it.text.toString() == "Bundle Service" })

        // A rotation recreates the page: it is not finished, and it holds one web view again.
        val turned = controller.recreate().get()
        settle()
        // page is the old instance, and a recreation must not have marked it as finishing.
        assertFalse(page.isFinishing)
        assertEquals(1, views(turned.window.decorView).filterIsInstance<WebView>().size)
    }
}
