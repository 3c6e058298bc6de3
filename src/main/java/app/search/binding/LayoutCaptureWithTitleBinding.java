/*
 * Inflates layout_capture_with_title and returns its LinearLayout root with the title, union text
 * and content frame as typed fields. There is only a three-argument inflate, and it attaches the
 * view to the parent itself.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UIRoundTextView;
import com.brarimex.glance.app.R;

/**
 * View binding for layout_capture_with_title, rooted at a LinearLayout. Every constructor
 * argument is kept in a field of the same name.
 */
public final class LayoutCaptureWithTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final UIRoundTextView captureTitleView;

    public final TextView captureUnionView;

    public final FrameLayout contentView;

    public LayoutCaptureWithTitleBinding(
            LinearLayout rootView,
            UIRoundTextView captureTitleView,
            TextView captureUnionView,
            FrameLayout contentView) {
        this.rootView = rootView;
        this.captureTitleView = captureTitleView;
        this.captureUnionView = captureUnionView;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCaptureWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate still uses parent for layout params but returns the
        // layout's own root. Passing true would return parent instead, and the LinearLayout cast
        // would then apply to parent.
        View v = inflater.inflate(R.layout.layout_capture_with_title, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) parent.addView(v);
        // The lookups are not checked, so a child absent from the tree becomes a null field.
        return new LayoutCaptureWithTitleBinding((LinearLayout) v, v.findViewById(R.id.captureTitleView), v.findViewById(R.id.captureUnionView), v.findViewById(R.id.contentView));
    }

}
