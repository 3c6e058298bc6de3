/*
 * Opens the location search screen with the LocationSearchRequest its callers pass and checks both
 * of its modes. In the first, a search box queries the server as the user types. In the second,
 * the box is hidden and a preset list is loaded once from the request's path and extras. Rows are
 * read as the TextViews the RecyclerView has laid out. A tap ends the screen with RESULT_OK and
 * the chosen SearchLocation under "data".
 */
package com.brarimex.glance.app.ui.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.settle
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

/** The location search screen (L1, L2) as its callers open it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchMainTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.use(app)
        Backend.session(app)
    }

    private fun open(request: LocationSearchRequest) = Robolectric.buildActivity(LocationSearchMain::class.java,
        Intent(app, LocationSearchMain::class.java).putExtra("request", request)).setup().get().also { settle() }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Each laid-out child must itself be a TextView; only attached rows are read.
     */
    private fun rows(activity: Activity) = list(activity).let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }

    /** L1: each keystroke queries the server, a blank box clears the list, a tap returns the location. */
    @Test
    fun typeAheadListsCitiesAndReturnsThePickedOne() {
        // With true as the second argument the search box is shown; L2 passes false and expects it
        // hidden.
        val activity = open(LocationSearchRequest("transportlocation/queryCityByLocationName", true, "Search"))
        val box = activity.findViewById<EditText>(R.id.searchView)
        box.setText("Shang")
        settle()
        assertEquals(listOf("Shanghai"), rows(activity))
        // A box holding only a space counts as blank and empties the list.
        box.setText(" ")
        settle(300)
        assertEquals(emptyList<String>(), rows(activity))
        box.setText("Rott")
        settle()
        list(activity).getChildAt(0).performClick()
        // The tap finishes the screen at once, with the location in the result.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<SearchLocation>("data")!!
        assertEquals("Rotterdam" to "NLRTM", picked.locationName to picked.locationCode)
    }

    /** L2: without a search box the list loads once from the request: the rail destinations (GET), the broker's ports (POST). */
    @Test
    fun presetListsLoadFromTheRequest() {
        // Entries in extra go with the request as parameters; here they ask for the ports reached
        // from a city.
        val rail = open(LocationSearchRequest("transporticr/queryLocationByFromLocationId", false, "Port").apply {
            extra["fromLocationId"] = "1004" // Xi'an
            extra["fromLocationType"] = "LOCATION_CITY"
            extra["toLocationType"] = "LOCATION_PORT"
        })
        assertFalse(rail.findViewById<View>(R.id.searchView).isShown)
        assertEquals(listOf("Duisburg Rail Hub", "Waltershof Terminal", "Warsaw Rail Terminal"), rows(rail))
        // The "method" entry makes this list load with POST, and chbDirection is sent with it.
        val broker = open(LocationSearchRequest("brarimexBookingLocation/getPortData", false, "Port",
            mutableMapOf("chbDirection" to "IMPORT", "method" to "POST")))
        assertEquals(listOf("Shanghai Yangshan", "Ningbo Beilun"), rows(broker))
        list(broker).getChildAt(1).performClick()
        // The second row is Ningbo Beilun, so the returned id is TP3.
        assertEquals("TP3", shadowOf(broker).resultIntent.getParcelableExtra<SearchLocation>("data")!!.id)
    }
}
