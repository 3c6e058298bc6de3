/*
 * Declares a single inject method that takes a TruckDetailAct to be injected.
 */
package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckDetailAct;

public interface TruckDetailInjector {
    void inject(TruckDetailAct truckDetailAct);
}
