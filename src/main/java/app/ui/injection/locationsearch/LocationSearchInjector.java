/*
 * Declares a single inject method that takes a LocationSearchMain to be injected.
 */
package app.ui.injection.locationsearch;

import com.brarimex.glance.app.ui.search.LocationSearchMain;

public interface LocationSearchInjector {
    void inject(LocationSearchMain locationSearchMain);
}
