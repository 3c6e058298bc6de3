/*
 * Binds the ten text views of header_panel to named fields through one table-driven lookup. bind
 * walks an id array and fills a parallel TextView array, throwing as soon as one id is absent.
 * Only a fully populated array reaches the private constructor, which copies it into fields by
 * index.
 */
package app.search.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for header_panel, the route and contact block of the rail detail.
 */
public final class HeaderPanel implements ViewBinding {

    /** Root view. */
    public final LinearLayout root;

    public final TextView fromView;
    public final TextView toView;
    public final TextView serviceModeView;
    public final TextView containerTypeView;
    public final TextView textGateWayView;
    public final TextView textTransitTimeView;
    public final TextView textFrequencyView;
    public final TextView textValidDateView;
    public final TextView textContactView;
    public final TextView textEmailView;

    /**
     * views[i] must be the view for ids[i], so reordering either list alone shifts every field
     * after the change. For example, swapping the first two ids would put the toView view into
     * fromView.
     */
    private HeaderPanel(@NonNull LinearLayout root, @NonNull TextView[] views) {
        this.root = root;
        this.fromView = views[0];
        this.toView = views[1];
        this.serviceModeView = views[2];
        this.containerTypeView = views[3];
        this.textGateWayView = views[4];
        this.textTransitTimeView = views[5];
        this.textFrequencyView = views[6];
        this.textValidDateView = views[7];
        this.textContactView = views[8];
        this.textEmailView = views[9];
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds an existing view tree. It throws instead of returning null when a required child is
     * missing.
     */
    @NonNull
    public static HeaderPanel bind(@NonNull View rootView) {
        // Position matters: index 0 feeds fromView and index 9 feeds textEmailView. A new view
        // needs an entry here plus a matching field and index in the constructor.
        int[] ids = {R.id.fromView, R.id.toView, R.id.serviceModeView, R.id.containerTypeView, R.id.textGateWayView,
                R.id.textTransitTimeView, R.id.textFrequencyView, R.id.textValidDateView, R.id.textContactView, R.id.textEmailView};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // A missing id stops the loop at once, so later ids are never looked up, and the
            // message names ids[i].
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new HeaderPanel((LinearLayout) rootView, views);
    }
}
