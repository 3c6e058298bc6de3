/*
 * Binds a LinearLayout holding two TextViews. inflate builds the tree with no parent, then looks
 * up text1 and then text2 inside a labelled block. A missed lookup breaks out of the block with id
 * still holding the id that failed, and that id becomes the resource name in the exception. A
 * successful run returns from inside the block, so the throw after it runs only when a view is
 * missing.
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
public final class InflatedValueBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView text1;

    public final android.widget.TextView text2;

    public InflatedValueBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2) {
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
    public static InflatedValueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the attach flag has no effect, and inflate returns the inflated
        // layout's own root view.
        android.view.ViewGroup parent = null;
        boolean attachToParent = false;
        int layoutRes = 2131493004;
        View rootView = inflater.inflate(layoutRes, parent, attachToParent);
        int id;
        // The label lets either lookup jump straight to the error path while sharing one throw
        // statement.
        missingId:
        {
            // id is set before each lookup so that, after a break, it names exactly the view that
            // was not found.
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

            // Only reached when both views exist; the root is cast, so the layout must be rooted
            // at a LinearLayout.
            return new InflatedValueBinding((android.widget.LinearLayout) rootView, text1, text2);
        }
        // getResourceName turns the failed integer id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
