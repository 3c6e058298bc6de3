package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class MultiRowBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.LinearLayout leading;

    public final android.widget.TextView listTitle;

    /**
     * Typed as LinearLayout, so TextView methods are not available on it.
     */
    public final android.widget.LinearLayout myGradientText;

    public final android.widget.LinearLayout mySelector;

    public final android.widget.TextView nameText;

    /**
     * Typed as LinearLayout. Set text through titleText or listTitle, which are the TextViews.
     */
    public final android.widget.LinearLayout title;

    public final android.widget.TextView titleText;

    public final android.widget.TextView weekday;

    /**
     * Assigns all nine views in argument order. Swapping two arguments of the same type compiles
     * but binds the wrong views.
     */
    public MultiRowBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout leading, @NonNull android.widget.TextView listTitle, @NonNull android.widget.LinearLayout myGradientText, @NonNull android.widget.LinearLayout mySelector, @NonNull android.widget.TextView nameText, @NonNull android.widget.LinearLayout title, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView weekday) {
        this.root = root;
        this.leading = leading;
        this.listTitle = listTitle;
        this.myGradientText = myGradientText;
        this.mySelector = mySelector;
        this.nameText = nameText;
        this.title = title;
        this.titleText = titleText;
        this.weekday = weekday;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
