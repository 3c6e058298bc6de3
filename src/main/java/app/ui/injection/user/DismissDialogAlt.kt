/*
 * Dialog callback that only dismisses its dialog; dismiss() itself yields Unit.
 */
package app.ui.injection.user

import android.content.DialogInterface

val DismissDialogAlt: Function1<DialogInterface, Unit> = { dialog ->
    dialog.dismiss()
}
