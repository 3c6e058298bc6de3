/*
 * Gives TruckLocationListAct its field injection: the generated component, cast to
 * TruckLocationListInjector, injects the activity first, and only then does HiltActivity's
 * creation run.
 */
package com.brarimex.glance.app.ui.trucking;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.trucking.dialog.TruckLocationListInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

/**
 * Every instance must be a TruckLocationListAct, because onCreate casts this to it and would throw
 * ClassCastException otherwise.
 */
public abstract class Hilt_TruckLocationListAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((TruckLocationListInjector) generatedComponent()).inject((TruckLocationListAct) this);
        super.onCreate(savedInstanceState);
    }
}
