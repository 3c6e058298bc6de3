/*
 * Holds typed references to a LinearLayout-rooted screen made of text views, nested LinearLayouts,
 * a round button and a RecyclerView. Nothing here inflates or searches the layout: the caller
 * finds every view and passes it to the constructor in declared order. The fields are final, so
 * each reference is fixed once the binding exists, and getRoot returns the outer LinearLayout.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a LinearLayout.
 */
public final class DetailListBinding implements ViewBinding {

    /** Root view. */
    public final android.widget.LinearLayout root;

    public final android.widget.TextView districtIdDistrictId;

    public final android.widget.LinearLayout linearLayout4LinearLayout4;

    /**
     * A custom round button; no click listener is attached here, so any action on it is wired by
     * the code that holds the binding.
     */
    public final com.brarimex.cargo.core.uix.UIRoundButton next_btnNext_btn;

    public final android.widget.TextView new_termsNew_terms;

    public final android.widget.LinearLayout linearLayout5LinearLayout5;

    public final android.widget.TextView topLayoutTopLayout2;

    public final android.widget.LinearLayout new_view2New_view2;

    /**
     * The one list on this screen; nothing in this class sets its adapter or layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView linearLayout6LinearLayout62;

    public final android.widget.TextView textView;

    public final android.widget.LinearLayout topLayoutTopLayout;

    /**
     * The fourteen arguments are matched by position, and several share a type (TextView,
     * LinearLayout), so swapping two of the same type compiles yet binds the wrong views. No null
     * check runs here.
     */
    public DetailListBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView districtIdDistrictId, @NonNull android.widget.LinearLayout linearLayout4LinearLayout4, @NonNull com.brarimex.cargo.core.uix.UIRoundButton next_btnNext_btn, @NonNull android.widget.TextView new_termsNew_terms, @NonNull android.widget.LinearLayout linearLayout5LinearLayout5, @NonNull android.widget.TextView topLayoutTopLayout2, @NonNull android.widget.LinearLayout new_view2New_view2, @NonNull android.widget.TextView txtnameTxtname, @NonNull androidx.recyclerview.widget.RecyclerView linearLayout6LinearLayout62, @NonNull android.widget.LinearLayout progressIconProgressIcon, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar linearLayout6LinearLayout6, @NonNull android.widget.TextView textView, @NonNull android.widget.LinearLayout topLayoutTopLayout) {
        this.root = root;
        this.districtIdDistrictId = districtIdDistrictId;
        this.linearLayout4LinearLayout4 = linearLayout4LinearLayout4;
        this.next_btnNext_btn = next_btnNext_btn;
        this.new_termsNew_terms = new_termsNew_terms;
        this.linearLayout5LinearLayout5 = linearLayout5LinearLayout5;
        this.topLayoutTopLayout2 = topLayoutTopLayout2;
        this.new_view2New_view2 = new_view2New_view2;
        this.linearLayout6LinearLayout62 = linearLayout6LinearLayout62;
        this.textView = textView;
        this.topLayoutTopLayout = topLayoutTopLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outermost LinearLayout that holds the other views.
        return root;
    }

}
