package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class ConstraintListBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final PlaceholderBinding extraText;

    /**
     * The list is reached through this field. It is typed as RecyclerView.
     */
    public final androidx.recyclerview.widget.RecyclerView titleBar;

    /**
     * Every argument is non-null by annotation only. A null still compiles and is stored.
     */
    public ConstraintListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull PlaceholderBinding extraText, @NonNull android.widget.TextView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView titleBar, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar simpleTitleBar) {
        this.root = root;
        this.extraText = extraText;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
