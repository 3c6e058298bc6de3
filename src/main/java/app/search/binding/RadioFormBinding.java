package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class RadioFormBinding implements ViewBinding {

    /** Root view. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.LinearLayout imageRow;

    public final android.widget.LinearLayout popRow;

    /**
     * Reach the choices through this group, since no field holds a single radio button.
     */
    public final android.widget.RadioGroup selectGroup;

    /**
     * Typed as WrapperBinding rather than a view class, and stored exactly as passed.
     */
    public final WrapperBinding topCard;

    public final android.widget.TextView uploadAvatar;

    public final android.widget.TextView uploadText;

    /**
     * Every argument must be non-null by annotation. Only the root comes back from getRoot(), so
     * callers reach the group, rows and upload views through the public fields.
     */
    public RadioFormBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.LinearLayout imageRow, @NonNull android.widget.LinearLayout popRow, @NonNull android.widget.RadioButton radioButton, @NonNull android.widget.RadioButton radioButton2, @NonNull android.widget.RadioGroup selectGroup, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView title, @NonNull android.widget.TextView top, @NonNull WrapperBinding topCard, @NonNull android.widget.TextView uploadAvatar, @NonNull android.widget.TextView uploadText, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar uploadText2) {
        this.root = root;
        this.imageRow = imageRow;
        this.popRow = popRow;
        this.selectGroup = selectGroup;
        this.topCard = topCard;
        this.uploadAvatar = uploadAvatar;
        this.uploadText = uploadText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
