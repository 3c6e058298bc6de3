/*
 * Inflates fragment_truck_quote_basic_info with no parent and exposes its LinearLayout root, list
 * and footer row. inflate looks up recyclerView, footerRow and titleBar in that order and leaves
 * the labeled block at the first one missing, so the thrown message names that id. The title bar
 * is required for inflate to succeed, yet the constructor takes it and stores nothing for it.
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
public final class FragmentTruckQuoteBasicInfoBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Typed as RecyclerView. Callers supply its adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A LinearLayout. This binding holds none of its children.
     */
    public final android.widget.LinearLayout footerRow;

    /**
     * The first three arguments map to fields in order, and the fourth is dropped.
     */
    public FragmentTruckQuoteBasicInfoBinding(@NonNull android.widget.LinearLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout footerRow, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar tvTitle2TvTitle2) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.footerRow = footerRow;
    }

    /**
     * Returns the outer LinearLayout root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTruckQuoteBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_truck_quote_basic_info, null, false);
        // If recyclerView and footerRow are found but titleBar is not, id holds R.id.titleBar when
        // the block ends, and the exception names it.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.footerRow;
            android.widget.LinearLayout footerRow = rootView.findViewById(id);
            if (footerRow == null) break missingId;
            id = R.id.titleBar;
            com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentTruckQuoteBasicInfoBinding((android.widget.LinearLayout) rootView, recyclerView, footerRow, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
