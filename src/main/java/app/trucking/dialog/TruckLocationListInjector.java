/*
 * Declares a single inject method that takes a TruckLocationListAct to be injected.
 */
package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckLocationListAct;

public interface TruckLocationListInjector {
    void inject(TruckLocationListAct truckLocationListAct);
}
