/*
 * Shows a location picker that either filters results by a typed keyword or loads one list
 * straight away, depending on the LocationSearchRequest it is started with. The request is read in
 * initData, and the later hooks read the lateinit field, so they assume it is already set. Each
 * edit writes the keyword into the request's extra map and passes the whole map to the view model.
 * Results from the view model replace the adapter's list. Tapping a row returns that location to
 * the caller with RESULT_OK and closes the screen. The keyboard opens on start when searching, and
 * closes when the list is dragged or the screen stops.
 */
package com.brarimex.glance.app.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.SearchLocation
import app.search.binding.FragmentLocationSearchBinding
import app.text.watch
import dagger.hilt.android.AndroidEntryPoint
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class LocationSearchMain : Hilt_LocationSearchMain<LocationSearchViewModel, FragmentLocationSearchBinding>() {

    /**
     * Reading this before initData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var request: LocationSearchRequest

    override val viewModel by viewModels<LocationSearchViewModel>()

    /**
     * Holds the rows currently shown; each new result list replaces them.
     */
    private val adapter = LocationSearchAdapter()

    companion object {

        @JvmStatic
        fun start(context: Activity, requestCode: Int, request: LocationSearchRequest) {
            val starter = Intent(context, LocationSearchMain::class.java)
            // The "request" key must match the one read in initData and tested in isRedirecting.
            starter.putExtra("request", request)
            context.startActivityForResult(starter, requestCode)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the extra is missing. isRedirecting tests the same key and closes the screen
        // when it is absent.
        request = intent.getParcelableExtra("request")!!
    }

    override fun setupStatusBar() {
        super.setupStatusBar()

        // Keyboard handling is set up only in search mode, because list mode has no text field to
        // type into.
        if (request.showSearch) {
            ImmersionBar.with(this)
                .keyboardEnable(true, SOFT_INPUT_STATE_ALWAYS_VISIBLE or SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_ADJUST_PAN)
                .init()
        }
    }

    override fun initViews() {
        vb.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        vb.titleBar.setTitle(request.title)

        vb.searchView.isVisible = request.showSearch

        // Runs once the lifecycle is at least CREATED, then focuses the search field and opens the
        // keyboard so the user can type at once.
        lifecycleScope.launchWhenCreated {
            if (getRequest().showSearch) {
                vb.searchView.let {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.requestFocus()

                    val inputManager: InputMethodManager = it.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(it, 0)
                }
            }
        }
    }

    override fun createBinding(): FragmentLocationSearchBinding {
        return FragmentLocationSearchBinding.inflate(layoutInflater)
    }

    fun getRequest() = request

    override fun onDestroy() {
        // Removes the scroll listener added in initListeners.
        vb.recyclerView.clearOnScrollListeners()
        super.onDestroy()
    }

    /**
     * Closes the keyboard when the screen leaves view; nothing happens if no view holds focus.
     */
    override fun onStop() {
        val inputManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.windowToken?.let {
            inputManager.hideSoftInputFromWindow(it, 0)
        }
        super.onStop()
    }

    override fun isRedirecting(): Boolean {
        val invalid = !intent.hasExtra("request")
        // Without a request there is nothing to show, so close the screen
        if (invalid && !isFinishing) {
            finish()
        }

        return invalid
    }

    override fun initState() {
        loadData()
    }

    /**
     * In list mode the full list is loaded once, using only the request's extra map. In search
     * mode nothing loads until text is typed.
     */
    private fun loadData() {
        if (!request.showSearch) {
            viewModel.queryPortList(request.extra)
        }
    }

    override fun initListeners() {
        vb.searchView.let { editText ->
            editText.watch {
                val keyword = vb.searchView.text.toString()
                // A blank keyword clears the list without querying, and drops a pending query.
                if (keyword.isBlank()) {
                    viewModel.queryJob?.cancel()
                    adapter.setNewInstance(null)
                } else {
                    // Writes into the request's own map, so the "path" entry and any other extras
                    // go with every query. For example, typing "sh" sends {path=...,
                    // locationNameLike=sh}.
                    request.extra["locationNameLike"] = keyword
                    viewModel.queryPortList(request.extra)
                }
            }
        }

        // If the row is not a SearchLocation, the result is still RESULT_OK but carries no "data"
        // extra.
        adapter.setOnItemClickListener { adapter, view, index ->
            val bean = adapter.getItem(index) as? SearchLocation
            setResult(Activity.RESULT_OK, Intent().also { data ->
                if (null != bean) {
                    data.putExtra("data", bean)
                }
            })
            finish()
        }

        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as a drag starts, so the list is not covered while
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val inputManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    currentFocus?.windowToken?.let {
                        inputManager.hideSoftInputFromWindow(it, 0)
                    }
                }
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null list from take() empties the adapter. Otherwise a mutable copy is installed,
        // because setNewInstance takes a MutableList.
        viewModel.results.observe(this) {
            val datas = it.take()
            if (null == datas) {
                adapter.setNewInstance(null)
            } else {
                adapter.setNewInstance(datas.toMutableList())
            }
        }
    }

    /**
     * Binds each location's locationName into the row's R.id.text view.
     */
    class LocationSearchAdapter : BaseQuickAdapter<SearchLocation, BaseViewHolder>(R.layout.item_location_search) {
        override fun convert(holder: BaseViewHolder, item: SearchLocation) {
            holder.setText(R.id.text, item.locationName)
        }
    }

}
