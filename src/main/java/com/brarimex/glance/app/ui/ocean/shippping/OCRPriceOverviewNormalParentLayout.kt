/*
 * Shows a titled block of cost rows. The view inflates its own layout, and each call to
 * bindPriceOverview rebuilds one row per Cost.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.search.binding.LayoutPriceOverviewNormalParentBinding
import app.search.binding.RowPriceOverviewNormalBinding
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.Cost

class OCRPriceOverviewNormalParentLayout @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttrs: Int = 0): LinearLayout(context, attrs, defStyleAttrs) {
    /**
     * Inflating with this as the root attaches the layout to the view itself, and bind then finds
     * the title and row views in it.
     */
    private val binding = LayoutPriceOverviewNormalParentBinding.bind(LinearLayout.inflate(context, R.layout.layout_price_overview_normal_parent, this))
    val vb: LayoutPriceOverviewNormalParentBinding
        get() {
            return binding
        }

    fun bindPriceOverview(title: String, costs: List<Cost>) {
        binding.title.text = title
        // Clearing first keeps repeated binds from stacking rows. An empty costs list leaves only
        // the title.
        binding.row.removeAllViews()
        costs.forEach {cost ->
            val sub = RowPriceOverviewNormalBinding.inflate(LayoutInflater.from(context))
            sub.text1.text = cost.name
            // Amount and currency are joined by one space, so 120 and USD show as "120 USD".
            sub.text2.text = "${cost.amount} ${cost.currency}"
            binding.row.addView(sub.root)
        }
    }
}
