/*
 * Screen where the user picks a direction, a port and a commodity, then asks for a customs
 * brokerage quotation. The port comes back from LocationSearchMain and the commodity from
 * CargoListAct, which opens when the view model posts productTypes. Both results arrive in
 * onActivityResult. Direction, port and commodity are mirrored into savedStateHandle under
 * "direction", "port" and "commodity", so they can be restored on recreation. Submit calls booking
 * with the three values, and the truckData event that follows opens CustomBrokerQuotationAct with
 * a CHBQuotationRequest.
 */
package com.brarimex.glance.app.ui.custom.broker

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import androidx.activity.viewModels
import app.data.TransportProduct
import app.di.StateHolder
import app.search.binding.FragmentCustomBrokerBinding
import app.text.clicks
import app.ui.custom.broker.actions.booking
import app.ui.custom.broker.actions.queryByProductType
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.ui.common.CargoListAct
import com.brarimex.glance.app.ui.search.LocationSearchMain
import com.brarimex.glance.app.ui.search.LocationSearchRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomBrokerMain : Hilt_CustomBrokerMain<CustomBrokerViewModel, FragmentCustomBrokerBinding>() {

    /**
     * Its savedStateHandle is the single store for every persisted selection on this screen.
     */
    override val viewModel: CustomBrokerViewModel by viewModels()

    /**
     * Holds the tag of a radio button in directionLayout, with "EXPORT" until restoreDirection or
     * the listener replaces it. It is sent as chbDirection to the port search, to
     * queryByProductType and as "direction" to booking.
     */
    private var direction: String = "EXPORT"
    private var selectedPort: SearchLocation? = null
    private var selectedCommodity: ProductType? = null

    override fun createBinding(): FragmentCustomBrokerBinding =
        FragmentCustomBrokerBinding.inflate(layoutInflater)

    override fun initViews() = restoreDirection()

    override fun initListeners() = setupListeners()

    override fun initState() = loadSavedSelections()

    /**
     * setCommodity and setPort change only the field and its label, and null clears the label.
     * They never write saved state, so callers that need it to persist write savedStateHandle
     * themselves.
     */
    fun setCommodity(data: ProductType?) {
        selectedCommodity = data
        vb.textSelectionCommodity.text = data?.name
    }

    fun setPort(data: SearchLocation?) {
        selectedPort = data
        vb.textSelectionPort.text = data?.locationName
    }

    private fun setupListeners() {
        vb.btnSelectionPort.clicks {
            // Asks the location search screen to POST to the port endpoint filtered by the current
            // direction; the pick returns under PORT_REQUEST_CODE.
            val request = LocationSearchRequest(
                "brarimexBookingLocation/getPortData",
                false,
                "Port",
                mutableMapOf("chbDirection" to direction, "method" to "POST"),
            )
            LocationSearchMain.start(this, PORT_REQUEST_CODE, request)
        }
        vb.btnSelectionCommodity.clicks {
            // Copies are taken before launching, so the query uses the direction in effect at the
            // click.
            val model = viewModel
            val direct = direction
            model.launch { model.queryByProductType(direct) }
        }
        vb.submitLayout.root.clicks {
            val model = viewModel
            val direct: String? = direction
            val port = selectedPort
            val commodity = selectedCommodity
            // Every selection is required before a quotation can be requested
            when {
                direct == null -> model.postToast(model.getString(R.string.error_select_direction))
                port == null -> model.postToast(model.getString(R.string.error_select_port))
                commodity == null -> model.postToast(model.getString(R.string.error_select_commodity))
                else -> {
                    // With direction "EXPORT", the chosen commodity's id becomes categoryId and
                    // the chosen port's id becomes portId.
                    val params = mapOf(
                        "direction" to direct,
                        "categoryId" to commodity.id,
                        "portId" to port.id,
                    )
                    model.launch { model.booking(params) }
                }
            }
        }
        // Any direction change drops both selections and their saved copies, because the port list
        // is filtered by chbDirection and the commodities are requested per direction; otherwise
        // loadSavedSelections would restore picks from the other direction. Restoring the radio
        // buttons on recreation (an unchecked one is reported too) is no change and keeps them.
        vb.directionLayout.setOnCheckedChangeListener { radioGroup, checkedId ->
            val checked = radioGroup.findViewById<RadioButton>(checkedId)
            // Returns early for a reported unchecked button, or for a tag equal to the current
            // direction, so re-checking the same button keeps the selections.
            if (checked?.isChecked == false || checked?.tag == direction) return@setOnCheckedChangeListener
            // A checked button without a tag leaves direction unchanged, yet the clearing below
            // still runs.
            checked?.tag?.let {
                direction = it.toString()
                viewModel.savedStateHandle["direction"] = direction
                setCommodity(null)
                setPort(null)
            }
            setPort(null)
            setCommodity(null)
            viewModel.savedStateHandle["port"] = null
            viewModel.savedStateHandle["commodity"] = null
        }
    }

    private fun loadSavedSelections() {
        // Remember the previously active product before switching to customs brokerage
        StateHolder.cacheStore = StateHolder.mainStore
        StateHolder.mainStore = TransportProduct.PRODUCT_TRANSPORT_CHB

        // A saved value is null on a first start, which leaves the label empty.
        selectedPort = viewModel.savedStateHandle["port"]
        setPort(selectedPort)

        selectedCommodity = viewModel.savedStateHandle["commodity"]
        setCommodity(selectedCommodity)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search keeps the previous selection and its saved copy.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PORT_REQUEST_CODE -> {
                val result = data?.getParcelableExtra<SearchLocation>("data")
                setPort(result)
                // Only a non-null pick is saved; a missing extra clears the field and label but
                // leaves the old saved port in place.
                selectedPort?.let {
                    vb.textSelectionPort.text = it.locationName
                    viewModel.savedStateHandle["port"] = selectedPort
                }
            }

            CARGO_REQUEST_CODE -> {
                val result = data?.getParcelableExtra<ProductType>("data")
                // Unlike the port, the commodity is saved even when the result is null, which
                // removes the saved copy.
                setCommodity(result)
                viewModel.savedStateHandle["commodity"] = selectedCommodity
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Opens the commodity list, titled with the commodity label, only when take() yields a
            // list.
            productTypes.observe(this@CustomBrokerMain) { event ->
                event.take()?.run {
                    CargoListAct.start(this@CustomBrokerMain, CargoListAct.ListRequest(this@CustomBrokerMain.getString(R.string.label_commodity), this))
                }
            }
            truckData.observe(this@CustomBrokerMain) { event ->
                event.take()?.run {
                    // Reads port and commodity as they are when the result arrives; submit only
                    // calls requestTruckCHB once both are set, and a direction switch made while
                    // waiting clears them, which drops this result.
                    val request = CHBQuotationRequest(direction, selectedPort ?: return@run, selectedCommodity ?: return@run, this)
                    // The request travels to the quotation screen as the "booking" extra.
                    startActivity(Intent(this@CustomBrokerMain, CustomBrokerQuotationAct::class.java).putExtra("booking", request))
                }
            }
        }
    }

    // Takes the direction from saved state, else the checked radio button, and clears the selections
    private fun restoreDirection() {
        // Needs a checked button with a tag; without one, direction stays at its current value
        // even if one was saved. A saved direction wins over the checked button, and only the
        // fields and labels are cleared, not the saved copies.
        vb.directionLayout.findViewById<RadioButton>(vb.directionLayout.checkedRadioButtonId)?.tag?.let {
            direction = viewModel.savedStateHandle["direction"] ?: it.toString()
            setCommodity(null)
            setPort(null)
        }
    }

    companion object {
        /**
         * These codes tell apart the two results handled in onActivityResult.
         */
        private const val PORT_REQUEST_CODE = 10001
        private const val CARGO_REQUEST_CODE = 1922
    }
}
