/*
 * Gives typed access to the customs broker quotation screen: the scroll view, the text lines for
 * direction, port, commodity, validity, contact and the two prices, two containers for the summary
 * and the child rows, and the save area. inflate builds the layout detached and bind resolves
 * every view once in the constructor. The save area gets its own ContainerBinding, built around
 * the saveLayout frame and its stateContainer child.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for the CHB quotation layout, whose root is a CoordinatorLayout.
 */
public final class CustomBrokerQuotationBinding implements ViewBinding {

    /** Root view. */
    public final CoordinatorLayout root;

    public final NestedScrollView scrollView;

    public final TextView textDirectView;

    public final TextView textPortView;

    public final TextView textCommodityView;

    public final TextView textValidDateView;

    public final TextView textContactView;

    public final TextView textEmailView;

    public final TextView textChbBasicPriceView;

    public final TextView textChbTotalPriceView;

    public final LinearLayout summaryLayout;

    public final LinearLayout childrenLayout;

    /** The included save button. */
    public final ContainerBinding saveLayout;

    private CustomBrokerQuotationBinding(@NonNull View rootView) {
        // Because of this cast, a root of any other type fails with ClassCastException as soon as
        // bind runs.
        this.root = (CoordinatorLayout) rootView;
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.textDirectView = rootView.findViewById(R.id.textDirectView);
        this.textPortView = rootView.findViewById(R.id.textPortView);
        this.textCommodityView = rootView.findViewById(R.id.textCommodityView);
        this.textValidDateView = rootView.findViewById(R.id.textValidDateView);
        this.textContactView = rootView.findViewById(R.id.textContactView);
        this.textEmailView = rootView.findViewById(R.id.textEmailView);
        this.textChbBasicPriceView = rootView.findViewById(R.id.textChbBasicPriceView);
        this.textChbTotalPriceView = rootView.findViewById(R.id.textChbTotalPriceView);
        this.summaryLayout = rootView.findViewById(R.id.summaryLayout);
        this.childrenLayout = rootView.findViewById(R.id.childrenLayout);
        // The save frame is found first and stateContainer is searched only inside it, so a
        // stateContainer elsewhere in the tree cannot be picked. If saveLayout is absent, that
        // nested lookup throws NullPointerException.
        FrameLayout save = rootView.findViewById(R.id.saveLayout);
        this.saveLayout = new ContainerBinding(save, save.findViewById(R.id.stateContainer));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CustomBrokerQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the layout root comes back unattached, and
        // its own layout_ attributes are not applied until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.custom_broker_quotation, null, false));
    }

    @NonNull
    public static CustomBrokerQuotationBinding bind(@NonNull View rootView) {
        return new CustomBrokerQuotationBinding(rootView);
    }
}
