/*
 * Walks the trucking screens the way a user does, for the trucking and map tests. start resets the
 * static state those screens read. Each pick helper clicks a field, builds the screen the app
 * started with started, taps a row, and hands the finished screen's result back with receive. That
 * works only if nothing else starts a screen in between. quote chains the picks in the form's
 * order and submits, ending on the detail.
 */
package com.brarimex.glance.app.ui.trucking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.TruckContainerList
import com.amap.api.location.AMapLocationClient
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.common.CargoListAct
import com.brarimex.glance.app.ui.poi.PoiSearchAct
import com.umeng.cconfig.UMRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps a user takes on the trucking screens, shared by the trucking and map tests. */
object TruckFlow {
    /**
     * A getter, so each test reads the current application instead of one kept from an earlier
     * test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** A logged-in user on the stand-in, location allowed; no device fix, place categories or cached containers. */
    fun start() {
        Backend.use(app)
        Backend.session(app)
        // The cached containers, the device fix and the config value are static, so each one is
        // cleared for every test.
        TruckContainerList.truckContainers = null
        AMapLocationClient.fix = null
        UMRemoteConfig.getInstance().putConfigValue("truck_location_ctgr", null)
        // Location permission is granted in advance, so the map does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun openTrucking(): TruckingMain = Robolectric.buildActivity(TruckingMain::class.java).setup().get().also { settle() }

    /** Builds the screen the app started last, as the system would, and returns it with its intent. */
    inline fun <reified A : Activity> started(): Pair<A, Intent> {
        val intent = shadowOf(app).nextStartedActivity
        // Fails when the app started nothing or started a different screen, before building
        // anything.
        assertEquals(A::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { settle() } to intent
    }

    /** Hands a finished screen's result back to the screen below it. */
    fun Activity.receive(from: Activity, intent: Intent) {
        // A result exists only once the screen has finished, so an unfinished one fails here.
        assertTrue(from.isFinishing)
        shadowOf(this).receiveResult(intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle(300)
    }

    fun RecyclerView.tap(position: Int) {
        // Works by adapter position; the row must be bound and laid out, or the !! throws.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(300)
    }

    /**
     * Unlike the rail test's helper, this one includes hidden views as well.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The map's OK button, the title bar's last child. */
    fun PoiSearchAct.confirm() {
        // Assumes the OK button stays the last child of the title bar.
        vb.titleBar.getChildAt(vb.titleBar.childCount - 1).performClick()
        settle()
    }

    /** T2 with P2/P3: opens the map, searches keyword, picks the first place and confirms it. */
    fun TruckingMain.pickReceipt(keyword: String): PoiSearchAct {
        vb.textReceiptView.performClick()
        val (map, intent) = started<PoiSearchAct>()
        map.vb.searchLabelLayout.performClick()
        map.vb.keywordsView.setText(keyword)
        settle()
        map.vb.recyclerView.tap(0)
        map.confirm()
        // The map finishes only for a place a port serves; otherwise it stays open and nothing is
        // handed back.
        if (map.isFinishing) receive(map, intent)
        return map
    }

    /** T3: picks the delivery port at position. */
    fun TruckingMain.pickPort(position: Int): TruckLocationListAct {
        vb.textDeliveryView.performClick()
        val (list, intent) = started<TruckLocationListAct>()
        list.vb.recyclerView.tap(position)
        receive(list, intent)
        return list
    }

    /** T4: picks the commodity at position. */
    fun TruckingMain.pickCommodity(position: Int): CargoListAct {
        footerView.textCommodityView.performClick()
        settle()
        val (list, intent) = started<CargoListAct>()
        list.vb.recyclerView.tap(position)
        receive(list, intent)
        return list
    }

    /** T5: a Zhangjiang pick-up (found as 外高桥) to Yangshan, 20GP, general cargo, export; returns the detail. */
    fun TruckingMain.quote(): TruckDetailAct {
        pickReceipt("外高桥")
        // Port position 1 is Yangshan, as the quote description above states.
        pickPort(1)
        // The first container row is 20GP.
        vb.containerLayout.tap(0)
        pickCommodity(0)
        vb.submitLayout.root.performClick()
        settle()
        // Only the detail screen is returned; its intent is dropped.
        return started<TruckDetailAct>().first
    }
}
