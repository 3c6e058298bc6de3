/*
 * Dismisses whatever dialog it receives; a stateless singleton usable as a dialog callback.
 */
package app.trucking.dialog

import android.content.DialogInterface

object DismissListener : (DialogInterface) -> Unit {
    override operator fun invoke(di: DialogInterface) {
        di.dismiss()
    }
}
