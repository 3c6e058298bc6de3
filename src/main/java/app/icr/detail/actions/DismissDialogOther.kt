/*
 * Function object whose only action is dismissing the given dialog.
 */
package app.icr.detail.actions

import android.content.DialogInterface

object DismissDialogOther : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
