package com.brarimex.glance.app.ui.ocean.shippping

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.Carrier
import app.data.ContainerType
import app.di.AppComponent
import app.ext.toDbSearchLocation
import app.search.dao.OCRSearchEntity
import app.search.dao.SearchFeatureFlags
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.OCRData
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.settle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.cconfig.UMRemoteConfig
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
import org.robolectric.shadows.ShadowToast
import com.brarimex.glance.app.helper.CaptureHelper
import java.io.File
import java.net.URL
import java.util.Locale

/** The ocean jobs O1-O4 and O6 through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OceanTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        Backend.use(app)
        token = Backend.session(app)
        // Sets this remote config key to null, so no value left from an earlier test applies.
        UMRemoteConfig.getInstance().putConfigValue("button_hide_by_scroll", null)
        // The flag is static, so it is set again before every test.
        SearchFeatureFlags.searchEnabled = true
    }

    /**
     * Looks the name up as a prefix and keeps the first match; for example "Los" is enough for the
     * expired entry below.
     */
    private fun city(name: String) = JSONObject(Backend.call("transportlocation/queryCityByLocationName?locationNameLike=$name", token = token))
        .getJSONArray("data").getJSONObject(0)
        .let { SearchLocation(it.getString("id"), null, it.getString("locationName"), it.getString("locationType"), it.getString("locationCode")) }

    /**
     * When not given, the container is HQ40 and the carrier is Brarimex, the case that O4 checks
     * for a sales contact.
     */
    private fun route(from: String, to: String, container: ContainerType = ContainerType.HQ40, brand: Carrier = Carrier.Brarimex) =
        OCRSearchRequest(city(from), city(to), container, brand)

    private fun results(request: OCRSearchRequest) = Robolectric.buildActivity(OCRSearchListAct::class.java,
        Intent(app, OCRSearchListAct::class.java).putExtra("request", request)).setup().get().also { settle() }

    private fun list(activity: android.app.Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Casts each adapter item to OCRData; a list holding other items would throw here.
     */
    private fun OCRSearchListAct.offers() = (list(this).adapter as BaseQuickAdapter<*, *>).data.map { it as OCRData }

    /** Opens the results of the route, then the detail of its first sailing by a tap on its row. */
    private fun detail(request: OCRSearchRequest): OCRDetailAct {
        // getChildAt(0) is the first laid-out row, which is the first sailing because the freshly
        // built list is not scrolled.
        list(results(request)).getChildAt(0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(OCRDetailAct::class.java, intent).setup().get().also { settle() }
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** O1: searches are kept, the newest first; an expired one is dropped; a row's button searches again. */
    @Test
    fun recentSearchesListNewestFirstWithoutExpiredOnes() {
        results(route("Shanghai", "Rotterdam"))
        val ningbo = route("Ningbo", "Hamburg", ContainerType.GP20, Carrier.Safmarine)
        // The Ningbo search runs second, so it must come first in the newest-first list.
        results(ningbo)
        val dao = ((app as GlanceApp).generatedComponent() as AppComponent).db().ocrSearchDao
        val expired = OCRSearchEntity("old", city("Shenzhen").toDbSearchLocation(), city("Los").toDbSearchLocation(), ContainerType.GP40, Carrier.Brarimex)
        // A rowId one second in the past makes this entry expired, so the main screen drops it
        // from the database as well as from the list.
        runBlocking { dao.saveAll(arrayOf(expired.apply { rowId = System.currentTimeMillis() - 1000 })) }

        val main = Robolectric.buildActivity(OCRMain::class.java).setup().get().also { settle() }
        // The rows are the OCRSearchRequest items themselves, so their origins can be compared by
        // name.
        val rows = (list(main).adapter as BaseQuickAdapter<*, *>).data.map { it as OCRSearchRequest }
        assertEquals(listOf("Ningbo", "Shanghai"), rows.map { it.fromPort.locationName })
        assertEquals(2, runBlocking { dao.loadAll() }.size)

        // The tvDelete view in the first row starts the Ningbo search again and refills the form,
        // so the brand shows Safmarine.
        list(main).getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        assertEquals(ningbo, shadowOf(app).nextStartedActivity.getParcelableExtra<OCRSearchRequest>("request"))
        assertEquals("Safmarine", text(main, R.id.brandTextView))
    }

    /** O2: the form wants an origin first; results are the route's and container's, per route; none gives its toast. */
    @Test
    fun searchListsTheOffersOfTheRouteAndContainer() {
        val main = Robolectric.buildActivity(OCRMain::class.java).setup().get().also { settle() } // clicks within 1 s of boot are dropped
        main.findViewById<View>(R.id.btnSearch).performClick()
        settle(200)
        assertEquals(app.getString(R.string.tip_choose_origin), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Opens the results directly with a full request, instead of through the form.
        val screen = results(route("Shanghai", "Rotterdam"))
        assertTrue(screen.offers().isNotEmpty())
        screen.offers().forEach {
            assertEquals("Yangshan Terminal" to "Maasvlakte Terminal", it.detail.fromPort.siteName to it.detail.toPort.siteName)
            assertEquals("40HDRY", it.detail.containerType)
            // Each offer's arrival equals the date of its destination port.
            assertEquals(it.detail.arrival, it.detail.toPort.date)
        }
        // The provider returns the model the screen already holds, so requests made on it update
        // the screen's list.
        val model = ViewModelProvider(screen).get(OCRViewModel::class.java)
        // Sorting the reversed offers by "edt" must give them back in ascending order of
        // departure.
        assertEquals(screen.offers().map { it.detail.departure }.sorted(),
            model.repository.sortOffers("edt", screen.offers().reversed()).map { it.detail.departure })
        // The departure date in the request keeps Latin digits under a locale that writes others.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar"))
        try {
            model.submitOrderSearchRequest(route("Ningbo", "Hamburg", ContainerType.GP20, Carrier.Safmarine), "sum_price")
            settle()
        } finally {
            Locale.setDefault(locale)
        }
        assertTrue(screen.offers().isNotEmpty())
        screen.offers().forEach {
            assertEquals("Beilun Terminal" to "Hamburg", it.detail.fromPort.siteName to it.detail.toPort.displayName.substringBefore(','))
            assertEquals("20DRY", it.detail.containerType)
        }
        // This route has no offers, so the list becomes empty and the no-data toast shows.
        model.submitOrderSearchRequest(route("Shenzhen", "Rotterdam"), "sum_price")
        settle()
        assertEquals(emptyList<OCRData>(), screen.offers())
        assertEquals(app.getString(R.string.search_no_data), ShadowToast.getTextOfLatestToast())
    }

    /** O3: the detail lists the charges and replaces the D&D import code by its city. */
    @Test
    fun detailShowsChargesAndTheDnDCity() {
        val detail = detail(route("Shanghai", "Rotterdam"))
        // The detail keeps the chosen offer in its request, so the expected texts come from the
        // same charge object.
        val charge = detail.request!!.data.charge
        assertEquals(app.getString(R.string.rateId, charge.rateId), text(detail, R.id.rateIdView))
        assertEquals("${charge.totalPrice} USD", text(detail, R.id.textTotalPriceView))
        val basic = detail.findViewById<android.view.ViewGroup>(R.id.rowOne)
        // One child view per basic charge, in the order of bc.
        assertEquals(charge.bc.size, basic.childCount)
        assertEquals("${charge.bc[0].amount} ${charge.bc[0].currency}", basic.getChildAt(0).findViewById<TextView>(R.id.text2).text.toString())
        // The D&D row tagged "rskt0" is the import one; its second text holds the city instead of
        // the code.
        val import = detail.findViewById<View>(R.id.dndListLayout).findViewWithTag<View>("rskt0")
        assertEquals("Rotterdam", import.findViewById<TextView>(R.id.text2).text.toString())
    }

    /** O4: a Brarimex rate shows the origin's sales desk; other carriers have none. */
    @Test
    fun brarimexDetailShowsTheOriginSalesContact() {
        val detail = detail(route("Shanghai", "Rotterdam"))
        assertEquals("+86 21 5550 0101", text(detail, R.id.textContactView))
        assertEquals("lin.wei@example.com", text(detail, R.id.textEmailView))
        // With Safmarine as the carrier the contact field is empty.
        assertEquals("", text(detail(route("Shanghai", "Rotterdam", brand = Carrier.Safmarine)), R.id.textContactView))
    }

    /** O6: "save as picture" writes the picture, uploads it to the blob store and records the action. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedQuotationIsWrittenUploadedAndRecorded() {
        // Saving needs write permission; without it the picture would not be written.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = detail(route("Shanghai", "Rotterdam"))
        detail.findViewById<View>(R.id.saveLayout).performClick()
        settle(200)
        // The options open as a DialogFragment tagged "icr_save"; its window holds the choices.
        val options = (detail.supportFragmentManager.findFragmentByTag("icr_save") as DialogFragment).dialog!!.window!!.decorView
        // findViewsWithText matches any view whose text contains the string, ignoring case, and
        // single() requires exactly one match.
        val saveAsPicture = ArrayList<View>().also { options.findViewsWithText(it, app.getString(R.string.save_as_picture), View.FIND_VIEWS_WITH_TEXT) }
        saveAsPicture.single().performClick()
        settle(3000)
        assertEquals(app.getString(R.string.ocr_main_shipping_quotation_download_capture_success), ShadowToast.getTextOfLatestToast())

        // getExternalFilesDir may be null, so listOfNotNull drops it and the app's files dir is
        // searched too; single requires exactly one "snapshoot_" file in the "glance" folders.
        val picture = listOfNotNull(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), app.filesDir)
            .flatMap { File(it, "glance").listFiles()?.toList().orEmpty() }.single { it.name.startsWith("snapshoot_") }
        val snapshots = JSONArray(Backend.call("__test/snapshots"))
        // The save is the latest snapshot, so the last entry is read.
        val action = snapshots.getJSONObject(snapshots.length() - 1).getJSONArray("actions").getJSONObject(0)
        assertEquals("SAVE_PIC", action.getString("actionType"))
        // The uploaded bytes must equal the file written locally.
        assertArrayEquals(picture.readBytes(), URL(Backend.url + "devstoreaccount1/" + action.getString("imageUrl")).readBytes())
        val decor = detail.window.decorView as ViewGroup
        // The capture view added for the picture must be gone from the window after saving.
        assertTrue((0 until decor.childCount).none { decor.getChildAt(it) is CaptureHelper.CaptureWithTitleView })
    }
}
