/*
 * Inflates layout_trucking_main_footer with no parent and keeps its LinearLayout root and
 * commodity text view. inflate looks up that single child and throws, naming its id, when it is
 * absent. A returned binding therefore always has textCommodityView set.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LayoutTruckingMainFooterBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Final and set once in the constructor. The root is reached through getRoot().
     */
    public final android.widget.TextView textCommodityView;

    /**
     * text1 is accepted and not stored, so the null that inflate passes for it has no effect on
     * the binding.
     */
    public LayoutTruckingMainFooterBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView textCommodityView) {
        this.root = root;
        this.textCommodityView = textCommodityView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * layout_trucking_main_footer holds the commodity view alone, so text1 is passed as null.
     */
    @NonNull
    public static LayoutTruckingMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_trucking_main_footer, null, false);
        // With a single lookup there is no labeled block: the id is checked and reported right
        // here.
        int id = R.id.textCommodityView;
        android.widget.TextView textCommodityView = rootView.findViewById(id);
        if (textCommodityView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LayoutTruckingMainFooterBinding((android.widget.LinearLayout) rootView, null, textCommodityView);
    }

}
