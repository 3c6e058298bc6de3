/*
 * Wraps the bundle service layout and exposes only its ConstraintLayout root. inflate builds
 * fragment_bundle_service detached and passes it to bind, which casts the view and stores it. The
 * public constructor also lets a caller wrap an existing root directly.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class FragmentBundleServiceBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentBundleServiceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBundleServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_bundle_service, null, false));
    }

    @NonNull
    public static FragmentBundleServiceBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentBundleServiceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
}
