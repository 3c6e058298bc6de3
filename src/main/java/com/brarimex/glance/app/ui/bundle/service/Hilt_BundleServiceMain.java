/*
 * Abstract parent that adds field injection to HiltActivity for BundleServiceMain, passing VM and
 * VB through unchanged. generatedComponent must return a BundleServiceInjector and this must be a
 * BundleServiceMain, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.bundle.service;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.ui.injection.bundleservice.BundleServiceInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_BundleServiceMain<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BundleServiceInjector) generatedComponent()).inject((BundleServiceMain) this);
        super.onCreate(savedInstanceState);
    }
}
