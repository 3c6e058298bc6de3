package com.brarimex.glance.app;

import android.os.Bundle;

import com.brarimex.cargo.core.CargoViewBindingActivity;

import app.core.glance.main.SplashActivity_GeneratedInjector;
import app.cargo.base.CargoViewModel;

import t.o.m0;

public abstract class Hilt_SplashActivity<VM extends CargoViewModel, VB extends t.z.a> extends CargoViewBindingActivity<VM, VB> implements v.a.b.b {

    /**
     * Volatile so a thread that skips the lock sees a fully constructed manager, never a partly
     * built one.
     */
    public volatile v.a.a.b.c.a componentManager;
    public final Object lock = new Object();

    @Override
    public final Object c() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * A non-null factory from I(this) takes precedence; the inherited default is used only when it
     * returns null.
     */
    @Override
    public m0.b getDefaultViewModelProviderFactory() {
        m0.b inactiveFactory = f.h.a.a.l0.b.I(this);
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
        ((SplashActivity_GeneratedInjector) c()).injectSplashActivity((SplashActivity) this);
        super.onCreate(savedInstanceState);
    }
}
