/*
 * Serves as the click action for both buttons of a PermissionsDispatcher rationale dialog. It
 * always dismisses the dialog first, then proceeds or cancels the held PermissionRequest,
 * depending on the $id fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * The dialog is dismissed first. Then id 1 calls confirm and id 0 calls cancel. Any other id
 * throws NullPointerException.
 */
public final class IcrRationaleListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final int $id;
    /**
     * The listener is held as Object and cast only at use, so a value that is not a
     * PermissionRequest throws ClassCastException once the dialog is already gone.
     */
    public final Object $listener;

    public IcrRationaleListener(int i, Object obj) {
        super(1);
        this.$id = i;
        this.$listener = obj;
    }

	@Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogInterface dialogInterface) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                DialogInterface dialogInterface2 = dialogInterface;
                // checkNotNullParameter throws for a null dialog, naming the parameter "it", so
                // neither dismiss nor the request call runs.
                Intrinsics.checkNotNullParameter(dialogInterface2, "it");
                dialogInterface2.dismiss();
                ((PermissionRequest) this.$listener).proceed();
                return Unit.INSTANCE;
            }
            throw null;
        }
        DialogInterface dialogInterface3 = dialogInterface;
        Intrinsics.checkNotNullParameter(dialogInterface3, "it");
        dialogInterface3.dismiss();
        ((PermissionRequest) this.$listener).cancel();
        return Unit.INSTANCE;
    }
}
