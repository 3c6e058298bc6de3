/*
 * Lists rail booking options for a route passed in the "request" extra, sorted by one of two tabs
 * and limited to the weekdays picked on a filter screen. Every query goes through
 * viewModel.booking with the request's service mode, container and ports plus the current day sum
 * and sort key. Results arrive through bookingResultLive and replace the adapter's list.
 * initListeners, the tab listener and the filter result each send that query, so sortKey,
 * selections and totalSelected are the state they share. Tapping a row opens the detail screen
 * with the request and that row.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Weekday
import app.icr.detail.actions.BookingAdapter
import app.search.binding.TabListBinding
import app.text.clicks
import app.util.showToast
import com.google.android.material.tabs.TabLayout
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.ICRBookingData

class ICRSearchListAct : Hilt_ICRSearchListAct<ICRViewModel, TabListBinding>() {

    override val viewModel: ICRViewModel by viewModels()
    private val adapter = BookingAdapter()
    /**
     * Set once in initData from the intent; the listeners below read it.
     */
    private var request: ICRSearchListRequest? = null

    /**
     * One Select per Weekday value, built from its label and bit, all starting checked; this list
     * goes to the filter screen and is replaced by what it returns.
     */
    private var selections = Weekday.values().map { Select(it.label, it.bit, true) }.toList()

    /**
     * The sum of the checked days' bits, so the first query asks for every day, as every
     * selection shows checked.
     */
    private var totalSelected = selections.filter { it.checked }.sumOf { it.type }
    /**
     * Matches the tag of the first tab, which is added already selected, so the first query and
     * the highlighted tab agree.
     */
    private var sortKey: String = "sum_price"

    /**
     * Finishes the screen when it was started without a "request" extra and reports true in that
     * case; the isFinishing check keeps later calls, such as the one in onDestroy, from calling
     * finish again.
     */
    override fun isRedirecting(): Boolean {
        val contains = intent.hasExtra("request")
        if (!contains && !isFinishing) {
            finish()
        }
        return !contains
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Relies on isRedirecting having confirmed that the extra exists.
        request = intent.getParcelableExtra<ICRSearchListRequest>("request")!!
    }

    override fun initViews() {
        vb.run {
            tabLayout.run {
                val tab1 = newTab()
                    .setText(getString(R.string.sum_price))
                    .setTag("sum_price")
                val tab2 = newTab()
                    .setText(getString(R.string.min_transit_time))
                    .setTag("min_transit_time")
                addTab(tab1, true)
                addTab(tab2)
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@ICRSearchListAct)
                adapter = this@ICRSearchListAct.adapter
            }
        }
    }

    override fun initListeners() {
        // The local copy lets the null check smart-cast, since the field is a mutable var.
        val request = this.request
        if (request == null) {
            // Without a request the labels stay unset and no first query is sent.
            showToast("Error!!! ")
            return
        }
        vb.run {
            titleView.text = request.fromPort.locationName
            descriptionText.text = request.toPort.locationName
            subtitleText.text = request.serviceMode.label
            nameText.text = request.containerType.label
        }
        viewModel.apply {
            booking(
                type = request.serviceMode,
                container = request.containerType,
                origin = request.fromPort,
                destination = request.toPort,
                totalSelected,
                orderBy = sortKey,
            )
        }
    }

    override fun initState() {
        vb.run {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run {
                        // The tag is the sort key string set on each tab in initViews, so picking
                        // the second tab sorts by "min_transit_time".
                        sortKey = tab.tag as String
                    }
                    // Re-queries with the new sort key but keeps the current day filter.
                    viewModel.booking(
                        type = request!!.serviceMode,
                        container = request!!.containerType,
                        origin = request!!.fromPort,
                        destination = request!!.toPort,
                        totalSelected,
                        sortKey
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            backButton.clicks {
                // Sends a copy of the current selections; request code 100 is the one
                // onActivityResult matches.
                startActivityForResult(
                    Intent(this@ICRSearchListAct, ICRSelectFilterAct::class.java)
                        .putExtra("data", ArrayList(selections)),
                    100
                )
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as ICRBookingData
            // The detail screen gets the search request together with the tapped booking.
            startActivity(
                Intent(this, ICRDetailAct::class.java)
                    .putExtra("request", ICRDetailRequest(request!!, data))
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // A null result from take() is passed on to setNewInstance as null rather than an
            // empty list.
            bookingResultLive.observe(this@ICRSearchListAct) { event ->
                adapter.setNewInstance(event.take()?.toMutableList())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Checked first, so a cancelled filter screen leaves selections, totalSelected and the
            // list unchanged.
            resultCode != RESULT_OK -> Unit
            // selections returned by the filter screen
            requestCode == 100 -> {
                // Keeps the old selections when the result carries no list.
                selections = data?.getParcelableArrayListExtra<Select>("data")?.toList() ?: selections
                request?.let {
                    // Unchecking every day gives a sum of 0, which is still sent as the day
                    // filter.
                    totalSelected = selections.filter { it.checked }.sumOf { it.type }
                    viewModel.apply {
                        booking(
                            type = it.serviceMode,
                            container = it.containerType,
                            origin = it.fromPort,
                            destination = it.toPort,
                            totalSelected,
                            sortKey
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the tabs and their listener before super.onDestroy(), so tab callbacks cannot
        // query the view model during teardown. A screen that redirected never made its views.
        if (!isRedirecting()) vb.run {
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()
        }
        super.onDestroy()
    }

    override fun createBinding() = TabListBinding.inflate(layoutInflater)

    companion object {

        @JvmStatic
        fun start(context: Context, request: ICRSearchListRequest) {
            Intent(context, ICRSearchListAct::class.java)
                .putExtra("request", request)
                .run { context.startActivity(this) }
        }
    }

}
