/*
 * Declares a single inject method that takes a CustomBrokerMain to be injected.
 */
package app.ui.custom.broker.actions;

import com.brarimex.glance.app.ui.custom.broker.CustomBrokerMain;

public interface CustomBrokerInjector {
    void inject(CustomBrokerMain customBrokerMain);
}
