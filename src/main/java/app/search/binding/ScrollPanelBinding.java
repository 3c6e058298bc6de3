package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a CoordinatorLayout.
 */
public final class ScrollPanelBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    public final HeaderPanel blackListCard;

    /**
     * Holds another binding, not a view. Its root comes from bottomSheetScrollView.getRoot().
     */
    public final LinearPanelBinding bottomSheetScrollView;

    public final ContainerBinding btnPhoto;

    public final androidx.core.widget.NestedScrollView carIcon;

    /**
     * The nested bindings are passed in ready-made. This constructor does not create or bind them.
     */
    public ScrollPanelBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout root, @NonNull HeaderPanel blackListCard, @NonNull LinearPanelBinding bottomSheetScrollView, @NonNull ContainerBinding btnPhoto, @NonNull androidx.core.widget.NestedScrollView carIcon, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar caseTitleText) {
        this.root = root;
        this.blackListCard = blackListCard;
        this.bottomSheetScrollView = bottomSheetScrollView;
        this.btnPhoto = btnPhoto;
        this.carIcon = carIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
