/*
 * Binds the e-mail login sheet: the send and login buttons, the checkbox, and the e-mail and
 * verification inputs, all under one NestedScrollView root. inflate passes parent and
 * attachToParent straight to LayoutInflater and hands the result to bind. bind casts the root and
 * fills every field from one findViewById each, without checking that any child exists.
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
 * View binding for panel_email_login (the e-mail login sheet), whose root is a NestedScrollView.
 */
public final class PanelEmailLoginBinding implements ViewBinding {

    /** Root view. */
    public final androidx.core.widget.NestedScrollView root;

    public final com.brarimex.cargo.core.uix.UIRoundButton btnLogin;

    public final com.brarimex.cargo.core.uix.UIRoundTextView btnSend;

    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

    /**
     * emailInputView and verificationInputView share the UIEditText type, and the constructor takes
     * emailInputView first. Keep call sites in that order.
     */
    public final com.brarimex.cargo.core.uix.UIEditText emailInputView;

    public final com.brarimex.cargo.core.uix.UIEditText verificationInputView;

    /**
     * The root is a NestedScrollView, which allows one direct child, so the form's views sit
     * inside that child.
     */
    public PanelEmailLoginBinding(@NonNull androidx.core.widget.NestedScrollView root, @NonNull com.brarimex.cargo.core.uix.UIRoundButton btnLogin, @NonNull com.brarimex.cargo.core.uix.UIRoundTextView btnSend, @NonNull androidx.appcompat.widget.AppCompatCheckBox checkbox, @NonNull com.brarimex.cargo.core.uix.UIEditText emailInputView, @NonNull com.brarimex.cargo.core.uix.UIEditText verificationInputView) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnSend = btnSend;
        this.checkbox = checkbox;
        this.emailInputView = emailInputView;
        this.verificationInputView = verificationInputView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PanelEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes be resolved against it even when
        // attachToParent is false.
        return bind(inflater.inflate(R.layout.panel_email_login, parent, attachToParent));
    }

    @NonNull
    public static PanelEmailLoginBinding bind(@NonNull View view) {
        // Arguments follow the constructor order, so the emailInputView lookup comes before the
        // verificationInputView lookup. Any id absent from the tree leaves its field null instead
        // of throwing.
        return new PanelEmailLoginBinding((androidx.core.widget.NestedScrollView) view, view.findViewById(R.id.btnLogin), view.findViewById(R.id.btnSend), view.findViewById(R.id.checkbox), view.findViewById(R.id.emailInputView), view.findViewById(R.id.verificationInputView));
    }

}
