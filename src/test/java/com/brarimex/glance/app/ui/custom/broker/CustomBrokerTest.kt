/*
 * Runs the customs-broker flow through its real screens against the local backend. It covers
 * choosing the direction, port and commodity, the checks on submit, the quotation with its prices
 * and surcharges, and e-mailing the quotation image. Screens are chained by hand: next takes the
 * intent the previous screen started, passes it through a Parcel and launches it, and pick clicks
 * a row in a list screen and feeds its result back to the opener. shown, texts and tap look only
 * at views on screen, including the windows of dialog fragments, so hidden views never match.
 */
package com.brarimex.glance.app.ui.custom.broker

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.crashWhileSettling
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.common.CargoListAct
import com.brarimex.glance.app.ui.search.LocationSearchMain
import com.brarimex.glance.app.ui.trucking.TruckQuoteInfoAct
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
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The customs-broker jobs C1-C5 through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomBrokerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use(app)
        Backend.session(app)
    }

    /** The broker screen, with the clock past the click throttle's interval. */
    private fun open() = Robolectric.buildActivity(CustomBrokerMain::class.java).setup().also { settle() }

    /** The screen that from started, once it has loaded; its intent goes through a Parcel, as between processes. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // The started intent is written into a Parcel and read back from position 0, so its extras
        // must survive parcelling as they would on a real start.
        val parcel = Parcel.obtain().apply { writeParcelable(shadowOf(from).nextStartedActivity, 0); setDataPosition(0) }
        // The extras are unparcelled with the target class's loader, so the app's own parcelable
        // types can be read back.
        val intent = parcel.readParcelable<Intent>(null)!!.apply { setExtrasClassLoader(type.classLoader) }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /**
     * The windows of shown dialog fragments come first and the activity's own window last, so tap
     * finds text in an open dialog before the screen behind it.
     */
    private fun roots(activity: Activity): List<View> = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } + activity.window.decorView

    /**
     * A view that is not shown ends its whole branch. A TextView is returned without looking
     * inside it.
     */
    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The result holds the texts of shown views with the given id, in tree order. Rows in a list
     * share the id, so this reads a list's labels from top to bottom.
     */
    private fun texts(activity: Activity, id: Int) = shown(activity.window.decorView).filter { it.id == id }.map { it.text.toString() }

    /** Taps the shown text through its nearest clickable parent (a list row). */
    private fun tap(activity: Activity, text: String) {
        // first throws if no shown text exactly equals the given text.
        var view: View = roots(activity).flatMap { shown(it) }.first { it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Picks text in the list screen that from opened, and hands the result back as the system would. */
    private fun pick(from: Activity, list: Activity, text: String) {
        tap(list, text)
        // receiveResult delivers the list's result code and intent to the opener, for the request
        // that started list.intent, as if the list had finished.
        shadowOf(from).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    private fun label(main: Activity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Export, Ningbo Beilun, Electronics chosen on the broker screen. */
    private fun filled(): CustomBrokerMain {
        // No direction is clicked, so the form keeps its default direction, which the quotation
        // shows as EXPORT.
        val main = open().get()
        main.findViewById<View>(R.id.btnSelectionPort).performClick()
        pick(main, next(main, LocationSearchMain::class.java), "Ningbo Beilun")
        main.findViewById<View>(R.id.btnSelectionCommodity).performClick()
        // The looper is settled after the commodity click before next reads the screen it started.
        settle()
        pick(main, next(main, CargoListAct::class.java), "Electronics")
        return main
    }

    /** The filled form, submitted: the quotation screen. */
    private fun quote(): CustomBrokerQuotationAct {
        val main = filled()
        main.findViewById<View>(R.id.submitLayout).performClick()
        settle()
        return next(main, CustomBrokerQuotationAct::class.java)
    }

    @Test
    fun portsForTheDirectionArePickedKeptAndClearedOnChange() {
        val controller = open()
        var main = controller.get()
        // Import is chosen before the port list opens, so the list holds import ports only.
        main.findViewById<View>(R.id.checkImport).performClick()
        main.findViewById<View>(R.id.btnSelectionPort).performClick()
        val ports = next(main, LocationSearchMain::class.java)
        // The POST list for IMPORT: Shenzhen Yantian serves export only.
        assertEquals(listOf("Shanghai Yangshan", "Ningbo Beilun"), texts(ports, R.id.text))
        pick(main, ports, "Ningbo Beilun")
        assertEquals("Ningbo Beilun", label(main, R.id.textSelectionPort))

        // recreate rebuilds the screen from saved state, and the chosen port must survive it.
        main = controller.recreate().get()
        assertEquals("Ningbo Beilun", label(main, R.id.textSelectionPort))

        // Switching the direction clears the chosen port.
        main.findViewById<View>(R.id.checkExport).performClick()
        assertEquals("", label(main, R.id.textSelectionPort))
    }

    @Test
    fun commoditiesForTheDirectionArePicked() {
        val main = open().get()
        main.findViewById<View>(R.id.btnSelectionCommodity).performClick()
        settle()
        val list = next(main, CargoListAct::class.java)
        assertEquals(listOf("General cargo", "Electronics", "Chemicals (non-hazardous)"), texts(list, R.id.text))
        pick(main, list, "Electronics")
        assertEquals("Electronics", label(main, R.id.textSelectionCommodity))

        // Switching to import clears the chosen commodity, and the new list replaces the third
        // entry.
        main.findViewById<View>(R.id.checkImport).performClick()
        assertEquals("", label(main, R.id.textSelectionCommodity))
        main.findViewById<View>(R.id.btnSelectionCommodity).performClick()
        settle()
        assertEquals(listOf("General cargo", "Electronics", "Frozen food"), texts(next(main, CargoListAct::class.java), R.id.text))
    }

    @Test
    fun quoteOpensTheQuotationWithItsPrices() {
        val quotation = quote()
        // The view texts come in tree order: the first three are the summary lines and indexes 6
        // to 13 the priced lines. Worked: 350 × 1.15 = 402.5 and 150 × 1.15 = 172.5, together
        // 575.0; 6% of 575.0 is 34.5, so the total is 609.5.
        val shown = shown(quotation.findViewById(R.id.scrollView)).map { it.text.toString() }
        assertEquals(listOf("Direction: EXPORT", "Port: Ningbo Beilun", "Commodity: Electronics"), shown.take(3))
        // Electronics is 1.15 times the export rates (350 and 150 CNY), with 6% VAT.
        assertEquals(listOf("CNY 575.0", "VAT(6%)", "CNY 34.5", "Export customs declaration(6%)", "CNY 402.5",
            "Document preparation(6%)", "CNY 172.5", "CNY 609.5"), shown.subList(6, 14))
    }

    @Test
    fun submitWithoutPortOrCommodityShowsItsToast() {
        val main = open().get()
        // With nothing chosen, submit asks for the port first, so the port is checked before the
        // commodity.
        main.findViewById<View>(R.id.submitLayout).performClick()
        settle()
        assertEquals("Please choose a port.", ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.btnSelectionPort).performClick()
        pick(main, next(main, LocationSearchMain::class.java), "Ningbo Beilun")
        settle()
        main.findViewById<View>(R.id.submitLayout).performClick()
        settle()
        assertEquals("Please choose a commodity.", ShadowToast.getTextOfLatestToast())
        // Neither rejected submit started a screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aDirectionSwitchWhileTheQuoteLoadsDropsIt() {
        val main = filled()
        // The direction is switched right after submit, before settle lets the quote answer
        // arrive. The late answer must then be dropped: no crash, no quotation screen, and the
        // port stays cleared by the switch.
        main.findViewById<View>(R.id.submitLayout).performClick()
        main.findViewById<View>(R.id.checkImport).performClick()
        // crashWhileSettling captures an exception from the late answer that would otherwise end
        // the app.
        assertNull(crashWhileSettling())
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("", label(main, R.id.textSelectionPort))
    }

    @Test
    fun surchargesOfTheQuote() {
        val quotation = quote()
        // The summary opens the surcharge details on TruckQuoteInfoAct, the same info screen the
        // trucking quote uses.
        quotation.findViewById<View>(R.id.summaryLayout).performClick()
        val info = shown(next(quotation, TruckQuoteInfoAct::class.java).window.decorView).map { it.text.toString() }
        // The shown list itself is the failure message, so a mismatch prints what was on screen.
        assertTrue(info.toString(), info.containsAll(listOf("Extra declaration line", "10 CNY per line over 20",
            "Customs brokerage export, Ningbo Beilun", "575.0", "6%", "609.5", "CNY")))
        // Customs inspection is an import-only surcharge and must not appear on this export quote.
        assertTrue("import only", "Customs inspection" !in info)
    }

    @Test
    fun emailedQuotationIsUploadedAndRecorded() {
        // The storage permission is granted up front so saving the picture is not held up by a
        // permission request.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val quotation = quote()
        quotation.findViewById<View>(R.id.saveLayout).performClick()
        settle()
        // The save action offers a choice, and the e-mail entry is tapped through roots, which
        // includes dialog windows.
        tap(quotation, "Send by e-mail")
        // The 3000 ms leave time for the image upload to the blob store and the snapshot record on
        // the backend.
        settle(3000)
        assertEquals("File uploaded", ShadowToast.getTextOfLatestToast())

        // The snapshot id carried by the quotation's request links it to the backend's records.
        val id = quotation.request!!.bookingData.snapshotId
        val snapshots = JSONArray(Backend.call("__test/snapshots"))
        val action = (0 until snapshots.length()).map { snapshots.getJSONObject(it) }.single { it.getString("id") == id }
            .getJSONArray("actions").getJSONObject(0)
        assertEquals("SEND_EMAIL", action.getString("actionType"))
        // The image name is other/ plus the snapshot id plus .jpg.
        assertEquals("other/$id.jpg", action.getString("imageUrl"))
        // The picture is in the stand-in's blob store, a JPEG.
        val picture = URL(Backend.url + "devstoreaccount1/" + action.getString("imageUrl")).readBytes()
        // 0xFF 0xD8 is the JPEG start-of-image marker. The "and 0xFF" turns the signed bytes into
        // 0 to 255 for the comparison.
        assertEquals(listOf(0xFF, 0xD8), picture.take(2).map { it.toInt() and 0xFF })
    }
}
