/*
 * Sets up the application's dependency container and injects the app object from it before normal
 * Application startup continues. The container is built by the component manager from a supplier
 * that wires the app context, database and network modules into one AppComponent.
 */
package com.brarimex.glance.app;

import android.app.Application;

import app.core.glance.main.GlanceApp_GeneratedInjector;
import app.di.AppComponent;
import app.di.inject.module.DatabaseModule;
import app.di.inject.module.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Both generatedComponent and onCreate read the one componentManager instance, so the app and
 * everything injected from it share a single container.
 */
public abstract class Hilt_GlanceApp extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The context module wraps this Application instance, so any dependency that asks the
            // container for the app context gets this object.
            return new AppComponent(new ApplicationContextModule(Hilt_GlanceApp.this), new DatabaseModule(),
                    new NetworkModule(), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((GlanceApp_GeneratedInjector) componentManager.generatedComponent()).injectGlanceApp((GlanceApp) this);
        // Injection runs before the superclass onCreate, so a subclass override that calls super
        // finds its injected fields already set; the cast needs the runtime object to be a
        // GlanceApp.
        super.onCreate();
    }
}
