/*
 * Declares a single inject method that takes an ICRMain to be injected.
 */
package app.icr.detail.actions;

import com.brarimex.glance.app.ui.intercontinental.rail.ICRMain;

public interface ICRMainInjector {
    void inject(ICRMain icrMain);
}
