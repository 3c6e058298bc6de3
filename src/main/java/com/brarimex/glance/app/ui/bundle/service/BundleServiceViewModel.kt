/*
 * Declares a view model built by Hilt assisted injection with a UserRepository and
 * SavedStateHandle, neither of which it keeps or uses.
 */
package com.brarimex.glance.app.ui.bundle.service

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import app.cargo.base.CargoViewModel
import app.repos.UserRepository

class BundleServiceViewModel @ViewModelInject constructor(
    repository: UserRepository,
    @Assisted handle: SavedStateHandle
) : CargoViewModel()
