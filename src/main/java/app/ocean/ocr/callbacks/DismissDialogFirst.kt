/*
 * A dialog callback that only dismisses the dialog it receives.
 */
package app.ocean.ocr.callbacks

import android.content.DialogInterface

object DismissDialogFirst : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
