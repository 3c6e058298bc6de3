package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LinearTextBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Final and set once in the constructor. The root is reached through getRoot().
     */
    public final android.widget.TextView text3;

    public LinearTextBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text3) {
        this.root = root;
        this.text3 = text3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
