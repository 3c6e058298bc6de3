/*
 * Binds the cargo list layout: a ConstraintLayout root that holds a RecyclerView and the title
 * bar. inflate builds fragment_cargo_normal_list detached and checks both children before it
 * builds the binding, so a binding from inflate always holds non-null views. The public
 * constructor takes views found in any other way without checking them.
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
public final class FragmentCargoNormalListBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar;

    /**
     * All three views are stored as given. The fields are final, so a binding never switches to
     * other views.
     */
    public FragmentCargoNormalListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Returns the root passed to the constructor, not the list or the title bar.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCargoNormalListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_cargo_normal_list, null, false);
        int id;
        // The labelled block lets a failed lookup break out while id still names the view that was
        // not found. The return inside the block runs only when both views are found.
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.titleBar;
            com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            return new FragmentCargoNormalListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, titleBar);
        }
        // Turns the numeric id into its full resource name, so a missing title bar is reported by
        // its titleBar entry name rather than by a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
