/*
 * Drives a map screen's POI search panel: a bottom sheet holding a keyword field and a paged
 * result list over a map. Construction reads the screen height, then hands this instance to
 * handler objects for results, list clicks, load-more, search open/close and keyword input, and
 * registers itself with the activity lifecycle. Sliding the sheet up lifts the map and collapsing
 * it hides the keyboard, but only while the activity is resumed. searchAround resets paging and
 * selection, then asks the view model for page 1 around a location, using the shared keyword.
 */
package com.brarimex.glance.app.ui.poi

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.binding.FragmentMapPoiSearchBinding
import app.text.clicks
import app.text.watch
import app.ui.injection.poi.EditorActionHandler
import app.ui.injection.poi.KeywordTextWatcher
import app.ui.injection.poi.PeekHeightUpdater
import app.ui.injection.poi.PoiItemClickListener
import app.ui.injection.poi.PoiLoadMoreListener
import app.ui.injection.poi.PoiResultCallback
import app.ui.injection.poi.SearchCloseHandler
import app.ui.injection.poi.SearchOpenHandler
import app.ui.injection.poi.SearchStateHandler
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarimex.glance.app.R

/**
 * Properties declared below init (page, loadedPage, selectedPoi, centerMarker, searchCenter) are
 * assigned only after init finishes, so a handler called synchronously during init would see page
 * 0 and null fields.
 */
@Suppress("LeakingThis")
class PoiBottomSheetUi(val activity: PoiSearchAct,
                       val viewModel: PoiSearchViewModel,
                       val binding: FragmentMapPoiSearchBinding) : LifecycleObserver {
    val sheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(binding.bottomSheetLayout)
    var screenHeight = 0
    var translationRange = 0f
    var keyword = ""
    val adapter = PoiSearchListAdapter()

    /**
     * Attached in onResume and removed in onPause.
     */
    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // The keyboard is hidden only when the keyword field holds focus.
                if (binding.keywordsView.isFocused)
                    (binding.keywordsView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(binding.keywordsView.windowToken, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // With the default settings, slideOffset runs from 0 when collapsed to 1 when
            // expanded, and is negative below collapsed. Only offsets from 0 up move the map, by
            // up to 12% of the screen height. For example, with a 2000px screen the range is 240,
            // so an offset of 0.5 moves the map up 120px.
            val translation = translationRange * slideOffset
            if (translation >= 0) {
                binding.mapView.translationY = -translation
            }
        }
    }

    init {
        val metrics: DisplayMetrics = DisplayMetrics()
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        translationRange = screenHeight * 0.12f
        viewModel.poiResult.observe(activity, PoiResultCallback(this))
        // Posted, so it runs on the UI thread after this constructor returns rather than during
        // it.
        binding.bottomSheetLayout.post(PeekHeightUpdater(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(PoiItemClickListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(PoiLoadMoreListener(this))
        binding.searchLabelLayout.clicks(action = SearchOpenHandler(this))
        binding.btnCancel.clicks(action = SearchCloseHandler(this))
        binding.keywordsView.clicks(action = SearchStateHandler(this))
        binding.keywordsView.watch(KeywordTextWatcher(this))
        binding.keywordsView.setOnEditorActionListener(EditorActionHandler(this))
        // If the activity is already resumed, Lifecycle replays ON_RESUME here, so onResume
        // attaches the sheet callback at once.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Both counters start at 1, and searchAround sets both back to 1.
     */
    var page = 1
    var loadedPage = 1
    var selectedPoi: PoiItem? = null
    var centerMarker: Marker? = null
    var searchCenter: LatLng? = null

    class PoiSearchListAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_search), LoadMoreModule {
        /**
         * Row index whose image is shown; -1 means no row is selected.
         */
        var selectedPosition: Int = -1

        override fun convert(holder: BaseViewHolder, item: PoiItem) {
            item.apply {
                holder.setText(R.id.text, title)
                holder.setText(R.id.text1, snippet)
                // distance label shown before the address, if known
                val distanceText = when {
                    // For example, -1 gives no label, 100 or 80 give "<100m", 450 gives "450m" and
                    // 1234 gives "1.23km". The km format uses the default locale, so the decimal
                    // mark may be a comma.
                    distance == -1 -> null
                    distance <= 100 -> "<100m"
                    distance < 1000 -> "${distance}m"
                    else -> String.format("%.2fkm", distance / 1000f)
                }
                // When there is no label, the plain snippet is set again, so a recycled row never
                // keeps an older distance prefix.
                distanceText?.let {
                    holder.setText(R.id.text1, "$it | $snippet")
                } ?: holder.setText(R.id.text1, snippet)
                // setGone hides the image on every row except the selected one.
                holder.setGone(R.id.image, selectedPosition != holder.adapterPosition)
            }
        }
    }

    /**
     * Starts a fresh search from page 1 around the given location, which may be null.
     */
    fun searchAround(location: LatLng?) {
        page = 1
        loadedPage = 1
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        // The old index is saved before clearing so that row can be redrawn with its image hidden.
        val lastSelected = adapter.selectedPosition
        adapter.selectedPosition = -1
        if (lastSelected != -1) {
            adapter.notifyItemChanged(lastSelected)
        }
        if (adapter.selectedPosition != -1) {
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        centerMarker?.isVisible = false
        activity.setMarkerVisible(true)
        // Stored as the current search center.
        searchCenter = location
        binding.progressView.visibility = View.VISIBLE
        // Uses the current keyword, which may be the empty default.
        viewModel.search(keyword, page, null, location)
    }

    /**
     * Paired with onResume so the callback is registered at most once at a time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sheetBehavior.removeBottomSheetCallback(sheetCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        sheetBehavior.addBottomSheetCallback(sheetCallback)
    }

}
