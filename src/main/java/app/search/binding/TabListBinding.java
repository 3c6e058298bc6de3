package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class TabListBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView age;

    public final com.brarimex.cargo.core.uix.UIImageButton backButton;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView containerView;

    /**
     * Holds a RecyclerView, which shows no items until callers set its adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView ivDelete;

    public final android.widget.TextView ivIcon;

    /**
     * No tabs are added here, so callers must add or attach them.
     */
    public final com.google.android.material.tabs.TabLayout picRow;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView tvName;

    /**
     * The arguments repeat types: two marquee views and two TextViews. A swapped pair compiles but
     * binds the wrong views.
     */
    public TabListBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView age, @NonNull com.brarimex.cargo.core.uix.UIImageButton backButton, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView containerView, @NonNull androidx.recyclerview.widget.RecyclerView ivDelete, @NonNull android.widget.TextView ivIcon, @NonNull com.google.android.material.tabs.TabLayout picRow, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar title, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView tvName) {
        this.root = root;
        this.age = age;
        this.backButton = backButton;
        this.containerView = containerView;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.picRow = picRow;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
