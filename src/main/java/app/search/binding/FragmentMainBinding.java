/*
 * Binds the app bar, avatar, banner, list and overlay of fragment_main into typed fields. inflate
 * never lets LayoutInflater attach the view. It adds the root to parent itself when attachToParent
 * is set, so bind always receives the layout's own root. bind checks six ids one at a time inside
 * a labelled block. The first null breaks out, and id, still holding that view's id, names it in
 * the thrown exception.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class FragmentMainBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final com.google.android.material.imageview.ShapeableImageView avatarView;

    /**
     * Stored as given. Nothing here sets its adapter or starts it.
     */
    public final com.youth.banner.Banner bannerView;

    /**
     * Shows no items until callers set an adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.FrameLayout overlay;

    /**
     * After the root, all six arguments have different types, so a reordered call fails to compile
     * instead of binding the wrong view.
     */
    public FragmentMainBinding(@NonNull android.widget.LinearLayout root, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.google.android.material.imageview.ShapeableImageView avatarView, @NonNull androidx.constraintlayout.widget.ConstraintLayout bannerLayout, @NonNull com.youth.banner.Banner bannerView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.FrameLayout overlay) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.avatarView = avatarView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
    }

    /**
     * Returns the LinearLayout root, not the app bar.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than parent, which bind
        // needs for its LinearLayout cast.
        View rootView = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then requires a non-null parent. The root
            // is added before bind runs, so a bind failure leaves it attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each missing view breaks out with id still set to it, so the exception names that view.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and reaches the
        // error path below.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.avatarView;
            com.google.android.material.imageview.ShapeableImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.bannerLayout;
            androidx.constraintlayout.widget.ConstraintLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.bannerView;
            com.youth.banner.Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.overlay;
            android.widget.FrameLayout overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed. The root cast requires a LinearLayout,
            // and bannerLayout must be present even though it is passed on only as a constructor
            // argument.
            return new FragmentMainBinding((android.widget.LinearLayout) rootView, appBarLayout, avatarView, bannerLayout, bannerView, recyclerView, overlay);
        }
        // Reached only through a break. The label name is reused here as a local String, which
        // Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
