/*
 * Builds RegistryViewModel instances for Hilt's assisted view model creation, pairing a
 * UserRepository2 with the SavedStateHandle handed in at creation time.
 */
package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.RegistryViewModel;

import app.repos.UserRepository2;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class RegistryViewModelFactory implements ViewModelAssistedFactory<RegistryViewModel> {
    public final Provider<UserRepository2> registryProvider;

    @Inject
    public RegistryViewModelFactory(Provider<UserRepository2> provider) {
        this.registryProvider = provider;
    }

    @Override
    public RegistryViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, so the repository is looked up when the view
        // model is built.
        return new RegistryViewModel(this.registryProvider.get(), handle);
    }
}
