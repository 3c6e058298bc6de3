/*
 * Shows the results of one search request passed in the intent, ordered by a key picked from two
 * tabs. The request is read once at start, and without it the screen shows a toast and closes.
 * Choosing a tab stores that tab's tag as the order key and asks OCRViewModel to search again. The
 * orders LiveData it observes then refills the list adapter. Tapping a row opens OCRDetailAct with
 * the request and the tapped result.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.binding.FragmentOcrQuotationBinding
import app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.OCRData

class OCRSearchListAct : Hilt_OCRSearchListAct<OCRViewModel, FragmentOcrQuotationBinding>() {
    private var searchRequest: OCRSearchRequest? = null

    /**
     * The default must equal the tag of the tab that initViews adds as selected, so the first
     * search matches the highlighted tab.
     */
    private var orderBy = "sum_price"

    override fun initData(bundle: Bundle?) {
        // Read under the same "request" key that start writes it under.
        searchRequest = intent.getParcelableExtra("request")

        if (searchRequest == null) {
            showToast("Data Error")
            finish()
        }
    }

    private val adapter = OCRResultAdapter()

    override fun initViews() {
        vb.recyclerView.adapter = adapter
        vb.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each tab's tag is the order-by key used for the search
        val sumPrice = vb.tabLayout.newTab()
            .setText(getString(R.string.tab_sum_price))
            .setTag("sum_price")

        val edt = vb.tabLayout.newTab()
            .setText(getString(R.string.tab_edt))
            .setTag("edt")

        vb.tabLayout.addTab(sumPrice, true)
        vb.tabLayout.addTab(edt)
    }

    override fun initListeners() {
        // When initData found no request, nothing runs, so the view model never receives a search
        // without one.
        searchRequest?.let {
            // The first search uses the default order key, because it is sent before any tab
            // selection has been handled.
            viewModel.submitOrderSearchRequest(it, orderBy)

            vb.fromView.text = it.fromPort.locationName
            vb.toView.text = it.toPort.locationName
            vb.containerTypeView.text = it.container.label
            vb.brandTextView.text = it.brand.label
        }
    }

    override fun initState() {
        adapter.setOnItemClickListener { adapter, _, position ->
            searchRequest?.let { request ->
                startActivity(
                    Intent(this, OCRDetailAct::class.java)
                        .putExtra("request", OCRDetailRequest(request, adapter.getItem(position) as OCRData))
                )
            }
        }

        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Every tab must carry a String tag, or this cast throws.
                    orderBy = tab.tag as String
                }
                searchRequest?.let {
                    viewModel.submitOrderSearchRequest(it, orderBy)
                }
            }

            // Reselecting the current tab runs no new search.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The list inside each event is copied into a mutable list for the adapter, and a null
        // from take is passed on as null.
        viewModel.orders.observe(this) { e ->
            adapter.setNewInstance(e.take()?.toMutableList())
        }
    }

    override val viewModel: OCRViewModel by viewModels()

    override fun createBinding() =
        FragmentOcrQuotationBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun start(context: Context, request: OCRSearchRequest) =
            context.startActivity(
                Intent(context, OCRSearchListAct::class.java)
                    .putExtra("request", request)
            )
    }

    class OCRResultAdapter :
        BaseQuickAdapter<OCRData, BaseViewHolder>(R.layout.item_ocr) {
        override fun convert(holder: BaseViewHolder, item: OCRData) {
            holder.setText(R.id.textProductId, item.charge.rateId)
            // For example, a totalBas of 1200 is shown as "BAS USD 1200".
            holder.setText(R.id.textDollarPrice, "BAS USD ${item.charge.totalBas}")
            holder.setText(R.id.textPort, context.getString(R.string.txt_port, item.detail.fromPort.siteName))
            holder.setText(R.id.textEdt, context.getString(R.string.txt_edt, item.detail.departure))
            holder.setText(R.id.textBookSales, context.getString(R.string.txt_book_sales, item.detail.title))
            // A missing transit time is shown as 0.
            holder.setText(R.id.textCounts, context.getString(R.string.txt_counts, item.detail.transitTime ?: 0))
        }
    }
}
