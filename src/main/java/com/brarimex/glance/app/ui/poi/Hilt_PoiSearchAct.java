package com.brarimex.glance.app.ui.poi;

import android.os.Bundle;

import com.brarimex.cargo.core.CargoViewBindingActivity;

import app.ui.injection.poi.PoiSearchInjector;
import app.cargo.base.CargoViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PoiSearchAct<VM extends CargoViewModel, VB extends ViewBinding> extends CargoViewBindingActivity<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock sees a fully constructed manager, never a partly
     * built one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * A non-null factory from I(this) takes precedence; the inherited default is used only when it
     * returns null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory inactiveFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (inactiveFactory != null) {
            return inactiveFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection precedes super.onCreate so fields are ready for anything the base class does
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((PoiSearchInjector) generatedComponent()).inject((PoiSearchAct) this);
        super.onCreate(savedInstanceState);
    }
}
