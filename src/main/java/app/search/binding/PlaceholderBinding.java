/*
 * Binds a FrameLayout root and a second FrameLayout, confirmView, storing both as given; getRoot
 * returns only the root, so confirmView is reached through its field.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout confirmView;

    public PlaceholderBinding(FrameLayout rootView, FrameLayout confirmView) {
        this.rootView = rootView;
        this.confirmView = confirmView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
