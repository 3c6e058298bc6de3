/*
 * Declares a single inject method that takes a LoginActivity to be injected.
 */
package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.LoginActivity;

public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
