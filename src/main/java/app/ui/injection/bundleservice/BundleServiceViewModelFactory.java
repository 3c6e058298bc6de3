package app.ui.injection.bundleservice;

import com.brarimex.glance.app.ui.bundle.service.BundleServiceViewModel;

import app.repos.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Despite the field name, the provider supplies a UserRepository for BundleServiceViewModel.
 */
public final class BundleServiceViewModelFactory implements t.m.a.b {
    public final Provider<UserRepository> bundleServiceProvider;

    @Inject
    public BundleServiceViewModelFactory(Provider<UserRepository> provider) {
        this.bundleServiceProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The repository is fetched per creation, and the handle is forwarded.
        return new BundleServiceViewModel(this.bundleServiceProvider.get(), handle);
    }
}
