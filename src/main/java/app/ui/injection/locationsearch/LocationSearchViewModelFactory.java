package app.ui.injection.locationsearch;

import com.brarimex.glance.app.ui.search.LocationSearchViewModel;

import app.repos.LocationSearchRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds LocationSearchViewModel and holds only the repository provider.
 */
public final class LocationSearchViewModelFactory implements t.m.a.b {
    public final Provider<LocationSearchRepository> locationSearchProvider;

    @Inject
    public LocationSearchViewModelFactory(Provider<LocationSearchRepository> provider) {
        this.locationSearchProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The handle is dropped, because LocationSearchViewModel takes only the repository.
        return new LocationSearchViewModel(this.locationSearchProvider.get());
    }
}
