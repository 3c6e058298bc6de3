/*
 * Binds each ICRBookingData to one item_icr_booking row: BaseQuickAdapter calls convert for each
 * row, which fills four text views from formatted string resources.
 */
package app.icr.detail.actions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.ICRBookingData

class BookingAdapter : BaseQuickAdapter<ICRBookingData, BaseViewHolder>(R.layout.item_icr_booking) {
    override fun convert(holder: BaseViewHolder, item: ICRBookingData) {
        holder.setText(
            R.id.volume_text,
            context.getString(R.string.gateway, item.gateWay)
        )
        holder.setText(
            R.id.freight_rate_text,
            context.getString(R.string.number_days, item.minTransitTime, item.maxTransitTime)
        )
        holder.setText(
            R.id.validity_text,
            context.getString(R.string.frequency, item.frequency)
        )
        holder.setText(
            R.id.text,
            context.getString(R.string.bas_amount, "BAS", item.sumBASAndIHI?.currency, item.sumBASAndIHI?.amount)
        )
    }
}
