package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class LinearRecyclerBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Typed as RecyclerView. Callers supply its adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView father_linear_layoutFather_linear_layout;

    /**
     * A LinearLayout. This binding holds none of its children.
     */
    public final android.widget.LinearLayout myBottomNavigationViewMyBottomNavigationView;

    public LinearRecyclerBinding(@NonNull android.widget.LinearLayout root, @NonNull androidx.recyclerview.widget.RecyclerView father_linear_layoutFather_linear_layout, @NonNull android.widget.LinearLayout myBottomNavigationViewMyBottomNavigationView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar tvTitle2TvTitle2) {
        this.root = root;
        this.father_linear_layoutFather_linear_layout = father_linear_layoutFather_linear_layout;
        this.myBottomNavigationViewMyBottomNavigationView = myBottomNavigationViewMyBottomNavigationView;
    }

    /**
     * Returns the outer LinearLayout root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
