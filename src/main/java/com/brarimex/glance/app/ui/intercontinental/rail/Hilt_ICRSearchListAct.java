/*
 * Abstract parent that adds field injection to HiltActivity for ICRSearchListAct, passing VM and
 * VB through unchanged. generatedComponent must return an ICRSearchListInjector and this must be
 * an ICRSearchListAct, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.intercontinental.rail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.icr.detail.actions.ICRSearchListInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_ICRSearchListAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ICRSearchListInjector) generatedComponent()).inject((ICRSearchListAct) this);
        super.onCreate(savedInstanceState);
    }
}
