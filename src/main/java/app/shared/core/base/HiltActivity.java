/*
 * Gives each activity subclass a lazily built Hilt activity component and routes ViewModel
 * creation through the Hilt factory. The first call to generatedComponent creates the
 * ActivityComponentManager under a lock, and later calls reuse it.
 * getDefaultViewModelProviderFactory asks Hilt for the activity's factory and falls back to the
 * inherited one when it gets null.
 */
package app.shared.core.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.CargoViewBindingActivity;

import app.cargo.base.CargoViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What every screen's Hilt_ base shares: the activity component and the view-model factory built
 * through it. Each Hilt_ base only injects its screen.
 */
public abstract class HiltActivity<VM extends CargoViewModel, VB extends ViewBinding> extends CargoViewBindingActivity<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock sees a fully constructed manager, never a partly
     * built one.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            // The inner check stops a second manager from being made when two threads pass the
            // outer check together. The outer check lets calls after creation skip the lock.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The Hilt factory takes precedence; the inherited default is used only when there is none.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory inactiveFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (inactiveFactory != null) {
            return inactiveFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
