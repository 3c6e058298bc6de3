package app.di;

import app.core.glance.main.GlanceApp_GeneratedInjector;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;

/**
 * What the application-wide graph offers: the app's injection and the builder of the component
 * that outlives configuration changes.
 */
public abstract class AppComponentBase implements ApplicationComponent, GlanceApp_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {
}
