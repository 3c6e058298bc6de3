/*
 * No-argument callback that shows a short toast with string resource 2131689554, taken from the
 * TruckDetailAct held in $receiver. Ids 0 and 1 follow the same steps and return Unit. Any other
 * id reaches throw null, which raises a NullPointerException.
 */
package unnamed;

import android.widget.Toast;
import com.brarimex.glance.app.ui.trucking.TruckDetailAct;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

public final class TruckPermissionDenied extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;
    public final Object $receiver;

    public TruckPermissionDenied(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$receiver = obj;
    }

	@Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                TruckDetailAct truckDetailAct = (TruckDetailAct) this.$receiver;
                String string = truckDetailAct.getString(2131689554);
                // The string from getString is checked here, so a null throws instead of reaching
                // the toast.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.denie…ernal_storage_permission)");
                ToastUtils.showToast(truckDetailAct, string, Toast.LENGTH_SHORT);
                return unit;
            }
            throw null;
        }
        // Reached for id 0; it repeats the id 1 steps.
        TruckDetailAct truckDetailAct2 = (TruckDetailAct) this.$receiver;
        String string2 = truckDetailAct2.getString(2131689554);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.denie…ernal_storage_permission)");
        ToastUtils.showToast(truckDetailAct2, string2, Toast.LENGTH_SHORT);
        return unit;
    }
}
