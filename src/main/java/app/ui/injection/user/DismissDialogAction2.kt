/*
 * Dialog callback that just dismisses the dialog it receives.
 */
package app.ui.injection.user

import android.content.DialogInterface

internal object DismissDialogAction2
    : (DialogInterface) -> Unit {
    override fun invoke(
        di: DialogInterface
    ) {
        di.dismiss()
    }
}
