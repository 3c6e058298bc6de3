/*
 * Binds the customs broker search form: the port and commodity selection rows with their labels,
 * the export and import direction group, and the submit area. inflate builds
 * fragment_custom_broker detached and passes it to bind. bind finds every view by id and hands
 * them to the public constructor. The submit area is wrapped in a WrapperBinding built around the
 * submitLayout frame and its emptyContainer child. getRoot returns the ConstraintLayout root.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class FragmentCustomBrokerBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.LinearLayout btnSelectionPort;

    public final android.widget.LinearLayout btnSelectionCommodity;

    /**
     * Reach the choices through this group, since no field holds a single radio button.
     */
    public final android.widget.RadioGroup directionLayout;

    /**
     * Typed as WrapperBinding rather than a view class, and stored exactly as passed.
     */
    public final WrapperBinding submitLayout;

    public final android.widget.TextView textSelectionPort;

    public final android.widget.TextView textSelectionCommodity;

    /**
     * Every argument must be non-null by annotation. Only the root comes back from getRoot(), so
     * callers reach the group, rows and labels through the public fields.
     */
    public FragmentCustomBrokerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.LinearLayout btnSelectionPort, @NonNull android.widget.LinearLayout btnSelectionCommodity, @NonNull android.widget.RadioButton checkExport, @NonNull android.widget.RadioButton checkImport, @NonNull android.widget.RadioGroup directionLayout, @NonNull WrapperBinding submitLayout, @NonNull android.widget.TextView textSelectionPort, @NonNull android.widget.TextView textSelectionCommodity, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar titleBar) {
        this.root = root;
        this.btnSelectionPort = btnSelectionPort;
        this.btnSelectionCommodity = btnSelectionCommodity;
        this.directionLayout = directionLayout;
        this.submitLayout = submitLayout;
        this.textSelectionPort = textSelectionPort;
        this.textSelectionCommodity = textSelectionCommodity;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCustomBrokerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and its own layout_
        // attributes are not applied until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.fragment_custom_broker, null, false));
    }

    @NonNull
    public static FragmentCustomBrokerBinding bind(@NonNull View rootView) {
        // submitLayout is looked up first so that emptyContainer is searched only inside it. If
        // the frame is absent, that nested lookup throws NullPointerException before any binding
        // is built.
        android.widget.FrameLayout submitLayout = rootView.findViewById(R.id.submitLayout);
        // Arguments must stay in the constructor's order; several share a view type, so a swap
        // would still compile and bind the wrong view. A root that is not a ConstraintLayout
        // throws ClassCastException.
        return new FragmentCustomBrokerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                rootView.findViewById(R.id.btnSelectionPort), rootView.findViewById(R.id.btnSelectionCommodity),
                rootView.findViewById(R.id.checkExport), rootView.findViewById(R.id.checkImport),
                rootView.findViewById(R.id.directionLayout),
                new WrapperBinding(submitLayout, submitLayout.findViewById(R.id.emptyContainer)),
                rootView.findViewById(R.id.textSelectionPort), rootView.findViewById(R.id.textSelectionCommodity),
                rootView.findViewById(R.id.titleBar));
    }

}
