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

/**
 * View binding for the detail screen. getRoot returns the CoordinatorLayout root.
 */
public final class DetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final ContainerBinding footerState;

    public final NestedScrollView scrollView;

    public final LinearLayout summaryLayout;

    public final TextView summaryTitle;

    public final LinearLayout detailLayout;

    public final TextView detailTitle;

    public final LinearLayout actionLayout;

    public final LinearLayout bottomLayout;

    public final TextView priceLabel;

    public final TextView priceValue;

    public final TextView dateValue;

    public final LinearLayout statusLayout;

    public final TextView statusLabel;

    public final TextView statusValue;

    /**
     * The icon, arrow, booking layout and toolbar arguments are accepted but not stored.
     */
    public DetailBinding(
            CoordinatorLayout rootView,
            LinearLayout appBarLayout,
            LinearLayout contentFrame,
            ImageView launchIcon,
            ImageView arrowLeft,
            ImageView arrowRight,
            ImageView arrowDown,
            ConstraintLayout layoutBooking,
            ContainerBinding emptyState,
            NestedScrollView scrollBody,
            LinearLayout actionLayout,
            TextView priceLabel,
            LinearLayout containerLayout,
            TextView containerLabel,
            LinearLayout containerActionLayout,
            LinearLayout attachmentLayout,
            TextView attachmentValue,
            TextView attachmentLabel,
            TextView dateText,
            LinearLayout messageLayout,
            TextView messageLabel,
            TextView messageValue,
            UISimpleTitleBar toolbar) {
        // Fields are filled by argument position, not by name. appBarLayout becomes headerLayout,
        // emptyState becomes footerState, actionLayout becomes summaryLayout, priceLabel becomes
        // summaryTitle and containerActionLayout becomes actionLayout. attachmentValue and
        // attachmentLabel become priceLabel and priceValue. Check a caller's argument order
        // against these assignments.
        this.rootView = rootView;
        this.headerLayout = appBarLayout;
        this.contentLayout = contentFrame;
        this.footerState = emptyState;
        this.scrollView = scrollBody;
        this.summaryLayout = actionLayout;
        this.summaryTitle = priceLabel;
        this.detailLayout = containerLayout;
        this.detailTitle = containerLabel;
        this.actionLayout = containerActionLayout;
        this.bottomLayout = attachmentLayout;
        this.priceLabel = attachmentValue;
        this.priceValue = attachmentLabel;
        this.dateValue = dateText;
        this.statusLayout = messageLayout;
        this.statusLabel = messageLabel;
        this.statusValue = messageValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
