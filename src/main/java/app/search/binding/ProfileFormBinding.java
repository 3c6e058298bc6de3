package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a NestedScrollView.
 */
public final class ProfileFormBinding implements ViewBinding {

    /** Root view. */
    public final androidx.core.widget.NestedScrollView root;

    public final com.brarimex.cargo.core.uix.UIRoundImageButton avatar;

    public final com.brarimex.cargo.core.uix.UIRoundButton btnSave;

    public final android.widget.LinearLayout checkRow;

    /**
     * editCard is a UIRoundTextView and editCardTv is a UIRoundImageButton. Check the type before
     * calling type-specific methods.
     */
    public final com.brarimex.cargo.core.uix.UIRoundTextView editCard;

    public final com.brarimex.cargo.core.uix.UIRoundImageButton editCardTv;

    /**
     * Callers must use the name ml_privacy_checkbox exactly. Renaming it breaks every reference.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox ml_privacy_checkbox;

    public final android.widget.TextView myContent;

    public final com.brarimex.cargo.core.uix.UIEditText profileName;

    public final com.brarimex.cargo.core.uix.UITextView profileTimeValue;

    public final com.brarimex.cargo.core.uix.UIEditText remark;

    /**
     * Takes fifteen arguments, and several types repeat: UIEditText, UITextView,
     * UIRoundImageButton and LinearLayout each appear twice. A swapped pair compiles and binds the
     * wrong views.
     */
    public ProfileFormBinding(@NonNull androidx.core.widget.NestedScrollView root, @NonNull com.brarimex.cargo.core.uix.UIImageButton imageButton, @NonNull com.brarimex.cargo.core.uix.UIRoundImageButton avatar, @NonNull com.brarimex.cargo.core.uix.UIRoundButton btnSave, @NonNull android.widget.LinearLayout checkRow, @NonNull com.brarimex.cargo.core.uix.UIRoundTextView editCard, @NonNull com.brarimex.cargo.core.uix.UIRoundImageButton editCardTv, @NonNull androidx.appcompat.widget.AppCompatCheckBox ml_privacy_checkbox, @NonNull com.brarimex.cargo.core.uix.UIImageView myButton3, @NonNull android.widget.TextView myContent, @NonNull com.brarimex.cargo.core.uix.UIEditText profileName, @NonNull com.brarimex.cargo.core.uix.UITextView profileRow, @NonNull android.widget.LinearLayout profileTimeRow, @NonNull com.brarimex.cargo.core.uix.UITextView profileTimeValue, @NonNull com.brarimex.cargo.core.uix.UIEditText remark) {
        this.root = root;
        this.avatar = avatar;
        this.btnSave = btnSave;
        this.checkRow = checkRow;
        this.editCard = editCard;
        this.editCardTv = editCardTv;
        this.ml_privacy_checkbox = ml_privacy_checkbox;
        this.myContent = myContent;
        this.profileName = profileName;
        this.profileTimeValue = profileTimeValue;
        this.remark = remark;
    }

    /**
     * Returns the scroll view root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
