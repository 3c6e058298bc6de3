/*
 * Binds fragment_trucking and keeps the views its callers drive: the list, the direction radio
 * group, the submit wrapper, and the receipt and delivery text views. bind looks up eight required
 * children in a fixed order and throws on the first one absent, naming it. Only when all eight are
 * present does it build the wrapper and the binding. inflate always passes no parent, so the
 * caller attaches getRoot() itself.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UISimpleTitleBar;
import com.brarimex.glance.app.R;

/**
 * View binding for the search result screen. getRoot returns the LinearLayout passed in as
 * rootView.
 */
public final class FragmentTruckingBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it was given to LinearLayout.
     */
    public final LinearLayout rootView;

    public final RecyclerView containerLayout;

    public final RadioGroup directionLayout;

    /**
     * bind builds this around the submitLayout FrameLayout and its emptyContainer child. That
     * inner lookup is not checked, so a missing emptyContainer reaches WrapperBinding as null.
     */
    public final WrapperBinding submitLayout;

    public final TextView textReceiptView;

    public final TextView textDeliveryView;

    public FragmentTruckingBinding(
            LinearLayout rootView,
            RadioButton radioLatest,
            RadioButton radioBroadcast,
            RecyclerView containerLayout,
            RadioGroup directionLayout,
            ImageView arrowLeft,
            ImageView arrowRight,
            TextView btnSort,
            TextView btnFilter,
            TextView countTitle,
            ConstraintLayout headerContainer,
            WrapperBinding submitLayout,
            TextView textReceiptView,
            TextView textDeliveryView,
            UISimpleTitleBar toolbar) {
        // Only six of the fifteen arguments are stored. The radio buttons, arrows, sort and filter
        // buttons, count title, header and toolbar are accepted and dropped.
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.directionLayout = directionLayout;
        this.submitLayout = submitLayout;
        this.textReceiptView = textReceiptView;
        this.textDeliveryView = textDeliveryView;
    }

    public static FragmentTruckingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_trucking, null, false));
    }

    /**
     * fragment_trucking holds no arrows, sort/filter buttons, count title or header: those
     * dropped arguments are passed as null.
     */
    public static FragmentTruckingBinding bind(View rootView) {
        // Reset before every lookup, so after a break it holds the id that failed. If only
        // titleBar is absent, the first seven lookups pass and the message names titleBar.
        int id;
        missingId:
        {
            id = R.id.checkExport;
            // checkExport and checkImport fill the radioLatest and radioBroadcast parameters by
            // position. Like the title bar, they are required here but not kept.
            RadioButton checkExport = rootView.findViewById(id);
            if (checkExport == null) break missingId;
            id = R.id.checkImport;
            RadioButton checkImport = rootView.findViewById(id);
            if (checkImport == null) break missingId;
            id = R.id.containerLayout;
            RecyclerView containerLayout = rootView.findViewById(id);
            if (containerLayout == null) break missingId;
            id = R.id.directionLayout;
            RadioGroup directionLayout = rootView.findViewById(id);
            if (directionLayout == null) break missingId;
            id = R.id.submitLayout;
            FrameLayout submitLayout = rootView.findViewById(id);
            if (submitLayout == null) break missingId;
            id = R.id.textReceiptView;
            TextView textReceiptView = rootView.findViewById(id);
            if (textReceiptView == null) break missingId;
            id = R.id.textDeliveryView;
            TextView textDeliveryView = rootView.findViewById(id);
            if (textDeliveryView == null) break missingId;
            id = R.id.titleBar;
            UISimpleTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            // The constructor discards arguments six to eleven, so these nulls never reach a
            // field.
            return new FragmentTruckingBinding((LinearLayout) rootView, checkExport, checkImport, containerLayout,
                    directionLayout, null, null, null, null, null, null,
                    new WrapperBinding(submitLayout, submitLayout.findViewById(R.id.emptyContainer)),
                    textReceiptView, textDeliveryView, titleBar);
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
