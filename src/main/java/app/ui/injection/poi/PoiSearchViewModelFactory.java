package app.ui.injection.poi;

import com.brarimex.glance.app.ui.poi.PoiSearchViewModel;

import app.repos.AmapRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds PoiSearchViewModel from an AmapRepository provider.
 */
public final class PoiSearchViewModelFactory implements t.m.a.b {
    public final Provider<AmapRepository> poiSearchProvider;

    @Inject
    public PoiSearchViewModelFactory(Provider<AmapRepository> provider) {
        this.poiSearchProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The handle is dropped, because PoiSearchViewModel takes only the repository.
        return new PoiSearchViewModel(this.poiSearchProvider.get());
    }
}
