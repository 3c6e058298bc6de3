/*
 * Abstract parent that adds field injection to HiltActivity for OCRDetailAct, passing VM and VB
 * through unchanged. generatedComponent must return an OCRDetailInjector and this must be an
 * OCRDetailAct, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.ocean.shippping;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.ocean.ocr.callbacks.OCRDetailInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_OCRDetailAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((OCRDetailInjector) generatedComponent()).inject((OCRDetailAct) this);
        super.onCreate(savedInstanceState);
    }
}
