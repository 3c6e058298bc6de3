/*
 * Wires fragment_ocr_price_detail into typed fields, turning the two included panels and the save
 * area into nested bindings. inflate looks up saveLayout first, because stateContainer is searched
 * inside it rather than from the root. It then passes the included roots to ContentPanel.bind and
 * MultiRowBinding.bind. The constructor stores all five nested objects and views as given.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_ocr_price_detail, a layout whose root is a CoordinatorLayout.
 */
public final class FragmentOcrPriceDetailBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final ContentPanel layout01;

    /**
     * Holds a MultiRowBinding. Its views are reached through that binding's public fields.
     */
    public final MultiRowBinding layout02;

    public final ContainerBinding saveLayout;

    /**
     * NestedScrollView accepts a single direct child.
     */
    public final androidx.core.widget.NestedScrollView scrollView;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar;

    /**
     * The five arguments after the root all have different types, so a reordered call fails to
     * compile.
     */
    public FragmentOcrPriceDetailBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout root, @NonNull ContentPanel layout01, @NonNull MultiRowBinding layout02, @NonNull ContainerBinding saveLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.layout01 = layout01;
        this.layout02 = layout02;
        this.saveLayout = saveLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    /**
     * Returns root, the CoordinatorLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOcrPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_ocr_price_detail, null, false);
        // Kept in a local so stateContainer can be looked up within saveLayout's subtree. If
        // saveLayout is absent, that later findViewById call throws NullPointerException.
        FrameLayout save = v.findViewById(R.id.saveLayout);
        // Arguments are evaluated left to right, so layout01 and layout02 are bound before the
        // ContainerBinding for the save area is built.
        return new FragmentOcrPriceDetailBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) v,
                ContentPanel.bind(v.findViewById(R.id.layout01)), MultiRowBinding.bind(v.findViewById(R.id.layout02)),
                new ContainerBinding(save, save.findViewById(R.id.stateContainer)), v.findViewById(R.id.scrollView), v.findViewById(R.id.titleBar));
    }

}
