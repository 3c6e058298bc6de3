/*
 * Drives a rail route search screen where the user picks a service mode, a container size, an
 * origin and a destination, then opens a result list for that combination. Origin and destination
 * come from a location search screen started for a result with request codes 100 and 101, and
 * onActivityResult routes each answer through the matching setter. The pickers enforce an order: a
 * service mode before the origin, and an origin before the destination, because the destination
 * lookup is filtered by the origin's id and the mode's location types. Recent searches arrive
 * through the view model's live data, are refreshed on every resume while the booking flag is on,
 * and can be replayed from their row button.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.ContainerSize
import app.data.RouteType
import app.data.TransportProduct
import app.di.StateHolder
import app.icr.detail.actions.DismissDialogAlt
import app.icr.detail.actions.DismissDialogOther
import app.icr.detail.actions.SelectContainerSize
import app.icr.detail.actions.SelectServiceMode
import app.icr.detail.actions.querySearchList
import app.search.binding.FragmentIcrMainBinding
import app.search.dao.SearchFeatureFlags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.ui.search.LocationSearchMain
import com.brarimex.glance.app.ui.search.LocationSearchRequest
import app.util.showToast
import app.text.clicks
import ui.widget.BottomListDialog

class ICRMain : Hilt_ICRMain<ICRViewModel, FragmentIcrMainBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The view model comes from this activity's own ViewModelStore and default factory, and is
     * created on first access of viewModel.
     */
    private val viewModelDelegate = ViewModelLazy(
        ICRViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    override val viewModel: ICRViewModel get() = viewModelDelegate.value

    override fun createBinding() = FragmentIcrMainBinding.inflate(layoutInflater)

    /**
     * Null means the user has not chosen a value yet; the search button relies on validateInput
     * before it asserts non-null.
     */
    var containerType: ContainerSize? = null

    var serviceMode: RouteType? = null

    private var fromLocation: SearchLocation? = null

    private var toLocation: SearchLocation? = null

    val recentAdapter = ICRRecentSearchListAdapter()

    /**
     * Each setter updates the field and its label together so they never diverge; passing null
     * clears both the selection and the shown text.
     */
    fun setFromLocation(location: SearchLocation?) {
        this.fromLocation = location
        vb.fromTextView.text = this.fromLocation?.locationName
    }

    fun setToLocation(location: SearchLocation?) {
        this.toLocation = location
        vb.toTextView.text = this.toLocation?.locationName
    }

    fun updateServiceMode(i: RouteType?) {
        this.serviceMode = i
        vb.serviceModeTextView.text = serviceMode?.label
    }

    fun updateContainerType(b: ContainerSize?) {
        this.containerType = b
        vb.containerTypeTextView.text = containerType?.label
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission is unwrapped with take(); a null result leaves the list untouched,
        // otherwise a mutable copy replaces the adapter's data.
        viewModel.searchListResultLive.observe(this) {
            it.take()?.run {
                recentAdapter.setNewInstance(this.toMutableList())
            }
        }
    }

    override fun initViews() {
        vb.recyclerView.adapter = recentAdapter
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initState() {

        vb.fromView.clicks {
            // Without a service mode the origin lookup is blocked, since the destination request
            // later needs the mode's location types.
            if (serviceMode == null) {
                showToast(getString(R.string.check_service_mode))
            } else {
                // FROM 地点
                val request = LocationSearchRequest(
                    "transportlocation/queryCityByLocationName",
                    true, "Search"
                )
                val intent = Intent(this@ICRMain, LocationSearchMain::class.java)
                intent.putExtra("request", request)
                // Code 100 is matched in onActivityResult to fill the origin.
                startActivityForResult(intent, 100)
            }
        }


        vb.toView.clicks {
            if (serviceMode == null) {
                showToast(getString(R.string.check_service_mode))
            } else if (fromLocation == null) {
                showToast(getString(R.string.check_from))
            } else {
                // TO 地点
                val request = LocationSearchRequest(
                    "transporticr/queryLocationByFromLocationId",
                    false, "Port"
                ).apply {
                    // These non-null assertions hold because this branch is reached only after
                    // both serviceMode and fromLocation were checked above.
                    extra["fromLocationId"] = fromLocation!!.id
                    extra["fromLocationType"] = serviceMode!!.fromLocation
                    extra["toLocationType"] = serviceMode!!.toLocation
                }
                val intent = Intent(this@ICRMain, LocationSearchMain::class.java)
                intent.putExtra("request", request)
                // Code 101 is matched in onActivityResult to fill the destination.
                startActivityForResult(intent, 101)
            }
        }


        vb.serviceModeView.clicks {
            BottomListDialog
                .newInstance(
                    title = getString(R.string.icr_service_mode),
                    items = ArrayList(RouteType.values().map {
                        // Items follow RouteType's declaration order, so position n in the dialog
                        // is the constant with ordinal n, and each of the four ordinals gets its
                        // own label.
                        when (it.ordinal) {
                            0 -> getString(R.string.dtd)
                            1 -> getString(R.string.dtp)
                            2 -> getString(R.string.ptp)
                            3 -> getString(R.string.ptd)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    })
                ).apply {
                    setOkAction(DismissDialogOther)
                    setItemAction(SelectServiceMode(this@ICRMain))
                }
                .show(supportFragmentManager, "icr_service_mode")
        }

        vb.containerTypeView.clicks {
            BottomListDialog
                .newInstance(
                    title = getString(R.string.icr_booking_container_type),
                    items = ArrayList(ContainerSize.values().map {
                        it.label
                    })
                )
                .apply {
                    setOkAction(DismissDialogAlt)
                    setItemAction(SelectContainerSize(this@ICRMain))
                }
                .show(supportFragmentManager, "icr_service_mode")
        }


        // 查看运价
        vb.btnSearch.clicks {

            // The non-null assertions below assume that validateInput returns false whenever any
            // of the four arguments is null.
            if (!viewModel.validateInput(
                    serviceMode,
                    containerType,
                    fromLocation,
                    toLocation
                )
            ) {
                return@clicks
            }

            ICRSearchListAct.start(
                this, ICRSearchListRequest(
                    serviceMode!!,
                    containerType!!,
                    fromLocation!!,
                    toLocation!!
                )
            )
        }

        // The button id must be registered as a child click view, or the listener below never
        // fires for it.
        recentAdapter.addChildClickViewIds(R.id.btn)
        recentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn -> {
                    (adapter.getItemOrNull(position) as? ICRSearchListRequest)?.let {
                        this.setFromLocation(it.fromPort)
                        this.setToLocation(it.toPort)
                        this.updateServiceMode(it.serviceMode)
                        this.updateContainerType(it.containerType)
                        // The four fields are restored before navigating, so the replayed search
                        // is already shown when the user comes back.
                        ICRSearchListAct.start(this, it)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The query runs on every resume, including a return from the location picker or the
        // result list, so the recent list stays current while the flag is set.
        if (SearchFeatureFlags.bookingEnabled) {
            viewModel.launch { querySearchList(viewModel) }
        }
    }

    override fun initListeners() {
        // This flag gates the recent search query made in onResume.
        SearchFeatureFlags.bookingEnabled = true
        // The outgoing product is saved before mainStore is overwritten.
        StateHolder.cacheStore = StateHolder.mainStore
        StateHolder.mainStore = TransportProduct.PRODUCT_TRANSPORT_ICR
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the previous location in place. With RESULT_OK but no intent,
        // the setter gets null and clears that location.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // FROM
                100 -> {
                    setFromLocation(data?.getParcelableExtra("data"))
                }
                //TO
                101 -> {
                    setToLocation(data?.getParcelableExtra("data"))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Binds each saved request to four text views: origin and destination names, service mode
     * label and container label.
     */
    class ICRRecentSearchListAdapter : BaseQuickAdapter<ICRSearchListRequest, BaseViewHolder>(
        R.layout.icr_search_list_item
    ) {
        override fun convert(holder: BaseViewHolder, item: ICRSearchListRequest) {
            holder.run {
                setText(R.id.fromTextView, item.fromPort.locationName)
                setText(R.id.toTextView, item.toPort.locationName)
                setText(R.id.serviceModeTextView, item.serviceMode.label)
                setText(R.id.containerTypeTextView, item.containerType.label)
            }
        }
    }

}
