/*
 * Carrier dialog click handler: it dismisses the dialog, then sets the carrier at the picked index
 * through OCRMain.setBrand. An index beyond the enum throws.
 */
package app.ocean.ocr.callbacks

import android.content.DialogInterface
import app.data.Carrier
import com.brarimex.glance.app.ui.ocean.shippping.OCRMain

class OcrBrandSelector(private val main: OCRMain) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which indexes Carrier.values(), so items must follow enum order.
        OCRMain.setBrand(main, Carrier.values()[which])
    }
}
