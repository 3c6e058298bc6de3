package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class BannerHeaderBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final com.google.android.material.appbar.AppBarLayout appbarAppbar;

    public final com.google.android.material.imageview.ShapeableImageView innerConstraintLayoutInnerConstraintLayout;

    /**
     * Stored as given. Nothing here sets its adapter or starts it.
     */
    public final com.youth.banner.Banner myBannerMyBanner;

    /**
     * Shows no items until callers set an adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView myRecyclerViewMyRecyclerView;

    public final android.widget.FrameLayout vBlurOverlayVBlurOverlay;

    /**
     * After the root, all six arguments have different types, so a reordered call fails to compile
     * instead of binding the wrong view.
     */
    public BannerHeaderBinding(@NonNull android.widget.LinearLayout root, @NonNull com.google.android.material.appbar.AppBarLayout appbarAppbar, @NonNull com.google.android.material.imageview.ShapeableImageView innerConstraintLayoutInnerConstraintLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout innerConstraintLayoutInnerConstraintLayout2, @NonNull com.youth.banner.Banner myBannerMyBanner, @NonNull androidx.recyclerview.widget.RecyclerView myRecyclerViewMyRecyclerView, @NonNull android.widget.FrameLayout vBlurOverlayVBlurOverlay) {
        this.root = root;
        this.appbarAppbar = appbarAppbar;
        this.innerConstraintLayoutInnerConstraintLayout = innerConstraintLayoutInnerConstraintLayout;
        this.myBannerMyBanner = myBannerMyBanner;
        this.myRecyclerViewMyRecyclerView = myRecyclerViewMyRecyclerView;
        this.vBlurOverlayVBlurOverlay = vBlurOverlayVBlurOverlay;
    }

    /**
     * Returns the LinearLayout root, not the app bar.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
