package app.ui.custom.broker.actions;

import com.brarimex.glance.app.ui.custom.broker.CustomBrokerViewModel;

import app.repos.CustomBrokerRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds CustomBrokerViewModel and holds only the repository provider, never a repository.
 */
public final class CustomBrokerViewModelFactory implements t.m.a.b {
    public final Provider<CustomBrokerRepository> customBrokerProvider;

    @Inject
    public CustomBrokerViewModelFactory(Provider<CustomBrokerRepository> provider) {
        this.customBrokerProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The repository is fetched per creation, and the handle is forwarded.
        return new CustomBrokerViewModel(this.customBrokerProvider.get(), handle);
    }
}
