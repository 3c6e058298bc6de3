/*
 * Shows one intercontinental rail booking, read from an ICRDetailRequest passed in the "request"
 * intent extra. The activity finishes itself when that extra is absent. initData must run before
 * initListeners, because request is lateinit and is read there. initListeners fills the route,
 * schedule, contact and charge rows from request. initState wires the save button to a two-item
 * bottom dialog.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.icr.detail.actions.DismissDialog
import app.icr.detail.actions.RequestStoragePermission
import app.search.binding.RowPriceOverviewBoldBinding
import app.search.binding.FragmentIcrPriceDetailBinding
import app.text.clicks
import ui.widget.BottomListDialog
import com.brarimex.glance.app.R
import com.umeng.cconfig.UMRemoteConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * An activity which shows the details of ICR booking data.
 */
@AndroidEntryPoint
class ICRDetailAct : Hilt_ICRDetailAct<ICRViewModel, FragmentIcrPriceDetailBinding>() {

    /** Related data request needed for this activity creation. */
    lateinit var request: ICRDetailRequest

    public override val viewModel: ICRViewModel by viewModels()

    override fun isRedirecting(): Boolean {
        // The check is for the key only, so an extra stored under "request" with a null or
        // different type still passes here.
        val contained = intent.hasExtra("request")
        // The isFinishing guard avoids a second finish() when the activity is already closing; a
        // true result reports the redirect.
        if (!contained && !isFinishing) finish()
        return !contained
    }

    override fun initData(bundle: Bundle?) {
        // getParcelableExtra gives null for a wrong or null value, and the !! then throws a
        // NullPointerException.
        request = intent.getParcelableExtra<ICRDetailRequest>("request")!!
    }

    override fun createBinding() = FragmentIcrPriceDetailBinding.inflate(layoutInflater)

    override fun initViews() {
        val configValue = UMRemoteConfig.getInstance().getConfigValue("button_hide_by_scroll")
        // unless hiding on scroll is remotely enabled, drop the layout behavior so the save button stays visible
        if (configValue != null && !configValue.equals("true", ignoreCase = true)) {
            // A null config keeps the behavior; "TRUE" also keeps it because of the
            // case-insensitive compare, while "false" removes it.
            vb.saveLayout.root.apply {
                // The cast assumes the save layout's parent is a CoordinatorLayout and throws
                // ClassCastException otherwise.
                layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).also {
                    it.behavior = null
                }
            }
        }
    }

    /**
     * run returns its last expression, so the trailing Unit makes this override return Unit.
     */
    override fun initListeners() = vb.layout01.run {
        fromView.text = request.selection.fromPort.locationName
        toView.text = request.selection.toPort.locationName
        serviceModeView.text = request.selection.serviceMode.label
        containerTypeView.text = request.selection.containerType.label
        textGateWayView.text = request.data.gateWay
        textTransitTimeView.text = getString(
            R.string.icr_detail_transit_hint,
            request.data.minTransitTime,
            request.data.maxTransitTime
        )
        textFrequencyView.text = request.data.frequency
        textValidDateView.text = request.data.costValidityDate
        // A null bookingSales sets null text, which a TextView shows as empty.
        textContactView.text = request.data.bookingSales?.contact
        textEmailView.text = request.data.bookingSales?.email

        vb.layout02.run {
            // Clearing first keeps a repeated call from appending duplicate charge rows.
            topRow.removeAllViews()
            request.data.basicCharges.forEach { data ->
                topRow.addView(
                    RowPriceOverviewBoldBinding.inflate(LayoutInflater.from(this@ICRDetailAct)).run {
                        text1.text = data.name
                        // For example, amount 120 and currency USD render as "120 USD".
                        text2.text = "${data.amount} ${data.currency}"
                        root
                    }
                )
            }


            bottomRow.removeAllViews()
            // Children stack in insertion order, so origin charges appear above destination
            // charges.
            bottomRow.addView(
                ICRPriceOverviewNormalParentLayout(this@ICRDetailAct).apply {
                    showPriceOverview(
                        getString(R.string.origin_charge),
                        request.data.originCharges
                    )
                }
            )
            bottomRow.addView(
                ICRPriceOverviewNormalParentLayout(this@ICRDetailAct).apply {
                    showPriceOverview(
                        getString(R.string.destination_charges),
                        request.data.destinationCharges
                    )
                }
            )
            // total price
            textTotalPriceView.text = request.data.sumCurrencyCost
        }
        Unit
    }

    override fun initState() {
        vb.saveLayout.root.clicks {
            BottomListDialog.newInstance(
                getString(R.string.icr_detail_save_dialog_title),
                arrayListOf(
                    getString(R.string.save_as_picture),
                    getString(R.string.send_by_email)
                )
            ).also {
                it.setOkAction(DismissDialog)
                it.setItemAction(RequestStoragePermission(this))
                // The "icr_save" tag identifies this dialog in supportFragmentManager.
                it.show(supportFragmentManager, "icr_save")
            }
        }
    }
}
