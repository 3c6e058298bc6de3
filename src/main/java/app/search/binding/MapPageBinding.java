package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class MapPageBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.LinearLayout btnGoogleMapBtnGoogleMap;

    public final com.brarimex.cargo.core.uix.UITextView btnUseCurrentLocationBtnUseCurrentLocation;

    /**
     * An EditText, so callers can observe text changes with a TextWatcher.
     */
    public final android.widget.EditText etSearchEtSearch2;

    public final com.amap.api.maps.MapView googleMapGoogleMap;

    /**
     * Its visibility is never changed here, so callers show and hide it.
     */
    public final android.widget.ProgressBar loadingViewLoadingView;

    public final androidx.recyclerview.widget.RecyclerView rvAddressRvAddress;

    public final androidx.constraintlayout.widget.ConstraintLayout rvContainerRvContainer;

    public final android.widget.LinearLayout search_boxSearch_box;

    /**
     * The overlay's visibility and content are left to callers.
     */
    public final android.widget.FrameLayout vBlurOverlayVBlurOverlay;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleTitle;

    /**
     * Two LinearLayout arguments, btnGoogleMapBtnGoogleMap and search_boxSearch_box, look the same
     * to the compiler. Keep them in parameter order.
     */
    public MapPageBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout btnGoogleMapBtnGoogleMap, @NonNull com.brarimex.cargo.core.uix.UITextView btnUseCurrentLocationBtnUseCurrentLocation, @NonNull android.widget.TextView etSearchEtSearch, @NonNull android.widget.EditText etSearchEtSearch2, @NonNull com.amap.api.maps.MapView googleMapGoogleMap, @NonNull android.widget.ProgressBar loadingViewLoadingView, @NonNull androidx.recyclerview.widget.RecyclerView rvAddressRvAddress, @NonNull androidx.constraintlayout.widget.ConstraintLayout rvContainerRvContainer, @NonNull android.widget.LinearLayout search_boxSearch_box, @NonNull android.widget.FrameLayout vBlurOverlayVBlurOverlay, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleTitle) {
        this.root = root;
        this.btnGoogleMapBtnGoogleMap = btnGoogleMapBtnGoogleMap;
        this.btnUseCurrentLocationBtnUseCurrentLocation = btnUseCurrentLocationBtnUseCurrentLocation;
        this.etSearchEtSearch2 = etSearchEtSearch2;
        this.googleMapGoogleMap = googleMapGoogleMap;
        this.loadingViewLoadingView = loadingViewLoadingView;
        // The list shows nothing until callers give it an adapter and a layout manager.
        this.rvAddressRvAddress = rvAddressRvAddress;
        this.rvContainerRvContainer = rvContainerRvContainer;
        this.search_boxSearch_box = search_boxSearch_box;
        this.vBlurOverlayVBlurOverlay = vBlurOverlayVBlurOverlay;
        this.titleTitle = titleTitle;
    }

    /**
     * Returns the LinearLayout root, not the map view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
