/*
 * Injects the splash activity from the container returned by the inherited generatedComponent()
 * before the base activity's onCreate runs.
 */
package com.brarimex.glance.app;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.core.glance.main.SplashActivity_GeneratedInjector;
import app.cargo.base.CargoViewModel;
import app.shared.core.base.HiltActivity;

public abstract class Hilt_SplashActivity<VM extends CargoViewModel, VB extends ViewBinding> extends HiltActivity<VM, VB> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
        // The fields are set before super.onCreate, so base-class setup can use them; the cast
        // needs the runtime object to be a SplashActivity.
        super.onCreate(savedInstanceState);
    }
}
