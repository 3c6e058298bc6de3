/*
 * Builds MainViewModel instances for Hilt's assisted view model creation from an AppRepository, a
 * UserRepository2 and the SavedStateHandle handed in at creation time.
 */
package app.main.ui.items;

import com.brarimex.glance.app.ui.MainViewModel;

import app.repos.AppRepository;

import app.repos.UserRepository2;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {
    public final Provider<AppRepository> mainRepoProvider;
    public final Provider<UserRepository2> userRepoProvider;

    @Inject
    public MainViewModelFactory(Provider<AppRepository> mainRepo, Provider<UserRepository2> userRepo) {
        this.mainRepoProvider = mainRepo;
        this.userRepoProvider = userRepo;
    }

    @Override
    public MainViewModel create(SavedStateHandle handle) {
        // Both providers are read on each create call, in constructor argument order: app
        // repository first, then user repository, then the handle.
        return new MainViewModel(this.mainRepoProvider.get(), this.userRepoProvider.get(), handle);
    }
}
