/*
 * Holds typed references to the avatar, five RegistryEditText inputs and submit area of
 * fragment_registry. Both inflate overloads pass their result to bind. bind casts the view to
 * CoordinatorLayout, looks up the inputs without checking them, and wraps the submitLayout
 * FrameLayout with its emptyContainer child in a WrapperBinding. Fields are final and set once,
 * and nothing here reads or validates input.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_registry (the profile form), whose root is a CoordinatorLayout.
 */
public final class FragmentRegistryBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    /**
     * No image is loaded here. Callers set its content.
     */
    public final com.google.android.material.imageview.ShapeableImageView avatarView;

    public final com.brarimex.glance.app.ui.user.RegistryEditText nameInputView;

    public final com.brarimex.glance.app.ui.user.RegistryEditText emailInputView;

    public final com.brarimex.glance.app.ui.user.RegistryEditText companyInputView;

    public final com.brarimex.glance.app.ui.user.RegistryEditText jobTitleInputView;

    public final com.brarimex.glance.app.ui.user.RegistryEditText customerCodeInputView;

    /**
     * Typed as WrapperBinding, not a view, and stored as given.
     */
    public final WrapperBinding submitLayout;

    /**
     * Five RegistryEditText arguments come in a row, so the compiler cannot catch a swapped pair.
     * Keep the order: name, e-mail, company, job title, customer code.
     */
    public FragmentRegistryBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout root, @NonNull com.google.android.material.imageview.ShapeableImageView avatarView, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText nameInputView, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText emailInputView, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText companyInputView, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText jobTitleInputView, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText customerCodeInputView, @NonNull WrapperBinding submitLayout) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameInputView = nameInputView;
        this.emailInputView = emailInputView;
        this.companyInputView = companyInputView;
        this.jobTitleInputView = jobTitleInputView;
        this.customerCodeInputView = customerCodeInputView;
        this.submitLayout = submitLayout;
    }

    /**
     * Returns the CoordinatorLayout root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRegistryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so bind receives the inflated
        // CoordinatorLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind casts whatever LayoutInflater returns, so the result must be the layout's
        // CoordinatorLayout root.
        return bind(inflater.inflate(R.layout.fragment_registry, parent, attachToParent));
    }

    @NonNull
    public static FragmentRegistryBinding bind(@NonNull View view) {
        // Looked up first because emptyContainer is searched within it. If submitLayout is absent,
        // the findViewById on it throws NullPointerException before the binding is built.
        FrameLayout submit = view.findViewById(R.id.submitLayout);
        // The inputs are matched to parameters only by position. A missing one becomes null, and
        // one of another class throws ClassCastException here.
        return new FragmentRegistryBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) view, view.findViewById(R.id.avatarView), view.findViewById(R.id.nameInputView), view.findViewById(R.id.emailInputView), view.findViewById(R.id.companyInputView), view.findViewById(R.id.jobTitleInputView), view.findViewById(R.id.customerCodeInputView), new WrapperBinding(submit, submit.findViewById(R.id.emptyContainer)));
    }

}
