/*
 * Abstract parent that adds field injection to HiltActivity for ICRMain, passing VM and VB through
 * unchanged. generatedComponent must return an ICRMainInjector and this must be an ICRMain, or the
 * casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.intercontinental.rail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.icr.detail.actions.ICRMainInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_ICRMain<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ICRMainInjector) generatedComponent()).inject((ICRMain) this);
        super.onCreate(savedInstanceState);
    }
}
