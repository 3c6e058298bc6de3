package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Only rootView is kept. The messageText frame is accepted and not stored.
     */
    public PlaceholderBinding(FrameLayout rootView, FrameLayout messageText) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
