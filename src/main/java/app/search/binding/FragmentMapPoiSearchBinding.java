/*
 * Holds typed references to fragment_map_poi_search, a screen with a MapView, a keyword input, a
 * result list and a bottom sheet. inflate creates the tree with no parent and checks ten ids in
 * turn inside a labelled block. It breaks out at the first missing one so the exception can name
 * it. The blur overlay argument always arrives as null from inflate. The binding stores references
 * only and leaves map, input and list handling to callers.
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
public final class FragmentMapPoiSearchBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout rootView;

    public final android.widget.LinearLayout bottomSheetLayout;

    public final com.brarimex.cargo.core.uix.UITextView btnCancel;

    /**
     * An EditText, so callers can observe text changes with a TextWatcher.
     */
    public final android.widget.EditText keywordsView;

    /**
     * Stored as found. Nothing in this binding forwards lifecycle calls to it or configures the
     * map.
     */
    public final com.amap.api.maps.MapView mapView;

    /**
     * Its visibility is never changed here, so callers show and hide it.
     */
    public final android.widget.ProgressBar progressView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.constraintlayout.widget.ConstraintLayout searchInputLayout;

    public final android.widget.LinearLayout searchLabelLayout;

    /**
     * The overlay's visibility and content are left to callers.
     */
    public final android.widget.FrameLayout vBlurOverlayVBlurOverlay;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar;

    /**
     * Two LinearLayout arguments, bottomSheetLayout and searchLabelLayout, look the same
     * to the compiler. Keep them in parameter order.
     */
    public FragmentMapPoiSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bottomSheetLayout, @NonNull com.brarimex.cargo.core.uix.UITextView btnCancel, @NonNull android.widget.TextView hintView, @NonNull android.widget.EditText keywordsView, @NonNull com.amap.api.maps.MapView mapView, @NonNull android.widget.ProgressBar progressView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.constraintlayout.widget.ConstraintLayout searchInputLayout, @NonNull android.widget.LinearLayout searchLabelLayout, android.widget.FrameLayout vBlurOverlayVBlurOverlay, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.btnCancel = btnCancel;
        this.keywordsView = keywordsView;
        this.mapView = mapView;
        this.progressView = progressView;
        // The list shows nothing until callers give it an adapter and a layout manager.
        this.recyclerView = recyclerView;
        this.searchInputLayout = searchInputLayout;
        this.searchLabelLayout = searchLabelLayout;
        // The only constructor parameter without @NonNull, because inflate passes null for it.
        // Dereferencing this field without a null check throws NullPointerException.
        this.vBlurOverlayVBlurOverlay = vBlurOverlayVBlurOverlay;
        this.titleBar = titleBar;
    }

    /**
     * Returns the LinearLayout root, not the map view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * fragment_map_poi_search has no blur overlay, so that argument is null.
     */
    @NonNull
    public static FragmentMapPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_map_poi_search, null, false);
        // Assigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId:
        {
            // Lookups run in constructor parameter order. The first absent view in that order is
            // the one reported, and views later in the list are not checked.
            id = R.id.bottomSheetLayout;
            android.widget.LinearLayout bottomSheetLayout = rootView.findViewById(id);
            if (bottomSheetLayout == null) break missingId;
            id = R.id.btnCancel;
            com.brarimex.cargo.core.uix.UITextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.hintView;
            android.widget.TextView hintView = rootView.findViewById(id);
            if (hintView == null) break missingId;
            id = R.id.keywordsView;
            android.widget.EditText keywordsView = rootView.findViewById(id);
            if (keywordsView == null) break missingId;
            id = R.id.mapView;
            com.amap.api.maps.MapView mapView = rootView.findViewById(id);
            if (mapView == null) break missingId;
            id = R.id.progressView;
            android.widget.ProgressBar progressView = rootView.findViewById(id);
            if (progressView == null) break missingId;
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.searchInputLayout;
            androidx.constraintlayout.widget.ConstraintLayout searchInputLayout = rootView.findViewById(id);
            if (searchInputLayout == null) break missingId;
            id = R.id.searchLabelLayout;
            android.widget.LinearLayout searchLabelLayout = rootView.findViewById(id);
            if (searchLabelLayout == null) break missingId;
            id = R.id.titleBar;
            com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            // Reached only after all ten lookups succeed. The null in the eleventh position fills
            // vBlurOverlayVBlurOverlay, and the root cast requires a LinearLayout.
            return new FragmentMapPoiSearchBinding((android.widget.LinearLayout) rootView, bottomSheetLayout, btnCancel, hintView,
                    keywordsView, mapView, progressView, recyclerView, searchInputLayout, searchLabelLayout, null, titleBar);
        }
        // Reached only through a break. getResourceName formats the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
