/*
 * Declares a single inject method that takes a MainUiPage to be injected.
 */
package app.main.ui.items;

import com.brarimex.glance.app.ui.MainUiPage;

public interface MainUiInjector {
    void inject(MainUiPage mainUiPage);
}
