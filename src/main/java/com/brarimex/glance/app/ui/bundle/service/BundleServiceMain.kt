/*
 * Hosts a screen that inflates FragmentBundleServiceBinding and leaves its view, listener and
 * state hooks empty, so only base-class behaviour runs.
 */
package com.brarimex.glance.app.ui.bundle.service

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.cargo.base.CargoViewModel
import app.search.binding.FragmentBundleServiceBinding

class BundleServiceMain : Hilt_BundleServiceMain<CargoViewModel, ViewBinding>() {

    /**
     * The instance is a BundleServiceViewModel, typed as CargoViewModel to match the base class
     * generics.
     */
    override val viewModel: CargoViewModel by viewModels<BundleServiceViewModel>()

    override fun createBinding(): ViewBinding = FragmentBundleServiceBinding.inflate(layoutInflater)

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initState() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }
}
