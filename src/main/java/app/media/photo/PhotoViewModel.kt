/*
 * Holds a photo result as a nullable File wrapped in ConsumedEvent. It is written through
 * mutableResult and observed read-only through result.
 */
package app.media.photo

import androidx.lifecycle.LiveData
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import androidx.lifecycle.MutableLiveData
import java.io.File

class PhotoViewModel : CargoViewModel() {
    val mutableResult = MutableLiveData<ConsumedEvent<File?>>()
    val result: LiveData<ConsumedEvent<File?>> = mutableResult
}
