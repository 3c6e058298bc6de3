/*
 * Gives typed access to the parts of fragment_ocr_quotation: brand and container-type labels, from
 * and to marquee texts, a TabLayout and a list. inflate builds the tree with no parent and passes
 * six unchecked findViewById results to the constructor, which stores them in final fields. An
 * absent id yields a null field, and a view of another class throws ClassCastException at the
 * call.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_ocr_quotation, a layout whose root is a LinearLayout.
 */
public final class FragmentOcrQuotationBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView brandTextView;

    /**
     * Typed as TextView here, unlike the LinearLayout containerTypeView in other bindings in this
     * package, so it carries the text itself.
     */
    public final android.widget.TextView containerTypeView;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView fromView;

    /**
     * Shows no items until callers set a layout manager and an adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * No tabs are added here. Callers add them or attach the layout to a pager.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final com.brarimex.cargo.core.uix.UIMarqueeTextView toView;

    /**
     * fromView and toView share the UIMarqueeTextView type, and the two TextViews also match.
     * Swapping either pair compiles but binds the wrong view.
     */
    public FragmentOcrQuotationBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView brandTextView, @NonNull android.widget.TextView containerTypeView, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView fromView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull com.brarimex.cargo.core.uix.UIMarqueeTextView toView) {
        this.root = root;
        this.brandTextView = brandTextView;
        this.containerTypeView = containerTypeView;
        this.fromView = fromView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toView = toView;
    }

    /**
     * Returns the LinearLayout root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOcrQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_ocr_quotation, null, false);
        // The root cast requires the layout's root to be a LinearLayout.
        return new FragmentOcrQuotationBinding((android.widget.LinearLayout) v, v.findViewById(R.id.brandTextView), v.findViewById(R.id.containerTypeView), v.findViewById(R.id.fromView), v.findViewById(R.id.recyclerView), v.findViewById(R.id.tabLayout), v.findViewById(R.id.toView));
    }

}
