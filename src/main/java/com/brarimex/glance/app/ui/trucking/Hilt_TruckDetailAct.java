/*
 * Gives TruckDetailAct its field injection: on creation the generated component, cast to
 * TruckDetailInjector, injects the activity before HiltActivity's own creation runs.
 */
package com.brarimex.glance.app.ui.trucking;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.trucking.dialog.TruckDetailInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

/**
 * Every instance must be a TruckDetailAct, because onCreate casts this to it and would throw
 * ClassCastException otherwise.
 */
public abstract class Hilt_TruckDetailAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((TruckDetailInjector) generatedComponent()).inject((TruckDetailAct) this);
        super.onCreate(savedInstanceState);
    }
}
