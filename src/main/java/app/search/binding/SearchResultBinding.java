package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UISimpleTitleBar;

/**
 * View binding for the search result screen. getRoot returns the LinearLayout passed in as
 * rootView.
 */
public final class SearchResultBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView resultList;

    public final RadioGroup filterGroup;

    public final WrapperBinding emptyState;

    public final TextView hintView;

    public final TextView countView;

    public SearchResultBinding(
            LinearLayout rootView,
            RadioButton radioLatest,
            RadioButton radioBroadcast,
            RecyclerView resultList,
            RadioGroup filterGroup,
            ImageView arrowLeft,
            ImageView arrowRight,
            TextView btnSort,
            TextView btnFilter,
            TextView countTitle,
            ConstraintLayout headerContainer,
            WrapperBinding emptyState,
            TextView hintView,
            TextView countView,
            UISimpleTitleBar toolbar) {
        // Only six of the fifteen arguments are stored. The radio buttons, arrows, sort and filter
        // buttons, count title, header and toolbar are accepted and dropped.
        this.rootView = rootView;
        this.resultList = resultList;
        this.filterGroup = filterGroup;
        this.emptyState = emptyState;
        this.hintView = hintView;
        this.countView = countView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
