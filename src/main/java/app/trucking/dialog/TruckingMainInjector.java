/*
 * Declares a single inject method that takes a TruckingMain to be injected.
 */
package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckingMain;

public interface TruckingMainInjector {
    void inject(TruckingMain truckingMain);
}
