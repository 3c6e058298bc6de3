/*
 * Drives the trucking quote screen end to end under Robolectric and checks what each step shows,
 * which toast it raises and which activity it starts. Each test opens the main screen with
 * openTrucking and fills the pick-up address, port, container type and commodity through the
 * TruckFlow helpers. The helpers return the screens they open, so one test can go from the main
 * screen through the list screens to the quote detail. TruckFlow.start runs before every test.
 * Server answers come from Backend, which t7 also reads back to check what the app recorded.
 */
package com.brarimex.glance.app.ui.trucking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.crashWhileSettling
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.settle
import com.brarimex.glance.app.ui.common.CargoListAct
import com.brarimex.glance.app.ui.poi.PoiSearchAct
import com.brarimex.glance.app.ui.trucking.TruckFlow.app
import com.brarimex.glance.app.ui.trucking.TruckFlow.openTrucking
import com.brarimex.glance.app.ui.trucking.TruckFlow.pickCommodity
import com.brarimex.glance.app.ui.trucking.TruckFlow.pickPort
import com.brarimex.glance.app.ui.trucking.TruckFlow.pickReceipt
import com.brarimex.glance.app.ui.trucking.TruckFlow.quote
import com.brarimex.glance.app.ui.trucking.TruckFlow.receive
import com.brarimex.glance.app.ui.trucking.TruckFlow.started
import com.brarimex.glance.app.ui.trucking.TruckFlow.tap
import com.brarimex.glance.app.ui.trucking.TruckFlow.texts
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TruckingTest {
    @Before
    fun setUp() = TruckFlow.start()

    @Test
    fun t1_containerTypesLoadAndATapHighlightsOne() {
        val main = openTrucking()
        assertEquals(listOf("20GP", "40GP", "40HQ", "45HQ"), main.containerAdapter.data.map { it.name })
        // The four types arrive in this order. Tapping index 1 must both set the chosen container
        // and move the adapter's highlight, so the two agree after a single tap.
        main.vb.containerLayout.tap(1)
        assertEquals("40GP", main.container?.name)
        assertEquals(1, main.containerAdapter.selectedPosition)
    }

    @Test
    fun t3_deliveryPortsComeFromThePickUpAddress() {
        val main = openTrucking()
        // With no pick-up address chosen yet, the delivery field only raises the
        // please_choose_factory_first toast.
        main.vb.textDeliveryView.performClick()
        assertEquals(app.getString(R.string.please_choose_factory_first), ShadowToast.getTextOfLatestToast())

        main.pickReceipt("外高桥")
        // pickPort(1) takes the second of the two ports listed for that address, so the field then
        // shows that port's name.
        val list = main.pickPort(1)
        assertEquals(listOf("Shanghai Waigaoqiao", "Shanghai Yangshan"), texts(list.vb.recyclerView))
        assertEquals("Shanghai Yangshan", main.vb.textDeliveryView.text.toString())

        // Another direction drops the ports and the port; the address stays until picked again.
        main.vb.directionLayout.check(R.id.checkImport)
        settle(1100)
        assertEquals("", main.vb.textDeliveryView.text.toString())
        // The second tap gives not_port_support instead of the first toast: the address is still
        // set, but there is no port list for the new direction.
        main.vb.textDeliveryView.performClick()
        assertEquals(app.getString(R.string.not_port_support), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun t4_commodityListFollowsTheDirection() {
        val main = openTrucking()
        // Index 1 of the export list is chosen. The list screen is returned so its rows can be
        // read.
        val export = main.pickCommodity(1)
        assertEquals(listOf("General cargo", "Electronics", "Chemicals (non-hazardous)"), texts(export.vb.recyclerView))
        assertEquals("Electronics", main.footerView.textCommodityView.text.toString())

        main.vb.directionLayout.check(R.id.checkImport)
        // The commodity is already cleared here with no settle, unlike the delivery port in t3,
        // which is checked only after settle(1100).
        assertEquals("", main.footerView.textCommodityView.text.toString())
        main.footerView.textCommodityView.performClick()
        settle()
        val (import, _) = started<CargoListAct>()
        // The import list differs from the export list only in its third entry, which shows that
        // the list is loaded per direction.
        assertEquals(listOf("General cargo", "Electronics", "Frozen food"), texts(import.vb.recyclerView))
    }

    @Test
    fun t5_aQuoteOpensTheDetailWithItsPrices() {
        val main = openTrucking()
        // Submitting with nothing chosen stops at the missing pick-up address: the toast appears
        // and no activity is started.
        main.vb.submitLayout.root.performClick()
        settle()
        assertEquals(app.getString(R.string.please_choose_factory_first), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // quote returns the detail screen. The detail shows 20GP, the first type loaded in t1.
        val detail = main.quote()
        assertEquals("Shanghai Pudong New Area Zhangjiang Town", detail.vb.textReceiptView.text.toString())
        assertEquals("Shanghai Yangshan", detail.vb.textDeliveryView.text.toString())
        assertEquals("20GP", detail.vb.textContainerView.text.toString())
        assertEquals("CNY 900.0", detail.vb.textBasicPriceView.text.toString())
        // The total is the basic price plus the 9% rate shown in t6's footer: 900.0 × 1.09 =
        // 981.0. The brokerage total is 500.0 plus 6%: 500.0 × 1.06 = 530.0.
        assertEquals("CNY 981.0", detail.vb.textTotalPriceView.text.toString())
        assertEquals("CNY 530.0", detail.vb.textChbTotalPriceView.text.toString())
        assertTrue(texts(detail.vb.extraTruckLayout).contains("sun.jing@example.com"))
    }

    @Test
    fun t5_aRefusedQuoteShowsTheServersReason() {
        val main = openTrucking()
        main.pickReceipt("外高桥")
        main.vb.containerLayout.tap(0)
        main.pickCommodity(0)
        // Yantian is far beyond the trucking range from Shanghai.
        main.setDelivery(TruckPort("Shenzhen Yantian", "TP4"))
        main.vb.submitLayout.root.performClick()
        settle()
        // The toast carries the server's own message text, and no detail screen opens.
        assertEquals("No quotation for this request", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun t5_aDirectionSwitchWhileTheQuoteLoadsDropsIt() {
        val main = openTrucking()
        main.pickReceipt("外高桥")
        main.pickPort(1)
        main.vb.containerLayout.tap(0)
        main.pickCommodity(0)
        main.vb.submitLayout.root.performClick()
        // The direction changes before any settle, so the quote request is still pending. A null
        // from crashWhileSettling means its late answer raised nothing, and nothing was started
        // from it.
        main.vb.directionLayout.check(R.id.checkImport)
        assertNull(crashWhileSettling())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun t6_surchargesOfTheTruckAndTheBrokerQuote() {
        val detail = openTrucking().quote()
        detail.vb.additionalSurchargesLayout.performClick()
        val (truck, _) = started<TruckQuoteInfoAct>()
        // Each surcharge fills four cells in order: name, unit, price text and note.
        assertEquals(listOf("Waiting time", "per hour", "150 CNY per hour after 3 free hours", "Counted from arrival at the loading site",
            "Customs seal", "per container", "50 CNY", "Export only"), texts(truck.vb.recyclerView))
        // Only the first four footer cells are compared: description, basic price, rate and total.
        assertEquals(listOf("Trucking Zhangjiang Town to Shanghai Yangshan", "900.0", "9%", "981.0"), texts(truck.vb.footerRow).take(4))

        detail.vb.chbAdditionalSurchargesLayout.performClick()
        // The broker surcharges open the same TruckQuoteInfoAct, here filled from the broker
        // quote.
        val (chb, _) = started<TruckQuoteInfoAct>()
        assertEquals("Extra declaration line", texts(chb.vb.recyclerView).first())
        assertEquals(listOf("Customs brokerage export, Shanghai Yangshan", "500.0", "6%", "530.0"), texts(chb.vb.footerRow).take(4))
    }

    @Test
    fun t7_aSavedPictureIsUploadedAndRecorded() {
        // The storage permission is granted before the save, so choosing the chooser's first row
        // can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openTrucking().quote()
        detail.vb.saveLayout.root.performClick()
        settle(300)
        val chooser = detail.supportFragmentManager.findFragmentByTag("truck_save") as DialogFragment
        chooser.dialog!!.findViewById<android.widget.LinearLayout>(R.id.ll).getChildAt(0).performClick()
        // The long settle leaves time for the upload before the report_saved toast is checked.
        settle(3000)
        assertEquals(app.getString(R.string.report_saved), ShadowToast.getTextOfLatestToast())

        // The recorded snapshots are read back from the server. single fails if no snapshot, or
        // more than one, carries this request's snapshotId.
        val snapshots = JSONArray(Backend.call("__test/snapshots"))
        val snapshot = (0 until snapshots.length()).map { snapshots.getJSONObject(it) }
            .single { it.getString("id") == detail.request.data.snapshotId }
        val action = snapshot.getJSONArray("actions").getJSONObject(0)
        assertEquals("SAVE_PIC", action.getString("actionType"))
        // The stored image is fetched by its imageUrl. Requiring more than 1000 characters rules
        // out an empty or tiny body.
        assertTrue(Backend.call("devstoreaccount1/" + action.getString("imageUrl")).length > 1000)
    }

    @Test
    fun t8_locationServiceOffOffersItsSettingsThenOpensTheMap() {
        // Location is off, and the settings intent is made resolvable so that the screen can start
        // it.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "LocationSettings" }
        })
        val main = openTrucking()
        main.vb.textReceiptView.performClick()
        settle(300)
        val dialog = main.supportFragmentManager.findFragmentByTag("truck_location_service") as DialogFragment
        dialog.dialog!!.findViewById<android.view.View>(R.id.btnOk).performClick()
        settle(300)
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, opened.intent.action)
        // The settings page must be started for a result, here with code 1225, so that
        // receiveResult below can hand the cancel back to the screen.
        assertEquals(1225, opened.requestCode)

        // Even a cancelled return from settings goes on to the map picker. It is started for a
        // result with code 1222 and carries the current direction, which is EXPORT by default.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        val map = shadowOf(main).nextStartedActivityForResult
        assertEquals(PoiSearchAct::class.java.name, map.intent.component?.className)
        assertEquals(1222, map.requestCode)
        assertEquals("EXPORT", map.intent.getStringExtra("direct"))
    }
}
