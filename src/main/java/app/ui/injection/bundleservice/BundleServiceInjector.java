/*
 * Declares a single inject method that takes a BundleServiceMain to be injected.
 */
package app.ui.injection.bundleservice;

import com.brarimex.glance.app.ui.bundle.service.BundleServiceMain;

public interface BundleServiceInjector {
    void inject(BundleServiceMain bundleServiceMain);
}
