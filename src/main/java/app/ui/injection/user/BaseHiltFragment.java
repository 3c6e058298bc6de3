/*
 * Adds Hilt component wiring to a bottom-sheet base: it lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in Hilt fragment
 * context wrappers, and sends view model creation through Hilt's fragment factory. On attach,
 * initComponent sets the context wrapper once and then injects through FragmentEntryPoint. Later
 * attaches only check that the host activity has not changed.
 */
package app.ui.injection.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.cargo.base.BaseBottomSheet;
import app.cargo.base.CargoViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<VM extends CargoViewModel, VB extends ViewBinding> extends BaseBottomSheet<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first initComponent call, and getContext returns this field, so
     * getContext gives null before attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock keeps two threads from each
        // building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initComponent() {
        // The guard makes this idempotent: only the first call wraps the context and injects, so
        // both onAttach overloads can call it without injecting twice.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((FragmentEntryPoint) generatedComponent()).inject((EmailLoginDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated with this inflater get a context that also carries this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // No wrapper yet means this is the first attach, so there is nothing to compare against.
        if (context == null) {
            sameActivity = true;
        } else {
            // unwrap down to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Example: if the fragment is retained across an activity recreation, the unwrapped
            // base is the old activity, which differs from the new one, so the exception below is
            // thrown.
            sameActivity = context == activity;
        }
        Object[] args = new Object[0];
        if (sameActivity) {
            // On a repeat attach to the same activity, this call does nothing because the wrapper
            // is already set.
            initComponent();
            return;
        }
        throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
    }
}
