/*
 * Collects the four inputs of a trucking quote (pickup location, port, container type and
 * commodity) plus an export or import direction, then asks the view model for a quote and opens
 * the detail screen with it. Picker screens return through onActivityResult under request codes,
 * and view model LiveData events deliver containers, ports, commodities and the quote. Direction,
 * ports, streetCode, selectedPort, container and commodity are shared screen state. A direction
 * switch clears most of it. initViews must inflate footerView before anything calls setCommodity.
 */
package com.brarimex.glance.app.ui.trucking

import android.content.Intent
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.widget.SolidRectDrawable
import app.text.clicks
import app.util.showToast
import app.cargo.base.util.toPx
import com.brarimex.glance.app.R
import app.di.StateHolder
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import app.search.binding.FragmentTruckingBinding
import app.search.binding.LayoutTruckingMainFooterBinding
import app.data.TransportProduct
import com.brarimex.glance.app.ui.common.CargoListAct
import com.brarimex.glance.app.ui.poi.PoiSearchAct
import app.trucking.dialog.LocationEnabledCheck
import app.trucking.dialog.LocationPermissionRationale
import app.trucking.dialog.LocationRationaleReference
import app.trucking.dialog.LocationServiceDialog
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.constructLocationPermissionRequest

class TruckingMain : Hilt_TruckingMain<TruckingViewModel, FragmentTruckingBinding>() {

    override val viewModel: TruckingViewModel by viewModels()
    /**
     * Holds the commodity row shown below the container grid. It is inflated in initViews, and
     * setCommodity writes to it, so setCommodity must not run earlier.
     */
    lateinit var footerView: LayoutTruckingMainFooterBinding

    val containerAdapter = ContainerTypeAdapter()
    /**
     * Stays "EXPORT" unless a checked radio button's tag replaces it. It is passed to the
     * commodity list, the location list, POI search and the quote.
     */
    var direction = "EXPORT"

    /**
     * Null until a portList event or a receipt pick (1222/1223) fills it. The delivery click
     * refuses a null or empty list.
     */
    var ports: List<TruckPort>? = null
    var selectedPort: TruckPort? = null
    /**
     * Three paths can set this: a portList event, a receipt pick, and the 1224 delivery result.
     * The last one to arrive wins.
     */
    var streetCode: LatLngStreetCode? = null
    var selectedPoi: PoiItem? = null
    private var commodity: ProductType? = null
    var container: TruckContainer? = null

    override fun createBinding() = FragmentTruckingBinding.inflate(layoutInflater)

    override fun initViews() {
        vb.containerLayout.layoutManager = GridLayoutManager(this, 2)
        footerView = LayoutTruckingMainFooterBinding.inflate(layoutInflater)

        containerAdapter.setFooterView(footerView.root)
        vb.containerLayout.adapter = containerAdapter

        // Transparent dividers used as spacing between columns and rows
        val horizontalSpace = 19f.toPx()
        val verticalSpace = 12f.toPx()
        // A zero spacing adds no decoration. DividerItemDecoration reads the drawable's intrinsic
        // width for HORIZONTAL and its intrinsic height for VERTICAL, so each drawable sets only
        // one size.
        if (horizontalSpace != 0f) {
            val decoration = DividerItemDecoration(vb.containerLayout.context, DividerItemDecoration.HORIZONTAL)
            decoration.setDrawable(SolidRectDrawable(0, horizontalSpace, 0f))
            vb.containerLayout.addItemDecoration(decoration)
        }
        if (verticalSpace != 0f) {
            val decoration = DividerItemDecoration(vb.containerLayout.context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(SolidRectDrawable(0, 0f, verticalSpace))
            vb.containerLayout.addItemDecoration(decoration)
        }

        val typeView = vb.directionLayout.findViewById<RadioButton>(
            vb.directionLayout.checkedRadioButtonId
        )

        // With no button checked, checkedRadioButtonId is -1 and findViewById returns null, so
        // direction keeps its default. setCommodity here is safe because footerView was inflated
        // above.
        typeView?.tag?.let {
            direction = it.toString()
            setCommodity(null)
        }
    }

    override fun initListeners() {
        // Remember the previously active product before switching to trucking
        StateHolder.cacheStore = StateHolder.mainStore
        StateHolder.mainStore = TransportProduct.PRODUCT_TRANSPORT_TRUCK
        // The container list comes back through the truckList observer.
        viewModel.loadContainers()
    }

    override fun initState() {
        containerAdapter.setOnItemClickListener { _, _, position ->
            containerAdapter.selectedPosition = position
            // A full refresh re-runs convert on every row, which also clears the highlight on the
            // previously selected item. getItemOrNull leaves container null for an out-of-range
            // position.
            containerAdapter.notifyDataSetChanged()
            container = containerAdapter.getItemOrNull(position)
        }

        vb.textReceiptView.clicks {
            // The map opens only when the location service is on; otherwise a dialog offers its
            // settings (request 1225).
            requestPermission(LocationEnabledCheck(this, LocationServiceDialog(this)))
        }
        vb.textDeliveryView.clicks {
            when {
                // This check reads the receipt text, not streetCode. After a direction switch the
                // text stays set while ports is null, so the tap shows not_port_support.
                vb.textReceiptView.text.isNullOrEmpty() -> showToast(getString(R.string.please_choose_factory_first))
                ports.isNullOrEmpty() -> showToast(getString(R.string.not_port_support))
                else -> {
                    // The chosen port or street code comes back under request 1224.
                    val request = TruckLocationListRequest(direction, ports = ports)
                    val intent = Intent(this, TruckLocationListAct::class.java).putExtra("request", request)
                    startActivityForResult(intent, 1224)
                }
            }
        }
        vb.submitLayout.root.clicks {
            // quoteTrucking needs all four inputs, so a missing one is asked for instead.
            when {
                streetCode == null -> showToast(getString(R.string.please_choose_factory_first))
                selectedPort == null -> showToast(getString(R.string.error_select_port))
                container == null -> showToast(getString(R.string.please_select_container))
                commodity == null -> showToast(getString(R.string.error_select_commodity))
                else -> viewModel.quote(
                    direction,
                    container,
                    selectedPort,
                    streetCode,
                    commodity
                )
            }
        }
        footerView.textCommodityView.clicks {
            viewModel.commodityList(direction)
        }
        // This clears the commodity (only when the button has a tag), ports, streetCode and the
        // delivery. It keeps the receipt POI and the container. Submit then asks for the factory
        // again, because streetCode is null.
        vb.directionLayout.setOnCheckedChangeListener { group, id ->
            group.findViewById<RadioButton>(id)?.tag?.let {
                direction = it.toString()
                setCommodity(null)
            }
            ports = null
            streetCode = null
            setDelivery(null)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.truckList.observe(this) { ev ->
            ev.take()?.let { containerAdapter.setNewInstance(it.toMutableList()) }
        }
        viewModel.portList.observe(this) { ev ->
            ev.take()?.let {
                // The old delivery port is cleared before the new pair lands, since it may not
                // belong to the new port list.
                setDelivery(null)
                streetCode = it.first
                ports = it.second
            }
        }
        viewModel.productTypes.observe(this) { ev ->
            ev.take()?.let { CargoListAct.start(this, CargoListAct.ListRequest(getString(R.string.label_commodity), it)) }
        }
        viewModel.quote.observe(this) { ev ->
            ev.take()?.let {
                // Requires container, selectedPort and streetCode to be set when a quote arrives; a
                // direction switch made while waiting clears them, which drops this quote.
                val request = TruckDetailRequest(it, container ?: return@let, selectedPort ?: return@let, streetCode ?: return@let)
                val intent = Intent(this, TruckDetailAct::class.java).putExtra("request", request)
                startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers return early, so earlier selections stay unchanged. The
        // location settings screen (1225) reports no result, so it is let through.
        if (resultCode != RESULT_OK && requestCode != 1225) return
        when (requestCode) {
            // Both codes carry a POI result. A missing POI returns before anything else changes,
            // so the previous delivery, streetCode and ports stay. Otherwise streetCode and ports
            // are replaced from the extras and become null if those are absent.
            1222, 1223 -> {
                data?.getParcelableExtra<PoiItem>("data")?.let {
                    setReceipt(it)
                }?: run {
                    showToast(getString(R.string.please_choose_location))
                    return
                }
                setDelivery(null)
                streetCode = data?.getParcelableExtra("streetCode")
                ports = data?.getParcelableArrayListExtra("portList")
            }
            1224 -> {
                val port = data?.getParcelableExtra<TruckPort>("port")
                val streetOrPort = data?.getParcelableExtra<LatLngStreetCode>("streetCode")
                // Either extra is enough. A street code here overrides the one taken from the
                // receipt pick.
                if (port == null && streetOrPort == null) {
                    showToast(getString(R.string.please_choose_location))
                    return
                }
                port?.let { setDelivery(it) }
                streetOrPort?.let { streetCode = it }
            }
            1225 -> {
                // POI search opens whether or not the service was turned on in settings. Its
                // result returns under 1222.
                val intent = Intent(this, PoiSearchAct::class.java)
                intent.putExtra("direct", direction)
                startActivityForResult(intent, 1222)
            }
            1922 -> {
                // A missing extra clears the commodity.
                setCommodity(data?.getParcelableExtra("data"))
            }
        }
    }

    private fun requestPermission(block: () -> Unit) {
        // The rationale explains the request before the system prompt. block runs only once
        // permission is granted.
        constructLocationPermissionRequest(
            LocationPermission.FINE,
            LocationPermission.COARSE,
            onShowRationale = LocationRationaleReference(LocationPermissionRationale(this)),
            requiresPermission = block
        ).launch()
    }

    /**
     * The setters keep each field and its displayed text in step, and null blanks the text.
     * Assigning the fields directly would leave stale text on screen.
     */
    fun setCommodity(type: ProductType?) {
        commodity = type
        footerView.textCommodityView.text = type?.name
    }

    fun setReceipt(item: PoiItem?) {
        selectedPoi = item
        vb.textReceiptView.text = selectedPoi?.title
    }

    fun setDelivery(port: TruckPort?) {
        selectedPort = port
        vb.textDeliveryView.text = selectedPort?.name
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    class ContainerTypeAdapter :
        BaseQuickAdapter<TruckContainer, BaseViewHolder>(R.layout.item_container) {
        /**
         * -1 means no selection, so every row is drawn unselected.
         */
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: TruckContainer) {
            // Both branches set the color, image and background, because recycled holders would
            // otherwise keep the selected look.
            if (holder.adapterPosition == selectedPosition) {
                holder.setTextColorRes(R.id.text, R.color.colorPrimary)
                holder.setImageResource(R.id.image, R.drawable.check)
                holder.itemView.setBackgroundResource(R.drawable.shape_tab_selector)
            } else {
                holder.setImageResource(R.id.image, R.drawable.uncheck)
                holder.setTextColorRes(R.id.text, R.color.brownish_grey)
                holder.itemView.setBackgroundResource(R.drawable.border_grey)
            }
            holder.setText(R.id.text, item.name)
        }
    }

}
