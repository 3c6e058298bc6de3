/*
 * Shows the weekday choices passed in the "data" extra as a three-column grid and lets the user
 * toggle each one. Taps flip the checked flag on the Select objects themselves, and confirming
 * sends the adapter's list back under "data" with RESULT_OK. Leaving any other way gives the
 * caller no OK result, so its selections stay as they were.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.cargo.base.CargoViewModel
import app.cargo.base.DefaultViewModel
import app.cargo.base.ViewModelFactory
import app.cargo.base.util.DensityUtils
import ui.widget.SolidRectDrawable
import app.icr.detail.actions.SelectAdapter
import app.search.binding.ConstraintListBinding
import app.text.clicks
import com.brarimex.cargo.core.CargoViewBindingActivity

class ICRSelectFilterAct : CargoViewBindingActivity<CargoViewModel, ConstraintListBinding>() {

    /**
     * Backed by DefaultViewModel from ViewModelFactory, which this screen calls no further.
     */
    override val viewModel: CargoViewModel by viewModels<DefaultViewModel> { ViewModelFactory() }
    private val adapter = SelectAdapter()

    /**
     * Null when the caller sent no "data" list.
     */
    private var selectedItems: ArrayList<Select>? = null

    override fun initData(savedInstanceState: Bundle?) {
        selectedItems = intent.getParcelableArrayListExtra("data")
    }

    override fun initViews() {
        vb.recyclerView.run {
            adapter = this@ICRSelectFilterAct.adapter
            // Three cells per row.
            layoutManager = GridLayoutManager(this@ICRSelectFilterAct, 3)
            addItemDecoration(
                DividerItemDecoration(this@ICRSelectFilterAct, DividerItemDecoration.HORIZONTAL).apply {
                    // The divider is 10 dp, converted to pixels for this screen's density.
                    setDrawable(SolidRectDrawable(0, DensityUtils.dp2px(this@ICRSelectFilterAct, 10f).toFloat(), 0f))
                }
            )
        }
    }

    override fun initListeners() {
        // The adapter holds the received list itself, so the toggles below change those same
        // objects.
        adapter.setNewInstance(selectedItems)
    }

    override fun initState() {
        // toggles the tapped item
        adapter.setOnItemClickListener { adapter, _, position ->
            val select = adapter.getItem(position) as Select
            // The change lives only in the adapter's data until confirm sends it back.
            select.checked = !select.checked
            adapter.notifyItemChanged(position)
        }
        vb.summaryPanel.confirmView.clicks {
            // Copies the adapter's current list, with every toggle applied, into an ArrayList for
            // the result extra.
            setResult(RESULT_OK, Intent().putExtra("data", ArrayList(adapter.data)))
            finish()
        }
    }

    override fun createBinding() = ConstraintListBinding.inflate(layoutInflater)

}
