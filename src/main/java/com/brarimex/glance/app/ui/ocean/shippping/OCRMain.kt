/*
 * Drives the ocean-freight search screen, where the user picks an origin, a destination, a
 * shipping line and a container type. The search button checks all four fields and opens
 * OCRSearchListAct with an OCRSearchRequest built from them. Origin and destination come back from
 * LocationSearchMain as activity results under request codes 100 and 101. Line and container type
 * come from two BottomListDialog pickers that are built on first use. Each field is stored in a
 * property and shown in a text view, and the setter helpers update both together. A list of
 * earlier requests comes from the view model's searchRequests, and a row in it can refill the form
 * and open that search again.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.StateHolder
import app.data.Carrier
import app.data.ContainerType
import app.data.TransportProduct
import app.ocean.ocr.callbacks.DismissDialogSecond
import app.ocean.ocr.callbacks.DismissDialogThird
import app.ocean.ocr.callbacks.OcrContainerTypeSelector
import app.ocean.ocr.callbacks.OcrBrandSelector
import app.ocean.ocr.callbacks.querySearchList
import app.search.binding.FragmentOcrMainBinding
import app.search.dao.SearchFeatureFlags
import app.text.clicks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.ui.search.LocationSearchMain
import com.brarimex.glance.app.ui.search.LocationSearchRequest
import dagger.hilt.android.AndroidEntryPoint
import ui.widget.BottomListDialog

@AndroidEntryPoint
class OCRMain: Hilt_OCRMain<OCRViewModel, FragmentOcrMainBinding>() {

    companion object {
        const val NO_INDEX  = 0

        /**
         * Opens the location picker with a request for the city-by-name query. The requestCode
         * passed here must match a branch in onActivityResult (100 for origin, 101 for
         * destination), or the chosen location is dropped.
         */
        fun startLocationSearch(act: OCRMain, requestCode: Int) {
            val hint = act.getString(R.string.search)
            val dbRequest =
                LocationSearchRequest("transportlocation/queryCityByLocationName", true, hint)
            val intent = Intent(act, LocationSearchMain::class.java)
            intent.putExtra("request", dbRequest)
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * Keeps the brand property and its label in step. A null brand clears both, and the
         * recent-search row uses this helper to refill the form.
         */
        fun setBrand(act: OCRMain, brand: Carrier?) {
            act.brand = brand
            act.vb.brandTextView.text = brand?.label
        }

        fun setContainerType(act: OCRMain, containerType: ContainerType?) {
            act.containerType = containerType
            act.vb.containerTypeTextView.text = containerType?.label
        }

    }
    /**
     * Origin and destination change only through setFromLocation and setToLocation, which also
     * update their text views.
     */
    private var fromLocation: SearchLocation? = null
    private var toLocation : SearchLocation? = null
    var brand: Carrier? = null
    var containerType: ContainerType? = null
    /**
     * Each picker is built on the first tap of its row and then reused, so it is created at most
     * once per activity instance.
     */
    var brandPicker: BottomListDialog? = null
    var containerTypePicker: BottomListDialog? = null

    /**
     * Created on first use and scoped to this activity's viewModelStore, so the same OCRViewModel
     * survives configuration changes.
     */
    override val viewModel: OCRViewModel by viewModels()
    private var recentSearchAdapter = OCRRecentSearchListAdapter()

    /**
     * Renders one earlier search per row: origin, destination, shipping line label and container
     * label, all read from the OCRSearchRequest.
     */
    class OCRRecentSearchListAdapter: BaseQuickAdapter<OCRSearchRequest, BaseViewHolder>(R.layout.cell_ocean_recentsearch_ocr) {
        override fun convert(holder: BaseViewHolder, item: OCRSearchRequest) {
            holder.setText(R.id.fromTextView, item.fromPort.locationName)
            holder.setText(R.id.toTextView, item.toPort.locationName)
            holder.setText(R.id.brandTextView, item.brand.label)
            holder.setText(R.id.containerTypeTextView, item.container.label)
        }
    }

    override fun createBinding(): FragmentOcrMainBinding {
        return FragmentOcrMainBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        vb.recyclerView.adapter = recentSearchAdapter
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Passing null clears both the stored origin and its text.
     */
    fun setFromLocation(item: SearchLocation?) {
        fromLocation = item
        vb.fromTextView.text = item?.locationName
    }

    fun setToLocation(item: SearchLocation?) {
        toLocation = item
        vb.toTextView.text = item?.locationName
    }

    /**
     * Results count only with RESULT_OK, so a cancelled picker leaves the field as it was. A
     * successful result that carries no intent yields null and clears the matching field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                100 -> {
                    setFromLocation(data?.getParcelableExtra("data"))
                }
                101 -> {
                    setToLocation( data?.getParcelableExtra("data"))
                }
            }
        }
    }

    /**
     * Reloads recent searches on every resume while the search flag is on. The list reaches the
     * adapter through searchRequests in observeViewModel.
     */
    override fun onResume() {
        super.onResume()
        if (SearchFeatureFlags.searchEnabled) {
            val vm = viewModel
            vm.launch {
                vm.querySearchList()
            }
        }
    }

    override fun initListeners() {
        // Turns on the flag that onResume checks before it loads recent searches.
        SearchFeatureFlags.searchEnabled = true
        // Remember the previous product, then switch to ocean transport
        StateHolder.cacheStore = StateHolder.mainStore
        StateHolder.mainStore = TransportProduct.PRODUCT_TRANSPORT_OCEAN
    }

    override fun initState() {
        vb.fromView.clicks {
            startLocationSearch(this, 100)
        }
        vb.toView.clicks {
            startLocationSearch(this, 101)
        }
        vb.brandView.clicks {
            // Builds the dialog once. Its items follow the order of Carrier.values(), and taps on
            // an item go to OcrBrandSelector together with this activity.
            if (brandPicker == null) {
                brandPicker = BottomListDialog.newInstance(getString(R.string.title_shipping_line), ArrayList(Carrier.values().map{ item -> item.label }))
                    .apply {
                        setOkAction(DismissDialogSecond)
                        setItemAction(OcrBrandSelector(this@OCRMain))
                    }
            }
            // Showing a fragment that is already added throws, so a second tap while the sheet is
            // open does nothing.
            if (brandPicker?.isAdded == false) {
                brandPicker?.show(supportFragmentManager, "ocr_brand")
            }
        }
        vb.containerTypeView.clicks {
            // Built the same way as the brand picker, listing ContainerType labels in declaration
            // order.
            if (containerTypePicker == null) {
                containerTypePicker = BottomListDialog.newInstance(getString(R.string.label_container_type), ArrayList(ContainerType.values().map{ it.label }))
                    .apply {
                        setOkAction(DismissDialogThird)
                        setItemAction(OcrContainerTypeSelector(this@OCRMain))
                    }
            }
            if (containerTypePicker?.isAdded == false) {
                containerTypePicker?.show(supportFragmentManager, "ocr_container_type")
            }
        }

        vb.btnSearch.clicks {
            val vm = viewModel
            // Checks the fields in a fixed order (origin, destination, container type, then brand)
            // and shows a toast only for the first one missing. For example, if origin and brand
            // are both empty, the user sees only the origin tip.
            val valid = if (fromLocation == null) {
                vm.postToast(vm.getString(R.string.tip_choose_origin))
                false
            } else if (toLocation == null) {
                vm.postToast(vm.getString(R.string.tip_choose_destination))
                false
            } else if (containerType == null) {
                vm.postToast(vm.getString(R.string.tip_remind_choose_type))
                false
             } else if (brand == null) {
                vm.postToast(vm.getString(R.string.tip_remind_choose_brand))
                false
            } else {
                true;
            }
            if (valid) {
                // The non-null assertions hold because valid is true only when all four fields
                // were non-null in the chain above.
                val request = OCRSearchRequest(fromLocation!!, toLocation!!, containerType!!, brand!!)
                val intent = Intent(this, OCRSearchListAct::class.java).putExtra("request", request)
                startActivity(intent)
            }
        }
        // The child view must be registered here, or the child click listener below never fires
        // for it.
        recentSearchAdapter.addChildClickViewIds(R.id.tvDelete)
        recentSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.tvDelete -> {
                    // Tapping this child refills all four form fields from the stored request and
                    // opens its results at once. A position with no item does nothing.
                    val request = adapter.getItemOrNull(position) as? OCRSearchRequest
                    request?.let {
                        setFromLocation(request.fromPort)
                        setToLocation(request.toPort)
                        setBrand(this, it.brand)
                        setContainerType(this, it.container)
                        OCRSearchListAct.start(this, request)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.searchRequests.observe(this, Observer {
            // When take() yields null the current list stays. Otherwise the adapter gets a new
            // mutable list as its data.
            val requests = it.take()
            if (requests != null) {
                                recentSearchAdapter.setNewInstance(requests.toMutableList())
            }
        })
    }
}
