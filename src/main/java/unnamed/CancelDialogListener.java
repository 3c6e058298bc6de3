/*
 * Dialog callback that settles the PermissionRequest held in $callback. With id 0 it cancels the
 * request and with id 1 it proceeds; in both cases it then dismisses the dialog and returns Unit.
 * Any other id reaches throw null, which raises a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CancelDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final int $id;
    public final Object $callback;

    public CancelDialogListener(int i, Object obj) {
        super(1);
        this.$id = i;
        this.$callback = obj;
    }

	@Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogInterface dialogInterface) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                DialogInterface dialogInterface2 = dialogInterface;
                // A null dialog fails here, before the request is touched.
                Intrinsics.checkNotNullParameter(dialogInterface2, "it");
                ((PermissionRequest) this.$callback).proceed();
                dialogInterface2.dismiss();
                return Unit.INSTANCE;
            }
            throw null;
        }
        DialogInterface dialogInterface3 = dialogInterface;
        Intrinsics.checkNotNullParameter(dialogInterface3, "it");
        ((PermissionRequest) this.$callback).cancel();
        dialogInterface3.dismiss();
        return Unit.INSTANCE;
    }
}
