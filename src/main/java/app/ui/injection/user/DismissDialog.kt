/*
 * Dialog callback that only dismisses the dialog and returns Unit.
 */
package app.ui.injection.user

import android.content.DialogInterface

val DismissDialog: Function1<DialogInterface, Unit> = {
    it.dismiss()
    Unit
}
