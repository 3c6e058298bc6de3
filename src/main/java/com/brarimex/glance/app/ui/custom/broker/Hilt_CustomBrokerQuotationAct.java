/*
 * Abstract parent that adds field injection to HiltActivity for CustomBrokerQuotationAct, passing
 * VM and VB through unchanged. generatedComponent must return a CustomBrokerQuotationInjector and
 * this must be a CustomBrokerQuotationAct, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.custom.broker;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.ui.custom.broker.actions.CustomBrokerQuotationInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_CustomBrokerQuotationAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((CustomBrokerQuotationInjector) generatedComponent()).inject((CustomBrokerQuotationAct) this);
        super.onCreate(savedInstanceState);
    }
}
