/*
 * Holds direct references to the views of the fragment_profile layout, so callers need no repeated
 * lookups. Both inflate overloads build the layout from R.layout.fragment_profile and pass the
 * resulting tree to bind. bind resolves every child by id once and stores each one in a final
 * field. getRoot returns the outer LinearLayout, which the caller attaches or sets as content.
 */
package shared.cargo.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.uix.UISimpleTitleBar;
import com.brarimex.glance.app.R;

/**
 * View binding for fragment_profile: the avatar, the profile texts, the edit and sign-out rows and
 * the title bar (its next button switches the language).
 */
public final class FragmentProfileBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView avatarView;

    public final TextView btnEditProfile;

    public final TextView btnSignOut;

    public final TextView textCompanyCode;

    public final TextView textCompanyName;

    public final TextView textContactPhone;

    public final TextView textEmail;

    public final TextView textJobTitle;

    public final TextView textNickName;

    public final UISimpleTitleBar titleBar;

    /**
     * Private, so instances come only from bind, the one place where the ids are resolved.
     */
    private FragmentProfileBinding(@NonNull LinearLayout root, @NonNull ImageView avatarView, @NonNull TextView btnEditProfile, @NonNull TextView btnSignOut, @NonNull TextView textCompanyCode, @NonNull TextView textCompanyName, @NonNull TextView textContactPhone, @NonNull TextView textEmail, @NonNull TextView textJobTitle, @NonNull TextView textNickName, @NonNull UISimpleTitleBar titleBar) {
        this.root = root;
        this.avatarView = avatarView;
        this.btnEditProfile = btnEditProfile;
        this.btnSignOut = btnSignOut;
        this.textCompanyCode = textCompanyCode;
        this.textCompanyName = textCompanyName;
        this.textContactPhone = textContactPhone;
        this.textEmail = textEmail;
        this.textJobTitle = textJobTitle;
        this.textNickName = textNickName;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout params have no container to be resolved against
        // and nothing is attached, so the caller must add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, LayoutInflater uses it to generate layout params for the
        // inflated root.
        return bind(inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // The view must be the layout's root LinearLayout, or the cast throws ClassCastException.
        // Each child is looked up by its id exactly once, here.
        return new FragmentProfileBinding((LinearLayout) view, view.findViewById(R.id.avatarView), view.findViewById(R.id.btnEditProfile), view.findViewById(R.id.btnSignOut), view.findViewById(R.id.textCompanyCode), view.findViewById(R.id.textCompanyName), view.findViewById(R.id.textContactPhone), view.findViewById(R.id.textEmail), view.findViewById(R.id.textJobTitle), view.findViewById(R.id.textNickName), view.findViewById(R.id.titleBar));
    }
}
