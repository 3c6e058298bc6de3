package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckingViewModel;

import app.repos.TruckingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds TruckingViewModel from the trucking repository provider alone.
 */
public final class TruckingViewModelFactory implements t.m.a.b {
    public final Provider<TruckingRepository> truckingRepoProvider;

    @Inject
    public TruckingViewModelFactory(Provider<TruckingRepository> provider) {
        this.truckingRepoProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // Unlike most sibling factories, the handle is dropped and not forwarded.
        return new TruckingViewModel(this.truckingRepoProvider.get());
    }
}
