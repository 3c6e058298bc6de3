/*
 * Declares a single inject method that takes an ICRSearchListAct to be injected.
 */
package app.icr.detail.actions;

import com.brarimex.glance.app.ui.intercontinental.rail.ICRSearchListAct;

public interface ICRSearchListInjector {
    void inject(ICRSearchListAct icrSearchListAct);
}
