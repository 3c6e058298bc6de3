package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class ImageCardBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.ImageView ivStallIvStall;

    /**
     * Stores the single image view. Nothing here loads an image, so callers set its drawable.
     */
    public ImageCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView ivStallIvStall) {
        this.root = root;
        this.ivStallIvStall = ivStallIvStall;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
