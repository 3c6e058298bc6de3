package com.brarimex.glance.app.ui.intercontinental.rail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.data.ContainerSize
import app.data.RouteType
import app.di.AppComponent
import app.ext.toDbSearchLocation
import app.search.dao.ICRSearchEntity
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.search.LocationSearchMain
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The rail jobs R1-R5 through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ICRJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun session() {
        Backend.use(app)
        token = Backend.session(app)
    }

    /**
     * Takes the first entry of the response's data array and maps its fields into a SearchLocation
     * whose second argument is null; an empty array makes getJSONObject(0) throw.
     */
    private fun location(path: String) = JSONObject(Backend.call(path, token = token)).getJSONArray("data").getJSONObject(0)
        .let { SearchLocation(it.getString("id"), null, it.getString("locationName"), it.getString("locationType"), it.getString("locationCode")) }

    /**
     * Lazy, so the lookup runs only once a test first reads it, after the token exists.
     */
    private val xian by lazy { location("transportlocation/queryCityByLocationName?locationNameLike=Xi") }
    /**
     * The destination query needs xian.id, so reading duisburg first triggers the Xi'an lookup.
     */
    private val duisburg by lazy { location("transporticr/queryLocationByFromLocationId?fromLocationId=${xian.id}&toLocationType=LOCATION_PORT") }
    /**
     * PTP and GP40 show on screen as "Port to Port" and "40GP", the texts r1 and r4 expect.
     */
    private val request by lazy { ICRSearchListRequest(RouteType.PTP, ContainerSize.GP40, xian, duisburg) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { settle() }

    /**
     * Takes the start the application recorded and removes it; it is null when nothing was
     * started, which r2 relies on.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Collects texts depth-first in child order and skips hidden views together with their
     * subtrees, so lists compare only what a user would see.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the tree in the same order as texts and returns the first visible TextView whose whole
     * text equals text exactly, or null.
     */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the shown text (a row, a dialog item) through its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        // The error message lists every visible text, so a failed lookup shows what was on screen.
        var view = shown(root, text) ?: error("no $text in ${texts(root)}")
        // Labels inside rows and dialog items usually do not take clicks themselves, so the loop
        // climbs to the first clickable ancestor.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle(300)
    }

    private fun lastQuery() = JSONObject(Backend.call("__test/last-headers")).getJSONObject("query")

    /** Opens the location picker the view starts, picks the row named name and hands it back to ICRMain. */
    private fun pick(main: ICRMain, view: View, name: String, keyword: String? = null) {
        view.performClick()
        // The started intent is kept because receiveResult must get the same intent to match the
        // request that ICRMain started.
        val intent = started()
        val picker = open<LocationSearchMain>(intent)
        // A keyword is typed only for pickers that have a search box; settle lets the type-ahead
        // results load before the tap.
        keyword?.let { picker.findViewById<EditText>(R.id.searchView).setText(it); settle() }
        tap(picker.window.decorView, name)
        // The picker finished with its result on the tap; this hands that result to main as the
        // system would.
        shadowOf(main).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(300)
    }

    private fun results(): ICRSearchListAct = open(Intent(app, ICRSearchListAct::class.java).putExtra("request", request))

    /**
     * Builds the list with the shared request, taps its Alashankou offer and opens the detail
     * screen that the tap started.
     */
    private fun detail(): ICRDetailAct = results().let { list ->
        tap(list.window.decorView, "Gateway: Alashankou")
        open(started())
    }

    @Test
    fun r1RecentSearchesListLiveOnesAndRefillTheForm() {
        // Running the search once stores it as a recent search before ICRMain reads the list.
        results()
        val dao = ((app as GlanceApp).generatedComponent() as AppComponent).db().icrSearchDao
        runBlocking {
            // Adds a second entry whose rowId is one second in the past, so it counts as expired
            // when the list loads.
            dao.saveAll(arrayOf(ICRSearchEntity("old", xian.toDbSearchLocation(), duisburg.toDbSearchLocation(),
                ContainerSize.GP20, RouteType.DTD).apply { rowId = System.currentTimeMillis() - 1000 }))
        }
        val main = open<ICRMain>(Intent(app, ICRMain::class.java))
        // Only the live search is listed: the route, mode and container of the shared request
        // followed by the row's Search button; the GP20 door-to-door entry is absent.
        assertEquals(listOf("Xi'an", "Duisburg Rail Hub", "Port to Port", "40GP", "Search"), texts(main.vb.recyclerView))
        val saved = runBlocking { dao.loadAll() }
        assertEquals(1, saved.size)
        // The remaining rowId lies 239 to 240 hours after now, about ten days ahead; integer
        // division truncates, so 239.9 hours counts as 239.
        assertTrue((saved[0].rowId - System.currentTimeMillis()) / 3_600_000 in 239..240)

        // The row's button both refills the form and starts the search again with the same
        // request.
        main.vb.recyclerView.findViewById<View>(R.id.btn).performClick()
        assertEquals(listOf("Port to Port", "Xi'an", "Duisburg Rail Hub", "40GP"), listOf(main.vb.serviceModeTextView,
            main.vb.fromTextView, main.vb.toTextView, main.vb.containerTypeTextView).map { it.text.toString() })
        val again = started().getParcelableExtra<ICRSearchListRequest>("request")!!
        assertEquals(listOf(RouteType.PTP, ContainerSize.GP40, xian, duisburg),
            listOf(again.serviceMode, again.containerType, again.fromPort, again.toPort))
    }

    @Test
    fun r2ASearchListsRailOffersForTheRouteModeAndContainer() {
        val main = open<ICRMain>(Intent(app, ICRMain::class.java))
        main.vb.serviceModeView.performClick(); settle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Door to door")
        main.vb.containerTypeView.performClick(); settle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "45HQ")
        // Chongqing is found by typing "Chong" in the picker, while the destination below is
        // picked from the picker's list without typing.
        pick(main, main.vb.fromView, "Chongqing", "Chong")

        // Searching without a destination only shows the toast, so no screen is started.
        main.vb.btnSearch.performClick(); settle(300)
        assertEquals(app.getString(R.string.please_select_destination_point), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        pick(main, main.vb.toView, "Duisburg (door)")
        main.vb.btnSearch.performClick()
        val list = open<ICRSearchListAct>(started())
        val sent = list.intent.getParcelableExtra<ICRSearchListRequest>("request")!!
        val query = lastQuery()
        assertEquals(listOf("LOCATION_AREA", sent.fromPort.id, "LOCATION_AREA", sent.toPort.id, "8"), listOf("fromLocationType",
            "fromLocationId", "toLocationType", "toLocationId", "containerModelId").map { query[it] })
        assertEquals(listOf("Chongqing", "Duisburg (door)", "Door to Door", "45HQ"), listOf(list.vb.titleView, list.vb.descriptionText,
            list.vb.subtitleText, list.vb.nameText).map { it.text.toString() })
        // drop(1) skips the price line that comes before the offer's gateway, transit time and
        // frequency.
        assertEquals(listOf("Gateway: Alashankou", "15 to 19 days", "Frequency: Tue, Fri, Sun"), texts(list.vb.recyclerView).drop(1))
    }

    @Test
    fun r3UncheckingDaysRequeriesWithTheirBitSum() {
        val list = results()
        // The first query has all seven day bits set, 127.
        assertEquals("127", lastQuery()["frequencySum"])
        assertEquals(2, list.vb.recyclerView.adapter!!.itemCount)

        // On this screen the backButton starts the filter screen; its intent is kept for
        // receiveResult.
        list.vb.backButton.performClick()
        val intent = started()
        val filter = open<ICRSelectFilterAct>(intent)
        // Tapping a day row clears that day.
        tap(filter.window.decorView, "Saturday")
        tap(filter.window.decorView, "Sunday")
        filter.vb.summaryPanel.confirmView.performClick()
        shadowOf(list).receiveResult(intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        settle()
        // 127 minus 31 is 96, so clearing Saturday and Sunday removed 96 from the sum; the list is
        // queried again.
        assertEquals("31", lastQuery()["frequencySum"])
        // Only one offer is left, the Monday and Thursday one, with its price line first.
        assertEquals(listOf("BAS USD 6650.00", "Gateway: Alashankou", "14 to 18 days", "Frequency: Mon, Thu"), texts(list.vb.recyclerView))
    }

    @Test
    fun r4TheDetailShowsTheChosenRate() {
        val detail = detail()
        val shown = texts(detail.vb.scrollView)
        assertEquals(listOf("Xi'an", "Duisburg Rail Hub", "Port to Port", "40GP", "Alashankou", "14 to 18 days", "Mon, Thu"), shown.take(7))
        // Skips to the "Rail freight" label and checks its amount and the heading that follows it.
        assertEquals(listOf("Rail freight", "6650.00 USD", "Origin charges"), shown.dropWhile { it != "Rail freight" }.take(3))
        // The total lists every currency, joined by commas, with one decimal place, while the
        // charge line above uses two.
        assertEquals("6650.0 USD,1050.0 CNY,262.5 EUR", detail.vb.layout02.textTotalPriceView.text.toString())
    }

    @Test
    fun r4ScreensOpenedWithoutARequestFinish() {
        for (type in listOf(ICRSearchListAct::class.java, ICRDetailAct::class.java)) {
            // Both screens are built with no "request" extra and must finish during setup; destroy
            // ends each one before the next is built.
            val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
            assertTrue(controller.get().isFinishing)
            controller.destroy()
        }
    }

    @Test
    fun r5SavingAsPictureUploadsItAndRecordsTheSnapshotAction() {
        val detail = detail()
        // The permission is granted before the save, because saving writes the picture to storage.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        detail.vb.saveLayout.root.performClick(); settle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Save as picture")
        // A long settle covers the capture, the upload and the snapshot record.
        settle(3000)
        assertEquals(app.getString(R.string.report_saved), ShadowToast.getTextOfLatestToast())

        val snapshots = JSONArray(Backend.call("__test/snapshots"))
        // Keeps the last snapshot whose productId is this detail's data id; last throws if none
        // matches.
        val snapshot = (0 until snapshots.length()).map { snapshots.getJSONObject(it) }.last { it["productId"] == detail.request.data.id }
        val action = snapshot.getJSONArray("actions").getJSONObject(0)
        assertEquals("SAVE_PIC", action.getString("actionType"))
        val picture = URL(Backend.url + "devstoreaccount1/" + action.getString("imageUrl")).readBytes()
        assertArrayEquals(byteArrayOf(-1, -40), picture.copyOf(2))
    }
}
