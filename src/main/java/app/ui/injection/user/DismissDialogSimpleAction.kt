/*
 * Dialog callback, usable as a function value, that dismisses the dialog.
 */
package app.ui.injection.user

import android.content.DialogInterface

internal object DismissDialogSimpleAction
    : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        di.dismiss()
    }
}
