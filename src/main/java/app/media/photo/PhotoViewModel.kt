package app.media.photo

import androidx.lifecycle.LiveData
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import java.io.File
import t.o.z_2

class PhotoViewModel : CargoViewModel() {
    /**
     * Written only by this package; a null File signals a failed crop.
     */
    val mutableResult = z_2<ConsumedEvent<File?>>()
    val result: LiveData<ConsumedEvent<File?>> = mutableResult
}
