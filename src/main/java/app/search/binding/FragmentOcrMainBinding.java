/*
 * Provides typed fields for the route, brand and container-type rows, search button and list of
 * fragment_ocr_main. inflate creates the tree with no parent and passes ten findViewById results
 * straight to the constructor in parameter order. No lookup is checked, so an absent id becomes a
 * null field. Each result is cast to its parameter type at the call, so a view of the wrong class
 * throws there.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_ocr_main, a layout whose root is a LinearLayout.
 */
public final class FragmentOcrMainBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView fromTextView;

    public final android.widget.LinearLayout fromView;

    /**
     * No click handler is set in this binding.
     */
    public final com.brarimex.cargo.core.uix.UIRoundButton btnSearch;

    public final android.widget.TextView toTextView;

    public final android.widget.LinearLayout toView;

    public final android.widget.TextView brandTextView;

    public final android.widget.LinearLayout brandView;

    /**
     * The only RecyclerView here. Callers set its adapter and layout manager before any items
     * show.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView containerTypeTextView;

    /**
     * Each TextView field pairs with the LinearLayout declared after it. from, to, brand and
     * containerType all follow that TextView-then-LinearLayout pattern in the constructor.
     */
    public final android.widget.LinearLayout containerTypeView;

    /**
     * Four TextViews and four LinearLayouts besides the root. A swapped pair compiles but binds
     * the wrong views, so keep call sites in parameter order.
     */
    public FragmentOcrMainBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView fromTextView, @NonNull android.widget.LinearLayout fromView, @NonNull com.brarimex.cargo.core.uix.UIRoundButton btnSearch, @NonNull android.widget.TextView toTextView, @NonNull android.widget.LinearLayout toView, @NonNull android.widget.TextView brandTextView, @NonNull android.widget.LinearLayout brandView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView containerTypeTextView, @NonNull android.widget.LinearLayout containerTypeView) {
        this.root = root;
        this.fromTextView = fromTextView;
        this.fromView = fromView;
        this.btnSearch = btnSearch;
        this.toTextView = toTextView;
        this.toView = toView;
        this.brandTextView = brandTextView;
        this.brandView = brandView;
        this.recyclerView = recyclerView;
        this.containerTypeTextView = containerTypeTextView;
        this.containerTypeView = containerTypeView;
    }

    /**
     * Returns the outer root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOcrMainBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_ocr_main, null, false);
        // A view whose class differs from its parameter type throws ClassCastException here, and
        // the root must be a LinearLayout. An absent id yields null for that field without any
        // error.
        return new FragmentOcrMainBinding((android.widget.LinearLayout) v, v.findViewById(R.id.fromTextView), v.findViewById(R.id.fromView), v.findViewById(R.id.btnSearch), v.findViewById(R.id.toTextView), v.findViewById(R.id.toView), v.findViewById(R.id.brandTextView), v.findViewById(R.id.brandView), v.findViewById(R.id.recyclerView), v.findViewById(R.id.containerTypeTextView), v.findViewById(R.id.containerTypeView));
    }

}
