/*
 * Dismisses whichever dialog it is handed and does nothing else.
 */
package app.ocean.ocr.callbacks

import android.content.DialogInterface

object DismissDialogSecond : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
