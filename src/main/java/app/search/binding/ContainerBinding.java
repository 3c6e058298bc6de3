/*
 * Wraps a FrameLayout root for view binding; the constructor keeps only the root, and getRoot
 * returns it to callers.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ContainerBinding(FrameLayout rootView, FrameLayout stateContainer) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
