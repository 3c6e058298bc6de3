package com.brarimex.glance.app.ui.custom.broker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.search.binding.CustomBrokerQuotationBinding
import app.search.binding.InflatedValueBinding
import app.ui.custom.broker.actions.DismissDialogAction
import app.ui.custom.broker.actions.StoragePermissionAction
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckQuoteInfoAct
import dagger.hilt.android.AndroidEntryPoint
import t.w.K0
import ui.widget.BottomListDialog

@AndroidEntryPoint
class CustomBrokerQuotationAct : Hilt_CustomBrokerQuotationAct() {
    private var request: CHBQuotationRequest? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun createBinding(): ViewBinding = CustomBrokerQuotationBinding.inflate(layoutInflater)

    override val viewModel: CustomBrokerViewModel by viewModels()

    override fun initData(bundle: Bundle?) {
        // Null when the "booking" extra is absent. Every later use goes through ?. so the screen
        // then stays empty and the surcharge click does nothing.
        request = intent.getParcelableExtra("booking")
    }

    override fun initViews() {
    }

    fun onSubjectAdditionalSurchargesClick(view: View) {
        // Starts nothing until a request has been received.
        request?.bookingData?.let {
            startActivity(Intent(this, TruckQuoteInfoAct::class.java).putExtra("request",
                    TruckQuoteInfoAct.Request(null, it)))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        request?.let { request ->
            (binding as CustomBrokerQuotationBinding).apply {
                textDirectView.text = getString(R.string.textDirect, request.direction)
                textPortView.text = getString(R.string.textPort, request.port.name)
                textCommodityView.text = getString(R.string.textCommodity, request.commodity.name)

                val bookingData = request.bookingData

                textValidDateView.text = getString(R.string.textValidDate, bookingData.validityDate)
                textContactView.text = getString(R.string.textContact, request.bookingData.contact)
                textEmailView.text = getString(R.string.textEmail, request.bookingData.email)

                textChbBasicPriceView.text = "${bookingData.unit} ${bookingData.basicPrice}"
                textChbTotalPriceView.text = "${bookingData.unit} ${bookingData.totalPrice}"

                // Cleared first so running this again does not stack a second VAT row.
                summaryLayout.removeAllViews()
                val vatInflatedBinding = InflatedValueBinding.inflate(layoutInflater)
                vatInflatedBinding.text1.text = StringBuilder().apply {
                    append("VAT(");append(bookingData.vat)
                    // Accepts the rate with or without its own percent sign, so "13" and "13%"
                    // both show "VAT(13%)".
                    if (!bookingData.vat.endsWith("%")) {
                        append('%')
                    }
                    append(')')
                }.toString()
                vatInflatedBinding.text2.text =
                    "${bookingData.unit} ${bookingData.totalPrice - bookingData.basicPrice}"
                summaryLayout.addView(vatInflatedBinding.root)

                // Cleared first so the charge rows are not duplicated when listeners are set up
                // again.
                childrenLayout.removeAllViews()
                bookingData.children.forEach { chbData ->
                    val chargesInflatedBinding = InflatedValueBinding.inflate(layoutInflater)
                    chargesInflatedBinding.text1.text = chbData.service + StringBuilder().apply {
                        // Leaves the builder empty, so a charge with no rate or with rate "0"
                        // shows only its service name.
                        if (chbData.vat.isEmpty() || chbData.vat == "0") return@apply
                        append('(');append(chbData.vat)
                        if (!chbData.vat.endsWith("%")) {
                            append('%')
                        }
                        append(')')
                    }.toString()
                    chargesInflatedBinding.text2.text = "${bookingData.unit} ${chbData.basicPrice}"
                    childrenLayout.addView(chargesInflatedBinding.root)
                }
            }
        }
    }

    override fun initState() {
        (binding as CustomBrokerQuotationBinding).saveLayout.root.K0 {
            val title = getString(R.string.chsDownLoad)
            val itemTexts = listOf(getString(R.string.save_as_picture), getString(R.string.send_by_email))
            val dialog = BottomListDialog.newInstance(title, itemTexts).apply {
                setOkAction(DismissDialogAction.instance)
                setItemAction(StoragePermissionAction(this@CustomBrokerQuotationAct))
            }
            // The tag identifies this dialog in the fragment manager.
            dialog.show(supportFragmentManager, "chb_save")
        }
    }
}
