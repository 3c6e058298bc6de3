/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package app.ui.custom.broker.actions

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(p: DialogInterface) {
        p.dismiss()
    }
}
