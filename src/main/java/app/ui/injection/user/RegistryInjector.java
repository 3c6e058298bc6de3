/*
 * Declares a single inject method that takes a RegistryActivity to be injected.
 */
package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.RegistryActivity;

public interface RegistryInjector {
    void inject(RegistryActivity registryActivity);
}
