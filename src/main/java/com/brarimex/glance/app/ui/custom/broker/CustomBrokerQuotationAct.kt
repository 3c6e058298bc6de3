/*
 * Shows a customs-broker quotation that arrives by intent. initData reads the request.
 * initListeners fills the header texts, a VAT summary row and one row per child charge from the
 * request's booking data. initState wires the save button to a bottom dialog. Everything shown
 * depends on request having been set first.
 */
package com.brarimex.glance.app.ui.custom.broker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.search.binding.CustomBrokerQuotationBinding
import app.search.binding.InflatedValueBinding
import app.text.clicks
import app.ui.custom.broker.actions.DismissDialogAction
import app.ui.custom.broker.actions.StoragePermissionAction
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckQuoteInfoAct
import dagger.hilt.android.AndroidEntryPoint
import ui.widget.BottomListDialog

@AndroidEntryPoint
class CustomBrokerQuotationAct : Hilt_CustomBrokerQuotationAct<CustomBrokerViewModel, CustomBrokerQuotationBinding>() {
    /**
     * Null until initData reads the "booking" extra. If that extra is absent it stays null, and
     * then the surcharge click handler and initListeners do nothing.
     */
    var request: CHBQuotationRequest? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun createBinding(): CustomBrokerQuotationBinding = CustomBrokerQuotationBinding.inflate(layoutInflater)

    public override val viewModel: CustomBrokerViewModel by viewModels()

    override fun initData(bundle: Bundle?) {
        request = intent.getParcelableExtra("booking")
    }

    override fun initViews() {
    }

    /**
     * Opens TruckQuoteInfoAct under the "request" extra, passing the booking data wrapped in a
     * Request whose first argument is null. Nothing happens when request is null.
     */
    fun onSubjectAdditionalSurchargesClick(view: View) {
        request?.bookingData?.let {
            startActivity(Intent(this, TruckQuoteInfoAct::class.java).putExtra("request",
                    TruckQuoteInfoAct.Request(null, it)))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        request?.let { request ->
            vb.apply {
                textDirectView.text = getString(R.string.textDirect, request.direct)
                textPortView.text = getString(R.string.textPort, request.port.locationName)
                textCommodityView.text = getString(R.string.textCommodity, request.commodity.name)

                val bookingData = request.bookingData

                textValidDateView.text = getString(R.string.textValidDate, bookingData.validityDate)
                textContactView.text = getString(R.string.textContact, request.bookingData.contact)
                textEmailView.text = getString(R.string.textEmail, request.bookingData.email)

                textChbBasicPriceView.text = "${bookingData.unit} ${bookingData.basicPrice}"
                textChbTotalPriceView.text = "${bookingData.unit} ${bookingData.totalPrice}"

                // Cleared before adding so that running this again doesn't stack duplicate summary
                // rows.
                summaryLayout.removeAllViews()
                val vatInflatedBinding = InflatedValueBinding.inflate(layoutInflater)
                // Appends % only when it is missing, so a vat of "15" and a vat of "15%" both give
                // "VAT(15%)".
                vatInflatedBinding.text1.text = StringBuilder().apply {
                    append("VAT(");append(bookingData.vat)
                    if (!bookingData.vat.endsWith("%")) {
                        append('%')
                    }
                    append(')')
                }.toString()
                // The VAT amount is the difference of the two prices; for example, a total of 115
                // and a basic price of 100 in USD show "USD 15".
                vatInflatedBinding.text2.text =
                    "${bookingData.unit} ${bookingData.totalPrice - bookingData.basicPrice}"
                summaryLayout.addView(vatInflatedBinding.root)

                // Cleared for the same reason as summaryLayout, so each child charge appears once.
                childrenLayout.removeAllViews()
                bookingData.children.forEach { chbData ->
                    val chargesInflatedBinding = InflatedValueBinding.inflate(layoutInflater)
                    // return@apply leaves the builder empty when vat is empty or "0", so only the
                    // service name shows. A vat of "5" on service X gives "X(5%)".
                    chargesInflatedBinding.text1.text = chbData.service + StringBuilder().apply {
                        if (chbData.vat.isEmpty() || chbData.vat == "0") return@apply
                        append('(');append(chbData.vat)
                        if (!chbData.vat.endsWith("%")) {
                            append('%')
                        }
                        append(')')
                    }.toString()
                    // Child rows use the parent booking's unit with each charge's own basic price.
                    chargesInflatedBinding.text2.text = "${bookingData.unit} ${chbData.basicPrice}"
                    childrenLayout.addView(chargesInflatedBinding.root)
                }
            }
        }
    }

    override fun initState() {
        // The save button opens a two-item bottom list. OK dismisses it, and picking an item is
        // handled by StoragePermissionAction bound to this activity.
        vb.saveLayout.root.clicks {
            val title = getString(R.string.freight_details_save)
            val itemTexts = arrayListOf(getString(R.string.save_as_picture), getString(R.string.send_by_email))
            val dialog = BottomListDialog.newInstance(title, itemTexts).apply {
                setOkAction(DismissDialogAction)
                setItemAction(StoragePermissionAction(this@CustomBrokerQuotationAct))
            }
            dialog.show(supportFragmentManager, "chb_save")
        }
    }
}
