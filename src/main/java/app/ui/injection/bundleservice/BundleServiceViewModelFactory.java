/*
 * Builds BundleServiceViewModel instances for Hilt's assisted view model creation, pairing a
 * UserRepository with the SavedStateHandle handed in at creation time.
 */
package app.ui.injection.bundleservice;

import com.brarimex.glance.app.ui.bundle.service.BundleServiceViewModel;

import app.repos.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class BundleServiceViewModelFactory implements ViewModelAssistedFactory<BundleServiceViewModel> {
    public final Provider<UserRepository> bundleServiceProvider;

    @Inject
    public BundleServiceViewModelFactory(Provider<UserRepository> provider) {
        this.bundleServiceProvider = provider;
    }

    @Override
    public BundleServiceViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, so the repository is looked up when the view
        // model is built, not when the factory is.
        return new BundleServiceViewModel(this.bundleServiceProvider.get(), handle);
    }
}
