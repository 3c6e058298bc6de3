/*
 * Shows a list of truck ports the user can pick from, and returns the tapped port to the caller.
 * The list comes from one of two places. If the launch request carries ports, they are shown
 * directly. Otherwise the view model's portList supplies them after a latitude/longitude lookup,
 * and that result also sets streetCode. A click puts the chosen port and the current streetCode
 * into the result intent and closes the screen.
 */
package com.brarimex.glance.app.ui.trucking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.TruckPort
import app.search.binding.FragmentTruckLocationListBinding
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TruckLocationListAct : Hilt_TruckLocationListAct<TruckingViewModel, FragmentTruckLocationListBinding>() {

    private lateinit var request: TruckLocationListRequest

    /**
     * Set only from a portList result, so it stays null when the ports were passed in the request.
     */
    private var streetCode: LatLngStreetCode? = null

    override val viewModel: TruckingViewModel by viewModels()

    private val adapter = LocationListAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws when the extra is absent; isRedirecting reports that case.
        request = intent.getParcelableExtra("request")!!
    }

    override fun createBinding(): FragmentTruckLocationListBinding =
        FragmentTruckLocationListBinding.inflate(layoutInflater)

    override fun isRedirecting(): Boolean {
        val present = intent.hasExtra("request")
        // Checking isFinishing first avoids calling finish again on an activity that is already
        // closing.
        if (!present && !isFinishing) finish()
        return !present
    }

    override fun initViews() {
        vb.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TruckLocationListAct)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the
            // activity's field needs the qualified this.
            adapter = this@TruckLocationListAct.adapter
        }
    }

    override fun initState() {
        val req = request
        // Ports in the request take priority over coordinates. With neither ports nor two
        // non-empty coordinates, no lookup starts and the list stays empty.
        if (req.ports != null) {
            adapter.setNewInstance(req.ports.toMutableList())
        } else {
            val lat = req.latitude
            if (!lat.isNullOrEmpty()) {
                val lng = req.longitude
                if (!lng.isNullOrEmpty()) {
                    viewModel.fetchPortsByLatLng(req.direct, LatLngReq(lat, lng))
                }
            }
        }
    }

    override fun initListeners() {
        adapter.setOnItemClickListener { _, _, position ->
            val port = adapter.getItemOrNull(position)
            // getItemOrNull gives null for a position outside the list, so the port extra can be
            // null.
            setResult(Activity.RESULT_OK, Intent().putExtra("port", port).putExtra("streetCode", streetCode))
            finish()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.portList.observe(this) {
            // When take() gives null, nothing changes; a null port list in the pair leaves the
            // adapter with an empty list.
            it.take()?.let { pair ->
                streetCode = pair.first
                adapter.setNewInstance(pair.second?.toMutableList())
            }
        }
    }


    class LocationListAdapter : BaseQuickAdapter<TruckPort, BaseViewHolder>(R.layout.item_truck_location) {
        override fun convert(holder: BaseViewHolder, item: TruckPort) {
            holder.setText(R.id.text, item.name)
        }
    }

}
