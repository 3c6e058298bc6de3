/*
 * Declares a single inject method that takes a TruckQuoteInfoAct to be injected.
 */
package app.trucking.dialog;

import com.brarimex.glance.app.ui.trucking.TruckQuoteInfoAct;

public interface TruckQuoteInfoInjector {
    void inject(TruckQuoteInfoAct truckQuoteInfoAct);
}
