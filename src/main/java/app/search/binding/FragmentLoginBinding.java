/*
 * Exposes the views of fragment_login as final, typed fields set once in the constructor. Both
 * inflate overloads funnel into bind. The one-argument form supplies a null parent and no attach,
 * and the three-argument form forwards parent and attachToParent to LayoutInflater. bind casts the
 * given view to NestedScrollView and looks up ten children by id without checking them, so an
 * absent id becomes a null field.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.glance.app.R;

/**
 * View binding for fragment_login (the login screen), whose root is a NestedScrollView.
 */
public final class FragmentLoginBinding implements ViewBinding {

    /** Root view. */
    public final androidx.core.widget.NestedScrollView root;

    public final com.brarimex.cargo.core.uix.UIRoundImageButton avatarButton;

    public final com.brarimex.cargo.core.uix.UIRoundButton saveButton;

    public final android.widget.LinearLayout row;

    /**
     * btnSend is a UIRoundTextView and btnWechat is a UIRoundImageButton. Check the type before
     * calling type-specific methods.
     */
    public final com.brarimex.cargo.core.uix.UIRoundTextView btnSend;

    public final com.brarimex.cargo.core.uix.UIRoundImageButton btnWechat;

    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

    public final android.widget.TextView userTermsView;

    public final com.brarimex.cargo.core.uix.UIEditText phoneInputView;

    public final com.brarimex.cargo.core.uix.UITextView phoneAreaView;

    public final com.brarimex.cargo.core.uix.UIEditText verificationInputView;

    /**
     * Several types repeat: UIEditText and UIRoundImageButton each appear twice. A swapped pair
     * compiles and binds the wrong views.
     */
    public FragmentLoginBinding(@NonNull androidx.core.widget.NestedScrollView root, @NonNull com.brarimex.cargo.core.uix.UIRoundImageButton avatarButton, @NonNull com.brarimex.cargo.core.uix.UIRoundButton saveButton, @NonNull android.widget.LinearLayout row, @NonNull com.brarimex.cargo.core.uix.UIRoundTextView btnSend, @NonNull com.brarimex.cargo.core.uix.UIRoundImageButton btnWechat, @NonNull androidx.appcompat.widget.AppCompatCheckBox checkbox, @NonNull android.widget.TextView userTermsView, @NonNull com.brarimex.cargo.core.uix.UIEditText phoneInputView, @NonNull com.brarimex.cargo.core.uix.UITextView phoneAreaView, @NonNull com.brarimex.cargo.core.uix.UIEditText verificationInputView) {
        this.root = root;
        this.avatarButton = avatarButton;
        this.saveButton = saveButton;
        this.row = row;
        this.btnSend = btnSend;
        this.btnWechat = btnWechat;
        this.checkbox = checkbox;
        this.userTermsView = userTermsView;
        this.phoneInputView = phoneInputView;
        this.phoneAreaView = phoneAreaView;
        this.verificationInputView = verificationInputView;
    }

    /**
     * Returns the scroll view root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attach makes LayoutInflater return the inflated root itself, which
        // bind then casts to NestedScrollView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind casts whatever LayoutInflater returns, so the result must be the layout's
        // NestedScrollView root.
        return bind(inflater.inflate(R.layout.fragment_login, parent, attachToParent));
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Each findViewById result is inferred to its parameter type. A child of another class
        // throws ClassCastException here, while an absent one passes through as null without any
        // error.
        return new FragmentLoginBinding((androidx.core.widget.NestedScrollView) view, view.findViewById(R.id.avatarButton), view.findViewById(R.id.saveButton), view.findViewById(R.id.row), view.findViewById(R.id.btnSend), view.findViewById(R.id.btnWechat), view.findViewById(R.id.checkbox), view.findViewById(R.id.userTermsView), view.findViewById(R.id.phoneInputView), view.findViewById(R.id.phoneAreaView), view.findViewById(R.id.verificationInputView));
    }

}
