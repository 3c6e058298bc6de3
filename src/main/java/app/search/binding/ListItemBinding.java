/*
 * Gives typed access to a row rooted at a LinearLayout that holds a UIRoundTextView label, a plain
 * TextView value and a FrameLayout panel. The constructor stores all four views exactly as given,
 * and getRoot returns the LinearLayout.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UIRoundTextView;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final UIRoundTextView labelText;

    public final TextView valueText;

    public final FrameLayout datePanel;

    public ListItemBinding(
            LinearLayout rootView,
            UIRoundTextView labelText,
            TextView valueText,
            FrameLayout datePanel) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.datePanel = datePanel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
