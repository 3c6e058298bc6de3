/*
 * Renders each Select as one styled text item whose look follows its checked flag;
 * BaseQuickAdapter calls convert for each row.
 */
package app.icr.detail.actions

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.intercontinental.rail.Select

/**
 * Checked items get accent text on the checked background. Unchecked items get gray text on the
 * unchecked background.
 */
class SelectAdapter : BaseQuickAdapter<Select, BaseViewHolder>(R.layout.item_select) {
    override fun convert(holder: BaseViewHolder, item: Select) {
        val textView = holder.getView<TextView>(R.id.text)
        textView.text = item.desc
        // Both branches set the background and the color, because recycled views keep the previous
        // item's styling; setting only the checked state would let it carry over to unchecked
        // rows.
        if (item.checked) {
            textView.background = context.getDrawable(R.drawable.bg_select_checked)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            textView.background = context.getDrawable(R.drawable.bg_select_unchecked)
            textView.setTextColor(ContextCompat.getColor(context, R.color.labelGray))
        }
    }
}
