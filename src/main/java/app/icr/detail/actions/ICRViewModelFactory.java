/*
 * Builds ICRViewModel instances for Hilt's assisted view model creation, pairing an ICRRepository
 * with the SavedStateHandle handed in at creation time.
 */
package app.icr.detail.actions;

import com.brarimex.glance.app.ui.intercontinental.rail.ICRViewModel;

import app.repos.ICRRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class ICRViewModelFactory implements ViewModelAssistedFactory<ICRViewModel> {
    public final Provider<ICRRepository> icrProvider;

    @Inject
    public ICRViewModelFactory(Provider<ICRRepository> provider) {
        this.icrProvider = provider;
    }

    @Override
    public ICRViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, not once in the constructor.
        return new ICRViewModel(this.icrProvider.get(), handle);
    }
}
