/*
 * Wraps a FrameLayout for view binding; the constructor keeps the root alone, and getRoot hands
 * that same FrameLayout back.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
    public final FrameLayout rootView;

    public WrapperBinding(FrameLayout rootView, FrameLayout emptyContainer) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
