package app.di;

import app.ui.injection.user.FragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * One component per Hilt fragment: it injects the fragment and gives its view-model factory.
 */
public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        FragmentEntryPoint {
}
