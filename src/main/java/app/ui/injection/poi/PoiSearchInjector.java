/*
 * Declares a single inject method that takes a PoiSearchAct to be injected.
 */
package app.ui.injection.poi;

import com.brarimex.glance.app.ui.poi.PoiSearchAct;

public interface PoiSearchInjector {
    void inject(PoiSearchAct poiSearchAct);
}
