package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class RecyclerTitleBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar;

    /**
     * All three views are stored as given. The fields are final, so a binding never switches to
     * other views.
     */
    public RecyclerTitleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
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

}
