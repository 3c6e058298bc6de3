/*
 * Shows one ocean shipping quote passed in the intent extra "request", split into a route and
 * schedule card (layout01) and a charges card (layout02) that are filled by inflating one row view
 * per value. initData loads the request and closes the screen if it is missing; initViews and
 * initListeners read that field and return early when it is null. Two view model streams fill data
 * in later: bookingSales sets the contact fields, and ports replaces the location code on a DnD
 * import row, found by the tag that initViews gave it. The save button opens a bottom list dialog
 * with picture and email options.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.R
import com.umeng.cconfig.UMRemoteConfig
import app.search.binding.FragmentOcrPriceDetailBinding
import app.search.binding.RowPriceOverviewBoldBinding
import app.search.binding.RowPriceOverviewNormalBinding
import app.ocean.ocr.callbacks.DismissDialogFirst
import app.ocean.ocr.callbacks.StoragePermissionClick
import app.ocean.ocr.callbacks.queryByLocation
import app.ocean.ocr.callbacks.queryCityByLocationCode
import app.text.clicks
import app.util.showToast
import ui.widget.BottomListDialog
import app.cargo.base.util.DensityUtils

class OCRDetailAct : Hilt_OCRDetailAct<OCRViewModel, FragmentOcrPriceDetailBinding>() {

    public override val viewModel by viewModels<OCRViewModel>()

    override fun createBinding() = FragmentOcrPriceDetailBinding.inflate(layoutInflater)

    /**
     * Stays null until initData runs, and stays null if the extra is absent, which is why every
     * reader of it uses safe calls.
     */
    var request: OCRDetailRequest? = null

    override fun initData(bundle: Bundle?) {
        request = intent.getParcelableExtra("request")
        // finish() only schedules the close, so the other init methods may still run with a null
        // request and must keep their own null guards.
        if (request == null) {
            showToast("Data Error")
            finish()
        }
    }

    /**
     * Opens a bundled HTML asset in the shared web view activity with its title bar shown.
     */
    fun onAdditionalNotesDnDClick(view: View) {
        val title = getString(R.string.additions_and_dnd_fees_description)
        val intent = Intent(this, CargoWebViewActivity::class.java)
        intent.putExtra("url", "file:///android_asset/html/additions.html")
        intent.putExtra("title", title)
        intent.putExtra("titleBarEnable", true)
        startActivity(intent)
    }


    /**
     * Same web view launch as the DnD notes, but for a remote terms page.
     */
    fun onTeamsAndConditionsOfBrarimexSpotClick(view: View) {
        val title = getString(R.string.terms_and_conditions_of_spot)
        val intent = Intent(this, CargoWebViewActivity::class.java)
        intent.putExtra("url", "https://terms.shipping-line.example/terms-spot-booking")
        intent.putExtra("title", title)
        intent.putExtra("titleBarEnable", true)
        startActivity(intent)
    }

    override fun initViews() {
        // false: fixed display button, default is true
        UMRemoteConfig.getInstance().getConfigValue("button_hide_by_scroll")?.let {
            // Only an explicit "true", in any letter case, keeps the scroll-driven hiding; any
            // other value drops the CoordinatorLayout behavior. A null config value leaves the
            // layout untouched.
            if (!it.equals("true", ignoreCase = true)) {
                val params =
                    vb.saveLayout.root.layoutParams as CoordinatorLayout.LayoutParams
                params.behavior = null
                // Assigning the params back is what makes the view apply the changed behavior.
                vb.saveLayout.root.layoutParams = params
            }
        }

        // With no detail the method returns here, so the charges card is skipped as well.
        val data = request?.data?.detail ?: return
        vb.titleBar.setTitle(data.title)
        vb.layout01.fromView.text = StringBuilder().apply {
            append(data.fromPort.displayName).append('\n')
                .append(data.fromPort.siteName)
        }.toString()
        vb.layout01.toView.text = StringBuilder().apply {
            append(data.toPort.displayName).append('\n')
                .append(data.toPort.siteName)
        }.toString()
        vb.layout01.textDepartureView.text = data.departure
        vb.layout01.textArrivalView.text = data.arrival
        vb.layout01.containerTypeView.text = data.containerType
        vb.layout01.textTransitTimeView.text =
            getString(R.string.ocr_transit_times_PD, data.transitTime ?: 0)
        vb.layout01.textServiceNameView.text = data.serviceName
        vb.layout01.textVesselFlagView.text = data.vesselFlag
        // Containers are cleared before rows are added, so a second call does not duplicate rows.
        vb.layout01.deadlinesLayout.removeAllViews()
        data.deadlines?.forEach { deadline ->
            val v = LayoutInflater.from(this)
                .inflate(R.layout.layout_multi_line_text_item_view_text_align_center, null, false)
            // Fails loudly with the resource name when the item layout has no text1.
            val text1 = v.findViewById<TextView>(R.id.text1)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(R.id.text1)
                )
            // The item layout's root must be a LinearLayout, or this cast throws.
            val root = v as LinearLayout
            text1.text = StringBuilder().apply {
                append(deadline.name).append('\n')
                    .append(deadline.deadline)
            }.toString()
            vb.layout01.deadlinesLayout
                .addView(root)
        }

        val charges = request?.data?.charge ?: return
        vb.layout02.run {
            // The brand label falls back to "N/A" when the request has no brand.
            rateIdView.text = getString(R.string.rateId, charges.rateId)
            brandTextView.text = getString(
                R.string.charges_for_brand, request?.request?.brand?.label ?: "N/A"
            )

            rowOne.removeAllViews()
            // One bold row per basic charge; amount 1200 and currency "EUR" give "1200 EUR".
            charges.bc.forEach { basic ->
                val binding = RowPriceOverviewBoldBinding.inflate(LayoutInflater.from(this@OCRDetailAct))
                binding.text1.text = basic.name
                binding.text2.text = StringBuilder().apply {
                    append(basic.amount).append(' ').append(basic.currency)
                }.toString()
                this.rowOne.addView(binding.root)
            }

            rowFour.removeAllViews()
            // Origin charges are added before destination charges, each in its own parent layout.
            val originCharges = OCRPriceOverviewNormalParentLayout(this@OCRDetailAct)
            originCharges.bindPriceOverview(getString(R.string.origin_charge), charges.oc)
            this.rowFour.addView(originCharges)
            val destinationCharges = OCRPriceOverviewNormalParentLayout(this@OCRDetailAct)
            destinationCharges.bindPriceOverview(getString(R.string.destination_charges), charges.dc)
            this.rowFour.addView(destinationCharges)

            // The total is always labelled USD, whatever currencies the line items use.
            textTotalPriceView.text = StringBuilder().apply {
                append(charges.totalPrice).append(" USD")
            }.toString()

            this.dndListLayout.removeAllViews()
            // Each DnD block adds, in this order: its key/value rows, then import, container type,
            // start event and free days, then a per-diem heading with one row per tier.
            charges.dnds?.forEachIndexed { index, dnds ->
                val kvs = dnds.kvs
                kvs.forEach { entry ->
                    val binding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                    binding.text1.text = entry.key
                    binding.text2.text = entry.value
                    this.dndListLayout.addView(binding.root)
                }
                // Add import
                val importBinding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                importBinding.text1.text = getString(R.string.Import)
                val rkstCode = dnds.importLocation
                importBinding.text2.text = rkstCode ?: "<null>"
                // The index travels with the lookup so the ports observer can find this block's
                // import row.
                if (rkstCode != null) viewModel.launch { viewModel.queryCityByLocationCode(rkstCode, index) }
                // For index 1 the tag is "rskt1"; observeViewModel matches this exact string.
                importBinding.root.tag = "rskt${index}"
                this.dndListLayout.addView(importBinding.root)

                // Add container type
                val containerTypeBinding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                containerTypeBinding.text1.text = getString(R.string.container_type)
                containerTypeBinding.text2.text = dnds.containerType
                this.dndListLayout.addView(containerTypeBinding.root)
                // Add start event
                val startEventBinding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                startEventBinding.text1.text = getString(R.string.Start_Event)
                startEventBinding.text2.text = dnds.startEvent
                this.dndListLayout.addView(startEventBinding.root)
                // Add freetime grant days
                val freetimeBinding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                freetimeBinding.text1.text = getString(R.string.Freetime_Grant_Days)
                freetimeBinding.text2.text = dnds.freetimeGrantDays.toString()
                this.dndListLayout.addView(freetimeBinding.root)

                // Add Charge per diem after freetime
                val chargePerDiemBinding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                chargePerDiemBinding.text1.text = getString(R.string.Charge_per_diem_after_freetime)
                // Left empty so the row works as a heading for the tier rows that follow.
                chargePerDiemBinding.text2.text = ""
                this.dndListLayout.addView(chargePerDiemBinding.root)
                dnds.chargePerDiemAfterFreetime.forEach {
                    val binding2 = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                    // A null endDay means an open-ended tier; start 8 with no end passes "8" and
                    // "∞" to the day_day format.
                    binding2.text1.text = getString(R.string.day_day,
                        it.startDay.toString(),
                        it.endDay?.toString() ?: "\u221e"
                    )
                    // The currency comes before the amount here, as in "USD 50", the reverse of
                    // the basic charge rows.
                    binding2.text2.text = getString(R.string.charge_fee, it.currency + ' '+ it.charge)
                    this.dndListLayout.addView(binding2.root)
                }
                // Dividers go only between blocks: with 3 blocks, indices 0 and 1 each add one,
                // giving 2 half-dp lines.
                if (index < charges.dnds.size - 1) {
                    val badge = View(this@OCRDetailAct)
                    badge.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(this@OCRDetailAct, 0.5F)
                    )

                    this.dndListLayout.addView(badge)
                }
            }

            // penaltyFees
            this.rowThree.removeAllViews()
            // Each penalty fee adds a "Per <containerSizeType>" header row, then one row per
            // charge as "fee currency".
            charges.penaltyFees?.forEachIndexed { index, penaltyFee ->
                val binding = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                binding.text1.text = getString(R.string.Additional_Charges)
                binding.text2.text = StringBuilder().apply {
                    append("Per ")
                        .append(penaltyFee.containerSizeType)

                }.toString()
                this.rowThree.addView(binding.root)

                penaltyFee.charges.forEach { ch ->
                    val vp = RowPriceOverviewNormalBinding.inflate(layoutInflater)
                    vp.text1.text = ch.displayName
                    vp.text2.text = StringBuilder().apply {
                        append(ch.chargeFee).append(' ').append(penaltyFee.currency)
                    }.toString()
                    this.rowThree.addView(vp.root)
                }
                // Same between-blocks divider rule as the DnD list.
                if (index < charges.penaltyFees.size - 1) {
                    val badge = View(this@OCRDetailAct)
                    badge.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(this@OCRDetailAct, 0.5F)
                    )

                    this.rowThree.addView(badge)
                }
            }

            // The rollable flag picks one of two fixed messages.
            textRollableOption.text = if (charges.rollableOptionEnabled) {
                getString(R.string.may_be_rolled_considering_vgm)
            } else {
                getString(R.string.may_not_be_rolled)
            }
        }
    }

    override fun initListeners() {
        // Without the nested request no query is started.
        val spotRequest = request?.request ?: return
        // The location query runs only for the "maeu" brand code. Other brands never trigger
        // viewModel.queryByLocation.
        if (spotRequest.brand.code == "maeu") {
            viewModel.launch { viewModel.queryByLocation(spotRequest.fromPort.id) }
        }
    }

    override fun initState() {
        // The save button offers saving as a picture or sending by email
        vb.saveLayout.root.clicks {
            val title = getString(R.string.options)
            val content = arrayListOf(
                getString(R.string.save_as_picture),
                getString(R.string.send_by_email)
            )
            val bottomListDialog = BottomListDialog.newInstance(title, content)
            // The OK action dismisses the dialog; item clicks go to StoragePermissionClick, which
            // gets this activity.
            bottomListDialog.setOkAction(DismissDialogFirst)
            bottomListDialog.setItemAction(StoragePermissionClick(this))
            bottomListDialog.show(supportFragmentManager, "icr_save")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.bookingSales.observe(this) {
            // A null result from take() leaves the contact and email views unchanged.
            val data = it.take() ?: return@observe

            vb.layout01.apply {
                textContactView.text = data.contact
                textEmailView.text = data.email
            }
        }
        viewModel.ports.observe(this) {
            val port = it.take() ?: return@observe
            // The pair holds the block index first and the looked-up port second; with no port the
            // row keeps the raw location code.
            if (port.second == null) {
                return@observe
            }
            // The import row of each DnD block is tagged with its index
            val v = vb.layout02.dndListLayout.children
                .firstOrNull { child -> child.tag == "rskt${port.first}" }
                ?: return@observe
            val text2 = v.findViewById<TextView>(R.id.text2)

            // A port without a location name shows "<null>", the same placeholder used for a
            // missing code.
            text2.text = port.second?.locationName ?: "<null>"
        }
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
