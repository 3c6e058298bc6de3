/*
 * Builds LoginViewModel instances for Hilt's assisted view model creation, pairing a
 * UserRepository2 with the SavedStateHandle handed in at creation time.
 */
package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.LoginViewModel;

import app.repos.UserRepository2;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    public final Provider<UserRepository2> loginProvider;

    @Inject
    public LoginViewModelFactory(Provider<UserRepository2> provider) {
        this.loginProvider = provider;
    }

    @Override
    public LoginViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, not once in the constructor.
        return new LoginViewModel(this.loginProvider.get(), handle);
    }
}
