/*
 * Holds typed references to a LinearLayout with four rows and several TextViews. bind passes each
 * findViewById result straight into the constructor, and the generic findViewById takes its type
 * from the matching parameter. A view of the wrong type therefore throws ClassCastException during
 * bind, while an id absent from v leaves that field null until it is first used.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for multi_row, the charges part of the ocean detail (layout02), whose root is a
 * LinearLayout.
 */
public final class MultiRowBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Row containers; rowTwo has no field, so only these three rows are reachable.
     */
    public final android.widget.LinearLayout rowOne;

    public final android.widget.TextView rateIdView;

    public final android.widget.LinearLayout rowFour;

    public final android.widget.LinearLayout rowThree;

    public final android.widget.TextView brandTextView;

    /**
     * Typed as LinearLayout. Set text through the TextViews.
     */
    public final android.widget.LinearLayout dndListLayout;

    public final android.widget.TextView textTotalPriceView;

    public final android.widget.TextView textRollableOption;

    /**
     * The nine views are matched by position: six LinearLayouts and TextViews alternate, so a
     * swapped pair of one type still compiles.
     */
    public MultiRowBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout rowOne, @NonNull android.widget.TextView rateIdView, @NonNull android.widget.LinearLayout rowFour, @NonNull android.widget.LinearLayout rowThree, @NonNull android.widget.TextView brandTextView, @NonNull android.widget.LinearLayout dndListLayout, @NonNull android.widget.TextView textTotalPriceView, @NonNull android.widget.TextView textRollableOption) {
        this.root = root;
        this.rowOne = rowOne;
        this.rateIdView = rateIdView;
        this.rowFour = rowFour;
        this.rowThree = rowThree;
        this.brandTextView = brandTextView;
        this.dndListLayout = dndListLayout;
        this.textTotalPriceView = textTotalPriceView;
        this.textRollableOption = textRollableOption;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MultiRowBinding bind(@NonNull View v) {
        // No null check runs here, unlike the bindings that throw on a missing id, so a missing
        // row shows up later as a NullPointerException at the point of use.
        return new MultiRowBinding((android.widget.LinearLayout) v, v.findViewById(R.id.rowOne), v.findViewById(R.id.rateIdView), v.findViewById(R.id.rowFour), v.findViewById(R.id.rowThree), v.findViewById(R.id.brandTextView), v.findViewById(R.id.dndListLayout), v.findViewById(R.id.textTotalPriceView), v.findViewById(R.id.textRollableOption));
    }

}
