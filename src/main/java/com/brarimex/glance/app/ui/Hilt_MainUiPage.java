/*
 * Abstract parent that adds field injection to HiltActivity for MainUiPage, passing VM and VB
 * through unchanged. generatedComponent must return a MainUiInjector and this must be a
 * MainUiPage, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.main.ui.items.MainUiInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_MainUiPage<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainUiInjector) generatedComponent()).inject((MainUiPage) this);
        super.onCreate(savedInstanceState);
    }
}
