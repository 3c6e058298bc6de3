/*
 * Wraps an already inflated LinearLayout panel that has two rows and a total price text. bind
 * searches the given view for the three children and checks them together before building the
 * binding. It expects rootView itself to be the LinearLayout, because it casts rootView rather
 * than searching for it.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LinearPanelBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.LinearLayout topRow;

    public final android.widget.LinearLayout bottomRow;

    public final android.widget.TextView textTotalPriceView;

    public LinearPanelBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout topRow, @NonNull android.widget.LinearLayout bottomRow, @NonNull android.widget.TextView textTotalPriceView) {
        this.root = root;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.textTotalPriceView = textTotalPriceView;
    }

    /**
     * Returns the outer layout, never topRow or bottomRow.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearPanelBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all its descendants, so the rows may sit at any depth
        // below it.
        android.widget.LinearLayout topRow = rootView.findViewById(R.id.topRow);
        android.widget.LinearLayout bottomRow = rootView.findViewById(R.id.bottomRow);
        android.widget.TextView textTotalPriceView = rootView.findViewById(R.id.textTotalPriceView);
        // All three lookups are checked in one condition, so the message does not tell which id is
        // missing; to find out, test each lookup on its own.
        if (topRow == null || bottomRow == null || textTotalPriceView == null) {
            throw new NullPointerException("Missing required view in linear_panel");
        }
        // Throws ClassCastException if rootView is another ViewGroup, even when all three children
        // were found.
        return new LinearPanelBinding((android.widget.LinearLayout) rootView, topRow, bottomRow, textTotalPriceView);
    }

}
