/*
 * Holds typed references to a ConstraintLayout screen with a list, a round search input and a
 * title bar. Only a constructor fills it, so the caller looks up each view and passes it in.
 * getRoot returns the ConstraintLayout.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class RecyclerSearchBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The search input, a custom round text field; nothing here listens for its text changes.
     */
    public final com.brarimex.cargo.core.uix.UIRoundEditTextView rvSearch;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar title;

    /**
     * Stores each argument as it is given; no lookup, cast or null check happens here.
     */
    public RecyclerSearchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UIRoundEditTextView rvSearch, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.rvSearch = rvSearch;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
