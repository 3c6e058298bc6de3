/*
 * Checks the map place search that the trucking screen opens for its pick-up place: a keyword
 * search whose confirmed place reaches trucking, a place with no port, the places near a fixed
 * device location, and loading a second page. Every test resets shared static state through
 * TruckFlow.start and enters through the trucking screen's receipt field. The checks therefore
 * cover both the map's list and what trucking receives back.
 */
package com.brarimex.glance.app.ui.poi

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.trucking.TruckFlow
import com.brarimex.glance.app.ui.trucking.TruckFlow.openTrucking
import com.brarimex.glance.app.ui.trucking.TruckFlow.pickReceipt
import com.brarimex.glance.app.ui.trucking.TruckFlow.started
import com.brarimex.glance.app.ui.trucking.TruckFlow.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PoiSearchTest {
    /**
     * Runs before each test because the device fix, the cached containers and the remote config
     * value are static and outlive a test.
     */
    @Before
    fun setUp() = TruckFlow.start()

    /**
     * Reads the adapter's data, so every loaded place counts, not only the rows laid out.
     */
    private val PoiSearchAct.places get() = (vb.recyclerView.adapter as PoiBottomSheetUi.PoiSearchListAdapter).data

    @Test
    fun aKeywordFindsPlacesAndTheConfirmedOneBringsItsStreetAndPortsToTrucking() {
        val main = openTrucking()
        // The first of the two places found is picked; trucking then gets its title, its street
        // code and the ports that serve it, in the order TP2, TP1.
        val map = main.pickReceipt("外高桥")
        assertEquals(listOf("上海外高桥港区", "外高桥保税区"), map.places.map { it.title })
        assertEquals("上海外高桥港区", main.vb.textReceiptView.text.toString())
        assertEquals("310115005", main.streetCode?.streetCode)
        assertEquals(listOf("TP2", "TP1"), main.ports?.map { it.portId })
    }

    @Test
    fun aPlaceNoPortServesShowsItsToastAndStays() {
        val main = openTrucking()
        // The map does not finish for a place that no port serves, so pickReceipt hands nothing
        // back and the receipt stays empty.
        val map = main.pickReceipt("深圳站")
        assertEquals("This location is not served", ShadowToast.getTextOfLatestToast())
        assertFalse(map.isFinishing)
        assertEquals("", main.vb.textReceiptView.text.toString())
    }

    @Test
    fun theMapListsThePlacesAroundTheDeviceNearestFirst() {
        // Set before the trucking screen opens, so the map starts from this device location.
        AMapLocationClient.fix = AMapLocation(31.2397, 121.4998, "China", "上海市", "上海市", "021")
        openTrucking().vb.textReceiptView.performClick()
        val (map, _) = started<PoiSearchAct>()
        settle(1500)
        // Each place gives a name and then a line with its distance and address; the nearest place
        // shows "<100m".
        assertEquals(listOf("东方明珠广播电视塔", "<100m | 浦东新区世纪大道1号"), texts(map.vb.recyclerView).take(2))
        assertEquals(listOf("陆家嘴金融中心大厦", "877m | 浦东新区银城中路"), texts(map.vb.recyclerView).drop(2).take(2))
    }

    @Test
    fun loadingMoreAddsTheNextPage() {
        openTrucking().vb.textReceiptView.performClick()
        val (map, _) = started<PoiSearchAct>()
        map.vb.searchLabelLayout.performClick()
        map.vb.keywordsView.setText("区")
        settle()
        // The first page holds 20 places.
        assertEquals(20, map.places.size)
        // What the list does when it is scrolled to its end.
        (map.vb.recyclerView.adapter as PoiBottomSheetUi.PoiSearchListAdapter).loadMoreModule.loadMoreToLoading()
        settle()
        // The next page adds 10 more places, and no title repeats.
        assertEquals(30, map.places.size)
        assertEquals(30, map.places.map { it.title }.distinct().size)
    }
}
