/*
 * Holds typed references to a LinearLayout header with plain text views, marquee text views, a
 * RecyclerView and a Material TabLayout. There is no inflate or bind method, so the caller finds
 * each view and hands it to the constructor. The stored fields are final, and getRoot returns the
 * outer LinearLayout.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class TabHeaderBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView addressAddress;

    public final android.widget.TextView bkgMyLinearLayout2BkgMyLinearLayout2;

    /**
     * A custom marquee text view, despite the button-like name; it is stored as the type it is
     * declared with.
     */
    public final com.brarimex.cargo.core.uix.UIMarqueeTextView copyButtonCopyButton2;

    public final androidx.recyclerview.widget.RecyclerView htmlStrViewHtmlStrView;

    /**
     * Tabs are not added or selected here; the code holding the binding fills the TabLayout.
     */
    public final com.google.android.material.tabs.TabLayout verticalLayout2VerticalLayout2;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView verticalLayout3VerticalLayout3;

    public TabHeaderBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView addressAddress, @NonNull android.widget.TextView bkgMyLinearLayout2BkgMyLinearLayout2, @NonNull com.brarimex.cargo.core.uix.UIImageButton copyButtonCopyButton, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView copyButtonCopyButton2, @NonNull androidx.recyclerview.widget.RecyclerView htmlStrViewHtmlStrView, @NonNull com.google.android.material.tabs.TabLayout verticalLayout2VerticalLayout2, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar verticalLayout2VerticalLayout22, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView verticalLayout3VerticalLayout3) {
        this.root = root;
        this.addressAddress = addressAddress;
        this.bkgMyLinearLayout2BkgMyLinearLayout2 = bkgMyLinearLayout2BkgMyLinearLayout2;
        this.copyButtonCopyButton2 = copyButtonCopyButton2;
        this.htmlStrViewHtmlStrView = htmlStrViewHtmlStrView;
        this.verticalLayout2VerticalLayout2 = verticalLayout2VerticalLayout2;
        this.verticalLayout3VerticalLayout3 = verticalLayout3VerticalLayout3;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer LinearLayout, not the tab bar or the list.
        return root;
    }

}
