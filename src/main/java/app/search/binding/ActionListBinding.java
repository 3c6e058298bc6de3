package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class ActionListBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final com.brarimex.cargo.core.uix.UIRoundButton badgeView2;

    public final android.widget.TextView ellipsis;

    public final android.widget.LinearLayout imageAnchor;

    public final android.widget.TextView label;

    public final android.widget.LinearLayout marqueeText2;

    /**
     * Nothing here sets an adapter or layout manager, so the list shows no items until callers do.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView status;

    public final android.widget.LinearLayout text2;

    public final android.widget.TextView text4;

    public final android.widget.LinearLayout wrapper;

    /**
     * Takes fourteen arguments, many of the same type. Swapping two TextViews or two LinearLayouts
     * compiles without error and binds the wrong views, so keep call sites in parameter order.
     */
    public ActionListBinding(@NonNull android.widget.LinearLayout root, @NonNull com.brarimex.cargo.core.uix.UIRoundButton badgeView2, @NonNull android.widget.TextView ellipsis, @NonNull android.widget.LinearLayout imageAnchor, @NonNull android.widget.TextView label, @NonNull android.widget.LinearLayout marqueeText2, @NonNull android.widget.TextView myJsApi, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout row, @NonNull android.widget.TextView status, @NonNull android.widget.LinearLayout text2, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar text3, @NonNull android.widget.TextView text4, @NonNull android.widget.LinearLayout wrapper) {
        this.root = root;
        this.badgeView2 = badgeView2;
        this.ellipsis = ellipsis;
        this.imageAnchor = imageAnchor;
        this.label = label;
        this.marqueeText2 = marqueeText2;
        this.recyclerView = recyclerView;
        this.status = status;
        this.text2 = text2;
        this.text4 = text4;
        this.wrapper = wrapper;
    }

    /**
     * Returns the outer layout, never wrapper.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
