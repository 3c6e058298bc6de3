/*
 * Callable object that dismisses whatever dialog is passed to it.
 */
package app.ui.injection.user

import android.content.DialogInterface

internal object DialogDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
