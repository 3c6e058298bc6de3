/*
 * Gives typed access to the views of a screen rooted at a CoordinatorLayout: basic, surcharge and
 * total price texts, container, delivery and receipt texts, and a parallel set of chb-prefixed
 * layouts and price texts. The constructor receives every view and assigns the ones exposed as
 * final fields, so a binding never changes which view a field points to after it is built. One
 * field, saveLayout, is itself a ContainerBinding, so its FrameLayout is reached through that
 * nested binding rather than held directly here.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UISimpleTitleBar;

public final class DetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Groups the chb-prefixed views; the chb fields below mirror the unprefixed basic price,
     * surcharge and total price views.
     */
    public final LinearLayout chbDataLayout;

    public final LinearLayout extraTruckLayout;

    /**
     * Held as a binding, not a view: callers reach its FrameLayout through saveLayout.rootView or
     * saveLayout.getRoot().
     */
    public final ContainerBinding saveLayout;

    /**
     * The scrolling container inside the CoordinatorLayout root; getRoot returns the
     * CoordinatorLayout, not this view.
     */
    public final NestedScrollView scrollView;

    public final LinearLayout additionalSurchargesLayout;

    public final TextView textBasicPriceView;

    public final LinearLayout chbAdditionalSurchargesDetailLayout;

    public final TextView textChbBasicPriceView;

    public final LinearLayout chbAdditionalSurchargesTotalLayout;

    public final LinearLayout chbAdditionalSurchargesLayout;

    public final TextView textChbTotalPriceView;

    public final TextView textContainerView;

    public final TextView textDeliveryView;

    public final LinearLayout additionalSurchargesTotalLayout;

    public final TextView textReceiptView;

    public final TextView textTotalPriceView;

    /**
     * Views arrive in a fixed positional order, so callers must pass them in exactly this
     * sequence; two arguments of the same type in swapped places would still compile and bind the
     * wrong views.
     */
    public DetailBinding(
            CoordinatorLayout rootView,
            LinearLayout chbDataLayout,
            LinearLayout extraTruckLayout,
            ImageView launchIcon,
            ImageView arrowLeft,
            ImageView arrowRight,
            ImageView arrowDown,
            ConstraintLayout layoutBooking,
            ContainerBinding saveLayout,
            NestedScrollView scrollView,
            LinearLayout additionalSurchargesLayout,
            TextView textBasicPriceView,
            LinearLayout chbAdditionalSurchargesDetailLayout,
            TextView textChbBasicPriceView,
            LinearLayout chbAdditionalSurchargesTotalLayout,
            LinearLayout chbAdditionalSurchargesLayout,
            TextView textChbTotalPriceView,
            TextView textContainerView,
            TextView textDeliveryView,
            LinearLayout additionalSurchargesTotalLayout,
            TextView textReceiptView,
            TextView textTotalPriceView,
            UISimpleTitleBar toolbar) {
        this.rootView = rootView;
        this.chbDataLayout = chbDataLayout;
        this.extraTruckLayout = extraTruckLayout;
        this.saveLayout = saveLayout;
        this.scrollView = scrollView;
        this.additionalSurchargesLayout = additionalSurchargesLayout;
        this.textBasicPriceView = textBasicPriceView;
        this.chbAdditionalSurchargesDetailLayout = chbAdditionalSurchargesDetailLayout;
        this.textChbBasicPriceView = textChbBasicPriceView;
        this.chbAdditionalSurchargesTotalLayout = chbAdditionalSurchargesTotalLayout;
        this.chbAdditionalSurchargesLayout = chbAdditionalSurchargesLayout;
        this.textChbTotalPriceView = textChbTotalPriceView;
        this.textContainerView = textContainerView;
        this.textDeliveryView = textDeliveryView;
        this.additionalSurchargesTotalLayout = additionalSurchargesTotalLayout;
        this.textReceiptView = textReceiptView;
        this.textTotalPriceView = textTotalPriceView;
    }

    /**
     * Returns the CoordinatorLayout passed first to the constructor, the topmost view that a
     * caller attaches or sets as content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
