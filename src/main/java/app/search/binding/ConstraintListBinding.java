/*
 * Holds typed references to the views of the constraint_list layout, so callers reach them without
 * repeating lookups. inflate builds the view tree with no parent and looks up four ids in a fixed
 * order, stopping with an exception at the first one that is missing. It then casts each found
 * view by its array index into the constructor, and getRoot hands back the ConstraintLayout root.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class ConstraintListBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Wraps the two FrameLayouts that inflate finds under the summaryPanel and confirmView ids, in
     * that order.
     */
    public final PlaceholderBinding summaryPanel;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ConstraintListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull PlaceholderBinding summaryPanel, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.summaryPanel = summaryPanel;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates constraint_list with no parent and binds its views; throws when one is missing.
     */
    @NonNull
    public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.constraint_list, null, false);
        // The position of each id must match the casts below: 0 and 1 feed the PlaceholderBinding,
        // 2 the RecyclerView and 3 the title bar. Reordering only this array makes those casts
        // throw ClassCastException.
        int[] ids = {R.id.summaryPanel, R.id.confirmView, R.id.recyclerView, R.id.titleBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the failed integer id back into its resource name, so the
                // message says which view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast, not searched, so the layout's outermost element has to be a
        // ConstraintLayout or this line throws.
        return new ConstraintListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                new PlaceholderBinding((android.widget.FrameLayout) views[0], (android.widget.FrameLayout) views[1]),
                (androidx.recyclerview.widget.RecyclerView) views[2], (com.brarimex.cargo.core.uix.UISimpleTitleBar) views[3]);
    }

}
