/*
 * Inflates the normal price-overview row with no parent and exposes its LinearLayout root and two
 * text views. It matches RowPriceOverviewBoldBinding lookup for lookup and differs only in the
 * literal layout id it inflates.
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
public final class RowPriceOverviewNormalBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView text1;

    public final android.widget.TextView text2;

    public RowPriceOverviewNormalBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RowPriceOverviewNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller must
        // attach getRoot() itself.
        android.view.ViewGroup parent = null;
        boolean attachToParent = false;
        // The cast below needs the root of this layout to be a LinearLayout.
        int layoutRes = 2131493003;
        View rootView = inflater.inflate(layoutRes, parent, attachToParent);
        int id;
        // Both lookups share id, so the exception after the block names whichever view was missing
        // first.
        missingId:
        {
            // The same literal serves as the text1 id in RowPriceOverviewBoldBinding. If text1 is
            // absent, the exception message is built from this number.
            id = 2131296722;
            android.widget.TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            android.widget.TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the inflated root is not a LinearLayout.
            return new RowPriceOverviewNormalBinding((android.widget.LinearLayout) rootView, text1, text2);
        }
        // This message lookup itself throws Resources.NotFoundException if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
