package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class RecyclerOnlyBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The only child view stored here. Callers set its adapter and layout manager before items
     * appear.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRecyclerView;

    public RecyclerOnlyBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewRecyclerView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar tvTitleTvTitle) {
        this.root = root;
        this.recyclerViewRecyclerView = recyclerViewRecyclerView;
    }

    /**
     * Returns the ConstraintLayout root, not the list.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
