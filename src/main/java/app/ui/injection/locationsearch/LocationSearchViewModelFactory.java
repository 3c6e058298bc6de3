/*
 * Builds LocationSearchViewModel instances for Hilt's assisted view model creation, using only a
 * LocationSearchRepository.
 */
package app.ui.injection.locationsearch;

import com.brarimex.glance.app.ui.search.LocationSearchViewModel;

import app.repos.LocationSearchRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class LocationSearchViewModelFactory implements ViewModelAssistedFactory<LocationSearchViewModel> {
    public final Provider<LocationSearchRepository> locationSearchProvider;

    @Inject
    public LocationSearchViewModelFactory(Provider<LocationSearchRepository> provider) {
        this.locationSearchProvider = provider;
    }

    @Override
    public LocationSearchViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on to the view model, and the repository is taken
        // from the provider on each create call, not in the constructor.
        return new LocationSearchViewModel(this.locationSearchProvider.get());
    }
}
