/*
 * Wraps the fragment_splash ConstraintLayout root and its image child so callers reach them as
 * typed fields. Both inflate overloads end in bind, which casts the root and looks up the image
 * once. The one-argument form inflates with no parent, so the caller adds getRoot() to a
 * container.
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
 * View binding for fragment_splash (the splash logo), whose root is a ConstraintLayout.
 */
public final class FragmentSplashBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Null when bind gets a tree without R.id.image, since bind passes the lookup result through
     * unchecked.
     */
    public final android.widget.ImageView image;

    /**
     * Stores the single image view. Nothing here loads an image, so callers set its drawable.
     */
    public FragmentSplashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_splash, parent, attachToParent));
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View view) {
        // The cast needs the view passed in to be the ConstraintLayout root and throws
        // ClassCastException otherwise.
        return new FragmentSplashBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view.findViewById(R.id.image));
    }

}
