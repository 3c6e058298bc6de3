package com.brarimex.glance.app;

import android.app.Application;

import app.core.glance.main.GlanceApp_GeneratedInjector;

import v.a.a.b.c.c;
import v.a.a.b.c.d;
import v.a.b.b;

public abstract class Hilt_GlanceApp extends Application implements b {

    public final c componentManager = new c(new d() {
    });

    @Override
    public final Object c() {
        return componentManager.c();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when Application
     * startup continues.
     */
    @Override
    public void onCreate() {
        ((GlanceApp_GeneratedInjector) componentManager.c()).injectGlanceApp((GlanceApp) this);
        super.onCreate();
    }
}
