/*
 * Gives typed access to the route panel of the ocean detail. The panel has text lines for places,
 * dates, container, transit, service, flag and contact details, plus a deadlines container. bind
 * only wraps a view the caller already holds and looks up every child once. Callers then write
 * straight into the public fields.
 */
package app.search.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for content_panel, the route part of the ocean detail (layout01).
 */
public final class ContentPanel implements ViewBinding {
    public final LinearLayout root;
    public final TextView fromView;
    public final TextView toView;
    public final TextView textDepartureView;
    public final TextView textArrivalView;
    public final TextView containerTypeView;
    public final TextView textTransitTimeView;
    public final TextView textServiceNameView;
    public final TextView textVesselFlagView;
    public final LinearLayout deadlinesLayout;
    public final TextView textContactView;
    public final TextView textEmailView;

    /**
     * All eleven children are looked up inside root once, here. A missing id leaves that field
     * null rather than throwing, so the problem shows only when the field is first used.
     */
    private ContentPanel(LinearLayout root) {
        this.root = root;
        fromView = root.findViewById(R.id.fromView);
        toView = root.findViewById(R.id.toView);
        textDepartureView = root.findViewById(R.id.textDepartureView);
        textArrivalView = root.findViewById(R.id.textArrivalView);
        containerTypeView = root.findViewById(R.id.containerTypeView);
        textTransitTimeView = root.findViewById(R.id.textTransitTimeView);
        textServiceNameView = root.findViewById(R.id.textServiceNameView);
        textVesselFlagView = root.findViewById(R.id.textVesselFlagView);
        deadlinesLayout = root.findViewById(R.id.deadlinesLayout);
        textContactView = root.findViewById(R.id.textContactView);
        textEmailView = root.findViewById(R.id.textEmailView);
    }

    @NonNull
    public static ContentPanel bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new ContentPanel((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
