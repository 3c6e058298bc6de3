/*
 * Runs location queries through the repository, one at a time. Starting a new query cancels the
 * one still running. A successful result is published as a ConsumedEvent; a failure shows a toast
 * with the repository's message.
 */
package com.brarimex.glance.app.ui.search

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.SearchLocation
import app.repos.LocationSearchRepository
import kotlinx.coroutines.Job

class LocationSearchViewModel @ViewModelInject constructor(
    private val repository: LocationSearchRepository
): CargoViewModel() {

    /**
     * Internal so the screen can cancel a pending query when the keyword becomes blank.
     */
    internal var queryJob: Job? = null

    private val mutableResults = MutableLiveData<ConsumedEvent<List<SearchLocation>?>>()
    val results: LiveData<ConsumedEvent<List<SearchLocation>?>> = mutableResults

    fun queryPortList(extra: Map<String, String>) {
        // Cancelling first stops an older, slower query from publishing after a newer one.
        queryJob?.takeIf { !it.isCancelled }?.cancel()
        queryJob = launch {
            val dataResult = repository.query(extra)
            if (dataResult.isSuccess()) {
                // The data may be null, and the screen treats null as an empty list.
                mutableResults.value = ConsumedEvent(dataResult.data)
            } else {
                postToast(dataResult.msg)
            }
        }
    }

}
