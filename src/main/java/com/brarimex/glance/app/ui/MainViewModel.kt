/*
 * Holds the home screen's state as three LiveData streams, for banners, the current user and the
 * list entries. Hilt injects the app and user repositories alongside it, together with the
 * SavedStateHandle.
 */
package com.brarimex.glance.app.ui

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.GlanceUser
import app.data.Banner
import app.repos.AppRepository
import app.repos.UserRepository2

class MainViewModel @ViewModelInject constructor(
    val appRepository: AppRepository,
    val userRepository: UserRepository2,
    @Assisted handle: SavedStateHandle,
) : CargoViewModel() {

    /**
     * Each stream is written only by the routines in app.main.ui.items, and the page sees
     * read-only LiveData.
     * Every value is wrapped in a ConsumedEvent.
     */
    internal val mutableBanners = MutableLiveData<ConsumedEvent<List<Banner>?>>()
    /**
     * The banner list and the user may be null inside their events, while the entries are always a
     * non-null list.
     */
    val banners: LiveData<ConsumedEvent<List<Banner>?>> = mutableBanners

    internal val mutableUser = MutableLiveData<ConsumedEvent<GlanceUser?>>()
    val user: LiveData<ConsumedEvent<GlanceUser?>> = mutableUser

    internal val mutableItems = MutableLiveData<ConsumedEvent<List<MultiItemEntity>>>()
    val items: LiveData<ConsumedEvent<List<MultiItemEntity>>> = mutableItems

    override fun onCleared() {
        appRepository
    }
}
