package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.RegistryViewModel;

import app.repos.UserRepository2;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

public final class RegistryViewModelFactory implements t.m.a.b {
    public final Provider<UserRepository2> registryProvider;

    @Inject
    public RegistryViewModelFactory(Provider<UserRepository2> provider) {
        this.registryProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        return new RegistryViewModel(this.registryProvider.get(), handle);
    }
}
