/*
 * Builds typed access to fragment_icr_price_detail, where the two included panels and the save
 * area come back as nested bindings rather than plain views. inflate creates the tree with no
 * parent and looks up six ids in order, throwing on the first absent one. It then hands views[0]
 * and views[1] to the panel binders and pairs the FrameLayouts at views[2] and views[3] into a
 * ContainerBinding. The constructor stores what it is given, so all lookup and checking happens in
 * inflate.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a CoordinatorLayout.
 */
public final class FragmentIcrPriceDetailBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final HeaderPanel layout01;

    /**
     * Holds another binding, not a view. Its root comes from layout02.getRoot().
     */
    public final LinearPanelBinding layout02;

    /**
     * Built in inflate from two FrameLayouts, saveLayout and stateContainer. Both ids must resolve
     * to FrameLayout, or the casts throw ClassCastException.
     */
    public final ContainerBinding saveLayout;

    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * The nested bindings are passed in ready-made. This constructor does not create or bind them.
     */
    public FragmentIcrPriceDetailBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout root, @NonNull HeaderPanel layout01, @NonNull LinearPanelBinding layout02, @NonNull ContainerBinding saveLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.layout01 = layout01;
        this.layout02 = layout02;
        this.saveLayout = saveLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates fragment_icr_price_detail with no parent and binds its views and included panels.
     */
    @NonNull
    public static FragmentIcrPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_icr_price_detail, null, false);
        // Positions matter here. stateContainer at index 3 is searched from the root, not from
        // within saveLayout, and becomes the second ContainerBinding argument.
        int[] ids = {R.id.layout01, R.id.layout02, R.id.saveLayout, R.id.stateContainer, R.id.scrollView, R.id.titleBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Arguments are evaluated left to right, so HeaderPanel.bind runs before
        // LinearPanelBinding.bind. Any exception either raises comes out of inflate before the
        // binding exists.
        return new FragmentIcrPriceDetailBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, HeaderPanel.bind(views[0]),
                LinearPanelBinding.bind(views[1]),
                new ContainerBinding((android.widget.FrameLayout) views[2], (android.widget.FrameLayout) views[3]),
                (androidx.core.widget.NestedScrollView) views[4], (com.brarimex.cargo.core.uix.UISimpleTitleBar) views[5]);
    }

}
