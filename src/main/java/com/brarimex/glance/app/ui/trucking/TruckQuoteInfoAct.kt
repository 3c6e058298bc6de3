/*
 * Shows one quote, taken from either a TruckQuote or a TruckCHBData. The display has a surcharge
 * table in a RecyclerView and a footer row of summary values. The quote arrives as a parcelled
 * Request extra. initState copies the quote's surcharge list into SurchargeAdapter and its
 * service, base price, VAT, total price, validity date and unit into the footer's TextViews by
 * child index.
 */
package com.brarimex.glance.app.ui.trucking

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.TruckCHBData
import com.brarimex.glance.app.data.TruckQuote
import com.brarimex.glance.app.data.TruckSurcharge
import app.search.binding.FragmentTruckQuoteBasicInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TruckQuoteInfoAct : Hilt_TruckQuoteInfoAct<TruckingViewModel, FragmentTruckQuoteBasicInfoBinding>() {

    /**
     * Either quote may be null. When both are null, initState fills in neither the table nor the
     * footer.
     */
    private lateinit var request: Request

    override val viewModel: TruckingViewModel by viewModels()

    private val surchargeAdapter = SurchargeAdapter()


    override fun initData(savedInstanceState: Bundle?) {
        request = intent.getParcelableExtra("request")!!
    }

    override fun createBinding(): FragmentTruckQuoteBasicInfoBinding =
        FragmentTruckQuoteBasicInfoBinding.inflate(layoutInflater)

    /**
     * Returns true and closes the screen when the request extra is missing; checking isFinishing
     * first prevents a second finish call.
     */
    override fun isRedirecting(): Boolean {
        val present = intent.hasExtra("request")
        if (!present && !isFinishing) finish()
        return !present
    }

    override fun initViews() {
        vb.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TruckQuoteInfoAct)
            adapter = surchargeAdapter
        }
    }

    override fun initState() {
        val truck = request.truckData
        // Footer children are addressed by position. The footer layout must therefore keep at
        // least six TextViews in this order: service, base price, VAT, total, validity, unit.
        if (truck != null) {
            // The VAT text gets a percent sign only when it lacks one, so "15" shows as "15%"
            // while "15%" stays unchanged.
            surchargeAdapter.setNewInstance(truck.surchargeResultList.toMutableList())

            (vb.footerRow.getChildAt(0) as TextView).text = truck.service
            (vb.footerRow.getChildAt(1) as TextView).text = truck.basicPrice.toString()
            (vb.footerRow.getChildAt(2) as TextView).text = truck.vat + if (truck.vat.contains("%") == false) "%" else ""
            (vb.footerRow.getChildAt(3) as TextView).text = truck.totalPrice.toString()
            (vb.footerRow.getChildAt(4) as TextView).text = truck.validityDate
            (vb.footerRow.getChildAt(5) as TextView).text = truck.unit

        }
        // Runs after the truck block. When both quotes are present, the CHB surcharges and footer
        // values replace the truck ones.
        val chb = request.chbData
        if (chb != null) {
            surchargeAdapter.setNewInstance(chb.surchargeResultList.toMutableList())

            (vb.footerRow.getChildAt(0) as TextView).text = chb.service
            (vb.footerRow.getChildAt(1) as TextView).text = chb.basicPrice.toString()
            (vb.footerRow.getChildAt(2) as TextView).text = chb.vat + if (chb.vat.contains("%") == false) "%" else ""
            (vb.footerRow.getChildAt(3) as TextView).text = chb.totalPrice.toString()
            (vb.footerRow.getChildAt(4) as TextView).text = chb.validityDate
            (vb.footerRow.getChildAt(5) as TextView).text = chb.unit
        }
    }

    override fun initListeners() {

    }

    /**
     * Each surcharge row fills four TextViews in the R.id.row group by index: name, charge base,
     * tariff and remarks.
     */
    class SurchargeAdapter : BaseQuickAdapter<TruckSurcharge, BaseViewHolder>(R.layout.item_truck_surcharge) {
        override fun convert(holder: BaseViewHolder, item: TruckSurcharge) {
            holder.getView<ViewGroup>(R.id.row).apply {
                (getChildAt(0) as TextView).text = item.surchargeName
                (getChildAt(1) as TextView).text = item.chargeBase
                (getChildAt(2) as TextView).text = item.tariff
                (getChildAt(3) as TextView).text = item.remarks
            }
            // Hides the divider on the last row only. With three items, position 2 satisfies 2 >=
            // 3 - 1 and loses its divider, while positions 0 and 1 keep theirs.
            holder.setGone(R.id.divider, holder.adapterPosition >= itemCount - 1)
        }
    }


    /**
     * Both quotes are nullable, so each one is parcelled behind an int flag, 1 for present and 0
     * for null, followed by the quote's own record.
     */
    data class Request(val truckData: TruckQuote?, val chbData: TruckCHBData?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (truckData != null) {
                dest.writeInt(1)
                truckData.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            if (chbData != null) {
                dest.writeInt(1)
                chbData.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Request> = object : Parcelable.Creator<Request> {
                // Reads the flags in the order writeToParcel wrote them, truck first and CHB
                // second. Swapping the order would feed one quote's data to the other quote's
                // CREATOR.
                override fun createFromParcel(src: Parcel): Request = Request(
                    if (src.readInt() != 0) TruckQuote.CREATOR.createFromParcel(src) as TruckQuote else null,
                    if (src.readInt() != 0) TruckCHBData.CREATOR.createFromParcel(src) as TruckCHBData else null
                )

                override fun newArray(size: Int): Array<Request?> = arrayOfNulls(size)
            }
        }
    }


}
