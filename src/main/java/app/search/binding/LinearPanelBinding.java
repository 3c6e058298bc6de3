package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LinearPanelBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.LinearLayout row;

    public final android.widget.LinearLayout position;

    public final android.widget.TextView nameText;

    /**
     * Each view is assigned once here. The annotations are not enforced at runtime, so callers
     * must pass real views.
     */
    public LinearPanelBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout row, @NonNull android.widget.LinearLayout position, @NonNull android.widget.TextView nameText) {
        this.root = root;
        this.row = row;
        this.position = position;
        this.nameText = nameText;
    }

    /**
     * Returns the outer layout, never row or position.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
