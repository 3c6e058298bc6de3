package app.icr.detail.actions;

import com.brarimex.glance.app.ui.intercontinental.rail.ICRViewModel;

import app.repos.ICRRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds ICRViewModel and holds only the repository provider.
 */
public final class ICRViewModelFactory implements t.m.a.b {
    public final Provider<ICRRepository> icrProvider;

    @Inject
    public ICRViewModelFactory(Provider<ICRRepository> provider) {
        this.icrProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The repository is fetched per creation, and the handle is forwarded.
        return new ICRViewModel(this.icrProvider.get(), handle);
    }
}
