/*
 * Gives callers typed references to the views of the fragment_icr_main layout, so they need no
 * lookups of their own. inflate builds the view tree with no parent and passes it to bind. bind
 * looks up eleven child ids in a fixed order and casts each result to the type at the matching
 * constructor position. The constructor only stores references and does nothing to the views. A
 * missing id stops binding at once with a NullPointerException that names the resource.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class FragmentIcrMainBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Cast from the first entry of the id table in bind, so reordering that table changes which
     * view ends up here.
     */
    public final com.brarimex.cargo.core.uix.UIRoundButton btnSearch;

    public final android.widget.TextView containerTypeTextView;

    public final android.widget.LinearLayout containerTypeView;

    public final android.widget.TextView fromTextView;

    public final android.widget.LinearLayout fromView;

    /**
     * Nothing here sets an adapter or layout manager, so the list shows no items until callers do.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView serviceModeTextView;

    public final android.widget.LinearLayout serviceModeView;

    public final android.widget.TextView toTextView;

    public final android.widget.LinearLayout toView;

    /**
     * Takes twelve arguments, many of the same type. Swapping two TextViews or two LinearLayouts
     * compiles without error and binds the wrong views, so keep call sites in parameter order.
     */
    public FragmentIcrMainBinding(@NonNull android.widget.LinearLayout root, @NonNull com.brarimex.cargo.core.uix.UIRoundButton btnSearch, @NonNull android.widget.TextView containerTypeTextView, @NonNull android.widget.LinearLayout containerTypeView, @NonNull android.widget.TextView fromTextView, @NonNull android.widget.LinearLayout fromView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView serviceModeTextView, @NonNull android.widget.LinearLayout serviceModeView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar, @NonNull android.widget.TextView toTextView, @NonNull android.widget.LinearLayout toView) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.containerTypeTextView = containerTypeTextView;
        this.containerTypeView = containerTypeView;
        this.fromTextView = fromTextView;
        this.fromView = fromView;
        this.recyclerView = recyclerView;
        this.serviceModeTextView = serviceModeTextView;
        this.serviceModeView = serviceModeView;
        this.toTextView = toTextView;
        this.toView = toView;
    }

    /**
     * Returns the outer layout, never toView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates fragment_icr_main with no parent and binds its views.
     */
    @NonNull
    public static FragmentIcrMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, LayoutInflater returns the inflated root itself, which
        // is what bind expects to cast to LinearLayout.
        return bind(inflater.inflate(R.layout.fragment_icr_main, null, false));
    }

    /**
     * Binds an existing view tree. It throws instead of returning null when a required child is
     * missing.
     */
    @NonNull
    public static FragmentIcrMainBinding bind(@NonNull View rootView) {
        // Index i in this table becomes views[i] and is cast to the type at the same constructor
        // position. For example, R.id.titleBar at index 8 is cast to UISimpleTitleBar. Inserting
        // or removing an id shifts every later index and the cast it meets.
        int[] ids = {R.id.btnSearch, R.id.containerTypeTextView, R.id.containerTypeView, R.id.fromTextView, R.id.fromView,
                R.id.recyclerView, R.id.serviceModeTextView, R.id.serviceModeView, R.id.titleBar, R.id.toTextView, R.id.toView};
        View[] views = new View[ids.length];
        // Stops at the first id that is not found, so only that one is reported even when several
        // are absent.
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName runs only on this failure path and turns the int id into its
                // package:type/name form for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast assumes the layout's root is a LinearLayout. Any other root type throws
        // ClassCastException here, after all eleven ids were found.
        return new FragmentIcrMainBinding((android.widget.LinearLayout) rootView, (com.brarimex.cargo.core.uix.UIRoundButton) views[0],
                (android.widget.TextView) views[1], (android.widget.LinearLayout) views[2], (android.widget.TextView) views[3],
                (android.widget.LinearLayout) views[4], (androidx.recyclerview.widget.RecyclerView) views[5],
                (android.widget.TextView) views[6], (android.widget.LinearLayout) views[7],
                (com.brarimex.cargo.core.uix.UISimpleTitleBar) views[8], (android.widget.TextView) views[9],
                (android.widget.LinearLayout) views[10]);
    }

}
