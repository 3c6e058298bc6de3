/*
 * Builds TruckingViewModel instances for Hilt's assisted view model creation, using only a
 * TruckingRepository.
 */
package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckingViewModel;

import app.repos.TruckingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class TruckingViewModelFactory implements ViewModelAssistedFactory<TruckingViewModel> {
    public final Provider<TruckingRepository> truckingRepoProvider;

    @Inject
    public TruckingViewModelFactory(Provider<TruckingRepository> provider) {
        this.truckingRepoProvider = provider;
    }

    @Override
    public TruckingViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on to the view model, and the repository is taken
        // from the provider on each create call.
        return new TruckingViewModel(this.truckingRepoProvider.get());
    }
}
