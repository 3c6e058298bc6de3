/*
 * Inflates one bold price-overview row, a LinearLayout with two text views, and exposes them as
 * text1 and text2. inflate picks the layout by a literal resource id, looks up text1 by a literal
 * and text2 through R, and throws for the first one absent.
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
public final class RowPriceOverviewBoldBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    /**
     * Looked up in inflate through a literal id rather than an R field.
     */
    public final android.widget.TextView text1;

    public final android.widget.TextView text2;

    public RowPriceOverviewBoldBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's XML layout_ attributes are not applied and the caller
     * must add rootView to a container.
     */
    @NonNull
    public static RowPriceOverviewBoldBinding inflate(@NonNull LayoutInflater inflater) {
        android.view.ViewGroup parent = null;
        boolean attachToParent = false;
        // The cast below requires this layout's root to be a LinearLayout.
        int layoutRes = 2131493002;
        View rootView = inflater.inflate(layoutRes, parent, attachToParent);
        int id;
        // Labeled block: each missing view breaks out with id still set to it, so the exception
        // names that view.
        missingId:
        {
            // RowPriceOverviewNormalBinding finds its text1 with this same literal.
            id = 2131296722;
            android.widget.TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            // If text1 is found and text2 is not, id holds R.id.text2 when the block is left.
            id = R.id.text2;
            android.widget.TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root changes type.
            return new RowPriceOverviewBoldBinding((android.widget.LinearLayout) rootView, text1, text2);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
