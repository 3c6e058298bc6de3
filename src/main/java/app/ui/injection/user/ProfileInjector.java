/*
 * Declares a single inject method that takes a ProfileAct to be injected.
 */
package app.ui.injection.user;

import com.brarimex.glance.app.ui.user.ProfileAct;

public interface ProfileInjector {
    void inject(ProfileAct profileAct);
}
