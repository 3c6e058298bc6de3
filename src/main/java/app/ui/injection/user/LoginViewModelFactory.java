package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.LoginViewModel;

import app.repos.UserRepository2;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

public final class LoginViewModelFactory implements t.m.a.b {
    public final Provider<UserRepository2> loginProvider;

    @Inject
    public LoginViewModelFactory(Provider<UserRepository2> provider) {
        this.loginProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        return new LoginViewModel(this.loginProvider.get(), handle);
    }
}
