/*
 * Builds PoiSearchViewModel instances for Hilt's assisted view model creation, using only an
 * AmapRepository.
 */
package app.ui.injection.poi;

import com.brarimex.glance.app.ui.poi.PoiSearchViewModel;

import app.repos.AmapRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class PoiSearchViewModelFactory implements ViewModelAssistedFactory<PoiSearchViewModel> {
    public final Provider<AmapRepository> poiSearchProvider;

    @Inject
    public PoiSearchViewModelFactory(Provider<AmapRepository> provider) {
        this.poiSearchProvider = provider;
    }

    @Override
    public PoiSearchViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on to the view model, and the provider is read on
        // each create call.
        return new PoiSearchViewModel(this.poiSearchProvider.get());
    }
}
