/*
 * Attaches to an already inflated price-overview parent layout and gives typed access to its root,
 * row and title. bind is the only entry point. It looks up the row by a literal id, then the title
 * through R, leaving the labeled block at the first miss so that the exception names that id.
 * Nothing here inflates, so the caller must supply the whole tree.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LayoutPriceOverviewNormalParentBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * The view bind finds under the literal id. None of its children are bound here.
     */
    public final android.widget.LinearLayout row;

    public final android.widget.TextView title;

    public LayoutPriceOverviewNormalParentBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout row, @NonNull android.widget.TextView title) {
        this.root = root;
        this.row = row;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds an existing view tree. It throws instead of returning null when a required child is
     * missing.
     */
    @NonNull
    public static LayoutPriceOverviewNormalParentBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so the exception names the exact view that failed.
        int id;
        missingId:
        {
            // If this literal no longer matches a view in the tree, bind fails with the
            // missing-view exception.
            id = 2131296525;
            android.widget.LinearLayout row = rootView.findViewById(id);
            if (row == null) {
                break missingId;
            }

            // This is reached only after row was found, so any failure from here on names the
            // title id.
            id = R.id.title;
            android.widget.TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutPriceOverviewNormalParentBinding((android.widget.LinearLayout) rootView, row, title);
        }
        // getResourceName throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
