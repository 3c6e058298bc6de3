/*
 * Abstract parent that adds field injection to HiltActivity for OCRSearchListAct, passing VM and
 * VB through unchanged. generatedComponent must return an OCRSearchListInjector and this must be
 * an OCRSearchListAct, or the casts throw ClassCastException.
 */
package com.brarimex.glance.app.ui.ocean.shippping;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.ocean.ocr.callbacks.OCRSearchListInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_OCRSearchListAct<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((OCRSearchListInjector) generatedComponent()).inject((OCRSearchListAct) this);
        super.onCreate(savedInstanceState);
    }
}
