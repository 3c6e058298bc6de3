/*
 * Declares a single inject method that takes an ICRDetailAct to be injected.
 */
package app.icr.detail.actions;

import com.brarimex.glance.app.ui.intercontinental.rail.ICRDetailAct;

public interface ICRDetailInjector {
    void inject(ICRDetailAct icrDetailAct);
}
