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
import app.data.Banner2
import app.repos.AppRepository
import app.repos.UserRepository2

class MainViewModel @ViewModelInject constructor(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository2,
    @Assisted handle: SavedStateHandle,
) : CargoViewModel() {

    /**
     * Each stream is mutable only inside the view model, and the page sees read-only LiveData.
     * Every value is wrapped in a ConsumedEvent.
     */
    private val _banners = MutableLiveData<ConsumedEvent<List<Banner2>>>()
    val banners: LiveData<ConsumedEvent<List<Banner2>>> = _banners

    private val _user = MutableLiveData<ConsumedEvent<GlanceUser>>()
    val user: LiveData<ConsumedEvent<GlanceUser>> = _user

    private val _items = MutableLiveData<ConsumedEvent<List<MultiItemEntity>>>()
    val items: LiveData<ConsumedEvent<List<MultiItemEntity>>> = _items

    override fun onCleared() {
        appRepository
    }
}
