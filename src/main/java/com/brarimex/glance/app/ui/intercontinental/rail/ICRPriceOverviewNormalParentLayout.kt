/*
 * Provides a vertical layout with a title and a row container, filled from the inflated price
 * overview layout. Each call to showPriceOverview sets the title and rebuilds the rows from
 * scratch, one row per cost showing its unit and its amount with currency.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.search.binding.LayoutPriceOverviewNormalParentBinding
import app.search.binding.RowPriceOverviewNormalBinding
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.Cost

class ICRPriceOverviewNormalParentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout.
     */
    private val viewBinding: LayoutPriceOverviewNormalParentBinding =
        LayoutPriceOverviewNormalParentBinding.bind(
            View.inflate(context, R.layout.layout_price_overview_normal_parent, this)
        )

    val vb: LayoutPriceOverviewNormalParentBinding
        get() = viewBinding

    fun showPriceOverview(title: String, costs: List<Cost>) {
        viewBinding.title.text = title
        // Old rows are removed first, so repeated calls replace the list rather than add to it.
        viewBinding.row.removeAllViews()
        for (it in costs) {
            RowPriceOverviewNormalBinding.inflate(LayoutInflater.from(context)).run {
                // Only the exact unit "Per Doc" gets a leading asterisk and shows as "*Per Doc";
                // any other unit is shown unchanged.
                text1.text = if (it.costUnit == "Per Doc") "*${it.costUnit}" else it.costUnit
                // Amount and currency are joined by a single space: an amount of 120 in USD shows
                // as "120 USD".
                text2.text = buildString {
                    append(it.amount)
                    append(' ')
                    append(it.currency)
                }

                viewBinding.row.addView(this.root)
            }
        }
    }
}
