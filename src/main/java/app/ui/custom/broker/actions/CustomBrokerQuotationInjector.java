/*
 * Declares a single inject method that takes a CustomBrokerQuotationAct to be injected.
 */
package app.ui.custom.broker.actions;

import com.brarimex.glance.app.ui.custom.broker.CustomBrokerQuotationAct;

public interface CustomBrokerQuotationInjector {
    void inject(CustomBrokerQuotationAct customBrokerQuotationAct);
}
