/*
 * Inflates fragment_truck_location_list with no parent and exposes its ConstraintLayout root and
 * list. inflate checks each required child in order and throws, naming the first it cannot find,
 * before any binding object exists. The title bar must be present for inflate to succeed, but no
 * field keeps it.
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
public final class FragmentTruckLocationListBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The only child view stored here. Callers set its adapter and layout manager before items
     * appear.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The third argument is accepted and not stored, so the title bar is reachable only by looking
     * it up again under root.
     */
    public FragmentTruckLocationListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar tvTitleTvTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout root, not the list.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTruckLocationListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_truck_location_list, null, false);
        // Set before each lookup, so after a break it still holds the id that was not found. If
        // recyclerView is present but titleBar is not, the message names titleBar.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.titleBar;
            com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            return new FragmentTruckLocationListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
