package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a CoordinatorLayout.
 */
public final class RegistryFormBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout wwwIvStall;

    /**
     * No image is loaded here. Callers set its content.
     */
    public final com.google.android.material.imageview.ShapeableImageView detailInputCarNameDetailInputCarName;

    public final com.brarimex.glance.app.ui.user.RegistryEditText detailInputCompanyNameDetailInputCompanyName;

    public final com.brarimex.glance.app.ui.user.RegistryEditText detailInputCreditCodeDetailInputCreditCode;

    public final com.brarimex.glance.app.ui.user.RegistryEditText detailInputDriverNameDetailInputDriverName;

    public final com.brarimex.glance.app.ui.user.RegistryEditText detailInputPhoneDetailInputPhone;

    public final com.brarimex.glance.app.ui.user.RegistryEditText detailInputRemarkDetailInputRemark;

    /**
     * Typed as WrapperBinding, not a view, and stored as given.
     */
    public final WrapperBinding photoView0PhotoView0;

    /**
     * Five RegistryEditText arguments come in a row, so the compiler cannot catch a swapped pair.
     * Keep the order: company name, credit code, driver name, phone, remark.
     */
    public RegistryFormBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout wwwIvStall, @NonNull com.google.android.material.imageview.ShapeableImageView detailInputCarNameDetailInputCarName, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText detailInputCompanyNameDetailInputCompanyName, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText detailInputCreditCodeDetailInputCreditCode, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText detailInputDriverNameDetailInputDriverName, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText detailInputPhoneDetailInputPhone, @NonNull com.brarimex.glance.app.ui.user.RegistryEditText detailInputRemarkDetailInputRemark, @NonNull WrapperBinding photoView0PhotoView0, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar phototosvPhototosv) {
        this.wwwIvStall = wwwIvStall;
        this.detailInputCarNameDetailInputCarName = detailInputCarNameDetailInputCarName;
        this.detailInputCompanyNameDetailInputCompanyName = detailInputCompanyNameDetailInputCompanyName;
        this.detailInputCreditCodeDetailInputCreditCode = detailInputCreditCodeDetailInputCreditCode;
        this.detailInputDriverNameDetailInputDriverName = detailInputDriverNameDetailInputDriverName;
        this.detailInputPhoneDetailInputPhone = detailInputPhoneDetailInputPhone;
        this.detailInputRemarkDetailInputRemark = detailInputRemarkDetailInputRemark;
        this.photoView0PhotoView0 = photoView0PhotoView0;
    }

    /**
     * Returns wwwIvStall, the CoordinatorLayout root. This binding has no field named root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return wwwIvStall;
    }

}
