/*
 * Container type dialog click handler for the ocean screen. It dismisses the dialog first, then
 * passes the screen and the chosen ContainerType to OCRMain.setContainerType. An out-of-range
 * index throws ArrayIndexOutOfBoundsException.
 */
package app.ocean.ocr.callbacks

import android.content.DialogInterface
import app.data.ContainerType
import com.brarimex.glance.app.ui.ocean.shippping.OCRMain

class OcrContainerTypeSelector(private val main: OCRMain) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The dialog's items must follow ContainerType declaration order, since which indexes
        // values().
        OCRMain.setContainerType(main, ContainerType.values()[which])
    }
}
