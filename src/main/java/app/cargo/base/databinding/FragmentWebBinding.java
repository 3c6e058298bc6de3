/*
 * Holds typed references to the views of the web screen so callers can skip repeated lookups.
 * inflate builds fragment_web and passes the result to bind. bind wraps the LinearLayout root
 * together with the content frame and the title bar, both found by id.
 */
package app.cargo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.R;
import com.brarimex.cargo.core.uix.UISimpleTitleBar;

/**
 * View binding for fragment_web: the title bar and the layout that holds the WebView.
 */
public final class FragmentWebBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout contentLayout;

    public final UISimpleTitleBar titleBarView;

    private FragmentWebBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentLayout, @NonNull UISimpleTitleBar titleBarView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleBarView = titleBarView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater, so the caller decides whether
        // the layout joins parent now.
        return bind(inflater.inflate(R.layout.fragment_web, parent, attachToParent));
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View view) {
        // The children are looked up without checks, so a missing id leaves that field null. A
        // root of any other type throws ClassCastException.
        return new FragmentWebBinding((LinearLayout) view, view.findViewById(R.id.contentLayout), view.findViewById(R.id.titleBarView));
    }
}
