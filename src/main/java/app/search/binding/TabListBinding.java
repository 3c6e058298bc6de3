/*
 * Binds the tab_list layout, a LinearLayout with texts, a back button, a RecyclerView, a TabLayout
 * and a title bar. inflate builds a new tree with no parent and passes it to bind. bind can also
 * take a tree inflated elsewhere. bind looks up eight ids in a fixed order and stops with an
 * exception at the first missing one. It then casts each view by its array index into the
 * constructor.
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
public final class TabListBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView nameText;

    /**
     * A custom image button; no listener is attached here.
     */
    public final com.brarimex.cargo.core.uix.UIImageButton backButton;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView descriptionText;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView subtitleText;

    /**
     * A Material TabLayout, left empty by this class.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView titleView;

    /**
     * Nine arguments are taken in this order; the title bar is required so a missing titleBar id
     * fails in bind, though no field keeps it.
     */
    public TabListBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView nameText, @NonNull com.brarimex.cargo.core.uix.UIImageButton backButton, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView descriptionText, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView subtitleText, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView titleView) {
        this.root = root;
        this.nameText = nameText;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates tab_list with no parent and binds its views.
     */
    @NonNull
    public static TabListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the attach flag has no effect, so the result is the layout's own
        // root, which bind then casts.
        return bind(inflater.inflate(R.layout.tab_list, null, false));
    }

    @NonNull
    public static TabListBinding bind(@NonNull View rootView) {
        // Each position must match a cast below: 0 nameText, 1 backButton, 2 descriptionText, 3
        // recyclerView, 4 subtitleText, 5 tabLayout, 6 titleBar, 7 titleView. Inserting an id
        // anywhere but at the end shifts every later index.
        int[] ids = {R.id.nameText, R.id.backButton, R.id.descriptionText, R.id.recyclerView, R.id.subtitleText, R.id.tabLayout,
                R.id.titleBar, R.id.titleView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches rootView and all its descendants, so nested views are found as
            // well.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The first missing id stops the loop, so only one missing view is reported at a
                // time. getResourceName turns the failed id into its name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts run after every lookup has succeeded, so a found view of the wrong type throws
        // ClassCastException here instead of the missing-view exception.
        return new TabListBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) views[0],
                (com.brarimex.cargo.core.uix.UIImageButton) views[1], (com.brarimex.cargo.core.uix.UIMarqueeTextView) views[2],
                (androidx.recyclerview.widget.RecyclerView) views[3], (android.widget.TextView) views[4],
                (com.google.android.material.tabs.TabLayout) views[5], (com.brarimex.cargo.core.uix.UISimpleTitleBar) views[6],
                (com.brarimex.cargo.core.uix.UIMarqueeTextView) views[7]);
    }

}
