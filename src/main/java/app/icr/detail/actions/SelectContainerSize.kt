/*
 * Click handler for the rail container size dialog: it dismisses the dialog, then passes the size
 * at the picked index to ICRMain.updateContainerType. An index beyond the enum throws
 * ArrayIndexOutOfBoundsException.
 */
package app.icr.detail.actions

import android.content.DialogInterface
import app.data.ContainerSize
import com.brarimex.glance.app.ui.intercontinental.rail.ICRMain

class SelectContainerSize(private val main: ICRMain) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is used as a ContainerSize ordinal, so list order must match the enum.
        main.updateContainerType(ContainerSize.values()[which])
    }
}
