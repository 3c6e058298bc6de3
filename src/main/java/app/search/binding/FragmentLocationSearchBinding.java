/*
 * Gives typed access to the three children of fragment_location_search. inflate creates the tree
 * with no parent and passes the findViewById results straight to the constructor. Each result is
 * matched to its parameter by the generic return type. No presence check is made, so a missing id
 * leaves that field null instead of throwing.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_location_search, a layout whose root is a ConstraintLayout.
 */
public final class FragmentLocationSearchBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Nothing here connects this search input to recyclerView. Filtering is left to callers.
     */
    public final com.brarimex.cargo.core.uix.UIRoundEditTextView searchView;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar;

    /**
     * After the root, the three arguments have distinct types, so swapping them fails to compile.
     */
    public FragmentLocationSearchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UIRoundEditTextView searchView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_location_search, null, false);
        // The generic return of findViewById is inferred from each parameter type. A view of
        // another class throws ClassCastException at this call, and the root must be a
        // ConstraintLayout.
        return new FragmentLocationSearchBinding((androidx.constraintlayout.widget.ConstraintLayout) v, v.findViewById(R.id.recyclerView), v.findViewById(R.id.searchView), v.findViewById(R.id.titleBar));
    }

}
