package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a NestedScrollView.
 */
public final class ScrollFormBinding implements ViewBinding {

    /** Root view. */
    public final androidx.core.widget.NestedScrollView root;

    public final com.brarimex.cargo.core.uix.UIRoundButton myButton;

    public final com.brarimex.cargo.core.uix.UIRoundTextView myImageView;

    public final androidx.appcompat.widget.AppCompatCheckBox privacyCheckbox;

    /**
     * profileFirstName and profileTitle share the UIEditText type, and the constructor takes
     * profileFirstName first. Keep call sites in that order.
     */
    public final com.brarimex.cargo.core.uix.UIEditText profileFirstName;

    public final com.brarimex.cargo.core.uix.UIEditText profileTitle;

    /**
     * The root is a NestedScrollView, which allows one direct child, so the form's views sit
     * inside that child.
     */
    public ScrollFormBinding(@NonNull androidx.core.widget.NestedScrollView root, @NonNull com.brarimex.cargo.core.uix.UIRoundButton myButton, @NonNull com.brarimex.cargo.core.uix.UIRoundTextView myImageView, @NonNull androidx.appcompat.widget.AppCompatCheckBox privacyCheckbox, @NonNull com.brarimex.cargo.core.uix.UIEditText profileFirstName, @NonNull com.brarimex.cargo.core.uix.UITextView profileGenderField, @NonNull android.widget.LinearLayout profileGenderRow, @NonNull com.brarimex.cargo.core.uix.UITextView profileTimeField, @NonNull com.brarimex.cargo.core.uix.UIEditText profileTitle) {
        this.root = root;
        this.myButton = myButton;
        this.myImageView = myImageView;
        this.privacyCheckbox = privacyCheckbox;
        this.profileFirstName = profileFirstName;
        this.profileTitle = profileTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
