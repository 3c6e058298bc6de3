/*
 * Shows one trucking quote passed in the "request" Intent extra: isRedirecting finishes the
 * activity when the extra is absent, initData reads it into `request`, and initState fills prices,
 * VAT, validity, an optional CHB block and optional contact rows. Views are found by hand in
 * createBinding rather than by a generated inflate call. Each dynamic section is cleared before
 * InflatedValueBinding rows are added, so running initState again does not duplicate rows.
 * initState, the two click handlers and nothing else read `request`, so all of them need initData
 * to have run first. The click handlers open TruckQuoteInfoAct for either the main quote or its
 * CHB data, and the save button opens a bottom list dialog.
 */
package com.brarimex.glance.app.ui.trucking

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.search.binding.ContainerBinding
import app.search.binding.DetailBinding
import app.search.binding.InflatedValueBinding
import app.trucking.dialog.DismissListener
import app.trucking.dialog.StoragePermissionClick
import com.brarimex.cargo.core.uix.UISimpleTitleBar
import com.brarimex.glance.app.R
import com.umeng.cconfig.UMRemoteConfig
import app.text.clicks
import dagger.hilt.android.AndroidEntryPoint
import ui.widget.BottomListDialog

/**
 * Hilt generates the Hilt_TruckDetailAct superclass from this annotation, and the activity extends
 * it instead of the usual base type.
 */
@AndroidEntryPoint
class TruckDetailAct : Hilt_TruckDetailAct<TruckingViewModel, DetailBinding>() {

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }

    /**
     * The viewModels delegate creates the view model lazily on first access, scoped to this
     * activity, so it survives configuration changes.
     */
    public override val viewModel by viewModels<TruckingViewModel>()

    /**
     * Returns true, meaning the screen cannot be shown, when the "request" extra is missing; in
     * that case it also calls finish() unless the activity is already finishing, so finish() is
     * not called twice.
     */
    override fun isRedirecting(): Boolean {
        val hasExtra = intent.hasExtra("request")
        if (!hasExtra && !isFinishing) {
            finish()
        }
        return !hasExtra
    }

    /**
     * Stays unset until initData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: TruckDetailRequest
    override fun initData(savedInstanceState: Bundle?) {
        // Throws NullPointerException when the extra is absent, so this relies on
        // isRedirecting() having returned false first.
        request = intent.getParcelableExtra("request")!!
    }

    /**
     * A null remote value returns early and so does any case-insensitive "true" such as "TRUE";
     * only other values, for example "false", reach the code that drops the save button's
     * CoordinatorLayout behavior.
     */
    override fun initViews() {
        // Any configured value other than "true" keeps the save button pinned while scrolling
        val configValue = UMRemoteConfig.getInstance().getConfigValue("button_hide_by_scroll") ?: return
        if ("true".equals(configValue, true)) return
        vb.saveLayout.root.let {
            // The cast throws ClassCastException if the save layout's parent is not a
            // CoordinatorLayout, and reassigning layoutParams makes the view apply the cleared
            // behavior.
            val lp = (it.layoutParams as CoordinatorLayout.LayoutParams)
            lp.behavior = null
            vb.saveLayout.root.layoutParams = lp
        }
    }

    /**
     * Inflates without a parent and looks each view up in order; the first lookup that returns
     * null leaves the run block, and the exception then names that view's resource ID, which the
     * last find call recorded in `id`.
     */
    override fun createBinding(): DetailBinding {
        val root = layoutInflater.inflate(R.layout.act_truck_detail, null, false)
        // ID of the view looked up last, reported when it is missing
        var id = 0
        fun <T : View> find(viewId: Int): T? {
            id = viewId
            return root.findViewById(viewId)
        }
        // `return@run` only exits this block and falls through to the throw, while the `return`
        // inside returns the finished binding from createBinding.
        run {
            val chbDataLayout = find<LinearLayout>(2131296390) ?: return@run
            val extraTruckLayout = find<LinearLayout>(2131296466) ?: return@run
            val imageView1 = find<ImageView>(2131296495) ?: return@run
            val imageView2 = find<ImageView>(2131296496) ?: return@run
            val imageView3 = find<ImageView>(2131296498) ?: return@run
            val lineView = find<ImageView>(R.id.line1) ?: return@run
            val contentLayout = find<ConstraintLayout>(2131296612) ?: return@run
            val saveLayoutRoot = find<FrameLayout>(R.id.saveLayout) ?: return@run
            val saveLayout = ContainerBinding(saveLayoutRoot, saveLayoutRoot)
            val scrollView = find<NestedScrollView>(R.id.scrollView) ?: return@run
            val additionalSurchargesLayout = find<LinearLayout>(2131296728) ?: return@run
            val textBasicPriceView = find<TextView>(2131296730) ?: return@run
            val chbAdditionalSurchargesDetailLayout = find<LinearLayout>(2131296731) ?: return@run
            val textChbBasicPriceView = find<TextView>(2131296732) ?: return@run
            val chbAdditionalSurchargesTotalLayout = find<LinearLayout>(2131296733) ?: return@run
            val chbAdditionalSurchargesLayout = find<LinearLayout>(2131296734) ?: return@run
            val textChbTotalPriceView = find<TextView>(2131296735) ?: return@run
            val textContainerView = find<TextView>(2131296738) ?: return@run
            val textDeliveryView = find<TextView>(2131296739) ?: return@run
            val additionalSurchargesTotalLayout = find<LinearLayout>(2131296743) ?: return@run
            val textReceiptView = find<TextView>(2131296749) ?: return@run
            val textTotalPriceView = find<TextView>(2131296754) ?: return@run
            val titleBar = find<UISimpleTitleBar>(2131296767) ?: return@run
            // The root cast throws ClassCastException if the layout's top view is not a
            // CoordinatorLayout.
            return DetailBinding(
                root as CoordinatorLayout,
                chbDataLayout, extraTruckLayout, imageView1, imageView2, imageView3,
                lineView, contentLayout, saveLayout, scrollView, additionalSurchargesLayout,
                textBasicPriceView, chbAdditionalSurchargesDetailLayout, textChbBasicPriceView,
                chbAdditionalSurchargesTotalLayout, chbAdditionalSurchargesLayout,
                textChbTotalPriceView, textContainerView, textDeliveryView,
                additionalSurchargesTotalLayout, textReceiptView, textTotalPriceView, titleBar
            )
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCHBSubjectAdditionalSurchargesClick(view: View) {
        // Puts the CHB data in the second slot of TruckQuoteInfoAct.Request and null in the first;
        // the handler below does the reverse for the main quote.
        val chbQuote = request.data.chbData
        startActivity(
            Intent(this, TruckQuoteInfoAct::class.java)
                .putExtra("request", TruckQuoteInfoAct.Request(null, chbQuote))
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubjectAdditionalSurchargesClick(view: View) {
        val q = request.data
        startActivity(
            Intent(this, TruckQuoteInfoAct::class.java)
                .putExtra("request", TruckQuoteInfoAct.Request(q, null))
        )
    }

    override fun initState() {
        vb.textReceiptView.text = request.streetCode.fullName
        vb.textDeliveryView.text = request.port.name
        vb.textContainerView.text = request.container.name
        // Prices are shown as unit then amount, for example "USD 100".
        vb.textBasicPriceView.text = "${request.data.unit} ${request.data.basicPrice}"
        vb.textTotalPriceView.text = "${request.data.unit} ${request.data.totalPrice}"

        // Cleared first so that a repeated initState replaces the row instead of adding a second
        // one.
        vb.additionalSurchargesLayout.removeAllViews()
        InflatedValueBinding.inflate(layoutInflater).apply {
            // Appends "%" only when missing: vat "13" shows "VAT(13%)", and "13%" also shows
            // "VAT(13%)".
            text1.text = "VAT(${request.data.vat}${if (request.data.vat.endsWith("%")) "" else "%"})"
            // The surcharge is derived, not stored: total 120 minus basic 100 shows "USD 20".
            text2.text = "${request.data.unit} ${request.data.totalPrice - request.data.basicPrice}"
            vb.additionalSurchargesLayout.addView(root)
        }

        vb.additionalSurchargesTotalLayout.removeAllViews()
        InflatedValueBinding.inflate(layoutInflater).apply {
            // The validity date fills the left column and the right column is left blank.
            text1.text = request.data.validityDate
            text2.text = ""
            vb.additionalSurchargesTotalLayout.addView(root)
        }

        // A null chbData hides the whole CHB section through the run branch below.
        request.data.chbData?.also { chbData ->
            vb.chbDataLayout.isVisible = true

            vb.textChbBasicPriceView.text = "${chbData.unit} ${chbData.basicPrice}"
            vb.textChbTotalPriceView.text = "${chbData.unit} ${chbData.totalPrice}"

            vb.chbAdditionalSurchargesLayout.removeAllViews()
            InflatedValueBinding.inflate(layoutInflater).apply {
                text1.text = "VAT(${chbData.vat}${if (chbData.vat.endsWith("%")) "" else "%"})"
                text2.text = "${chbData.unit} ${chbData.totalPrice - chbData.basicPrice}"
                vb.chbAdditionalSurchargesLayout.addView(root)
            }

            vb.chbAdditionalSurchargesDetailLayout.removeAllViews()
            chbData.children.forEach {
                InflatedValueBinding.inflate(layoutInflater).apply {
                    // A vat of "" or "0" adds no suffix; "5" becomes "(5%)", so a service "X"
                    // reads "X(5%)".
                    val vat = if (it.vat.isEmpty() || it.vat == "0") "" else "(${it.vat}${if (it.vat.endsWith("%")) "" else "%"})"
                    text1.text = "${it.service}${vat}"
                    // Child rows use the parent CHB unit because the child's own unit is not read.
                    text2.text = "${chbData.unit} ${it.basicPrice}"
                    vb.chbAdditionalSurchargesDetailLayout.addView(root)
                }
            }

            vb.chbAdditionalSurchargesTotalLayout.removeAllViews()
            InflatedValueBinding.inflate(layoutInflater).apply {
                text1.text = chbData.validityDate
                text2.text = ""
                vb.chbAdditionalSurchargesTotalLayout.addView(root)
            }
        } ?: run {
            vb.chbDataLayout.isVisible = false
        }

        // The section shows when either field is non-empty, with one row for each non-empty field,
        // contact first and then email.
        if (request.data.contact.isNotEmpty() || request.data.email.isNotEmpty()) {
            vb.extraTruckLayout.isVisible = true

            vb.extraTruckLayout.removeAllViews()
            request.data.contact.takeIf { it.isNotEmpty() }?.also {
                InflatedValueBinding.inflate(layoutInflater).apply {
                    text1.text = getString(R.string.freight_details_freight_forwarder)
                    text2.text = it
                    vb.extraTruckLayout.addView(root)
                }
            }
            request.data.email.takeIf { it.isNotEmpty() }?.also {
                InflatedValueBinding.inflate(layoutInflater).apply {
                    text1.text = getString(R.string.freight_details_email)
                    text2.text = it
                    vb.extraTruckLayout.addView(root)
                }
            }
        } else {
            vb.extraTruckLayout.isVisible = false
        }
    }

    /**
     * The save button opens a list dialog with two item labels; the item action receives this
     * activity, and "truck_save" is the fragment tag.
     */
    override fun initListeners() {
        vb.saveLayout.root.clicks {
            BottomListDialog.newInstance(
                this@TruckDetailAct.getString(R.string.freight_details_save),
                arrayListOf(getString(R.string.save_as_picture), getString(R.string.send_by_email))
            ).apply {
                setOkAction(DismissListener)
                setItemAction(StoragePermissionClick(this@TruckDetailAct))
                show(this@TruckDetailAct.supportFragmentManager, "truck_save")
            }
        }
    }
}
