package app.ui.injection.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.cargo.base.BaseBottomSheet;
import app.cargo.base.CargoViewModel;

import t.o.m0;

/**
 * Any subclass other than EmailLoginDialog fails the cast in initComponent on attach.
 */
public abstract class BaseHiltFragment<VM extends CargoViewModel, VB extends t.z.a> extends BaseBottomSheet<VM, VB> implements v.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile v.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object c() {
        // The volatile field lets this unlocked check skip the lock once the manager is set. The
        // inner check keeps racing threads to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run initComponent.
        return this.contextWrapper;
    }

    @Override
    public m0.b getDefaultViewModelProviderFactory() {
        m0.b factory = f.h.a.a.l0.b.L(f.h.a.a.l0.b.H(this, v.a.a.b.b.b.class).a());
        // Falls back to the inherited factory when the lookup yields null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initComponent() {
        // This guard turns the second call, made by the other onAttach overload, into a no-op.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new v.a.a.b.c.f_2(context, this);
            ((FragmentEntryPoint) c()).inject((EmailLoginDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new v.a.a.b.c.f_2(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        if (context == null) {
            sameActivity = true;
        } else {
            // unwrap down to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The context is unwrapped to the first Activity or non-wrapper base. Attaching to a
            // different Activity throws below.
            sameActivity = context == activity;
        }
        Object[] args = new Object[0];
        if (sameActivity) {
            initComponent();
            return;
        }
        throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
    }
}
