/*
 * Builds CustomBrokerViewModel instances for Hilt's assisted view model creation, pairing a
 * CustomBrokerRepository with the SavedStateHandle handed in at creation time.
 */
package app.ui.custom.broker.actions;

import com.brarimex.glance.app.ui.custom.broker.CustomBrokerViewModel;

import app.repos.CustomBrokerRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class CustomBrokerViewModelFactory implements ViewModelAssistedFactory<CustomBrokerViewModel> {
    public final Provider<CustomBrokerRepository> customBrokerProvider;

    @Inject
    public CustomBrokerViewModelFactory(Provider<CustomBrokerRepository> provider) {
        this.customBrokerProvider = provider;
    }

    @Override
    public CustomBrokerViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, so the repository is looked up when the view
        // model is built, not when the factory is.
        return new CustomBrokerViewModel(this.customBrokerProvider.get(), handle);
    }
}
