/*
 * Holds the options and the result channel of a photo pick-and-crop flow: where files go, whether
 * to crop, multi-select, camera use, a cache path, the picker mode and whether a pick is under
 * way. resultLiveData delivers results as a ConsumedEvent around a Resource whose file may be
 * null. The JvmField members are plain fields to Java callers.
 */
package app.media.photo

import android.content.Context
import app.cargo.base.Resource
import app.text.ConsumedEvent
import androidx.lifecycle.MutableLiveData
import java.io.File

class PhotoCropperHelper(val context: Context) {
    /**
     * Built from the package name, e.g. "com.example" gives "com.example.fileprovider".
     */
    val authority by lazy { context.packageName + ".fileprovider" }
    var directory = "album"
    var cropEnabled = true
    var multiple = false
    var cachePath: String? = null
    var fromCamera = false

    /**
     * "album" tries the PICK picker first, any other mode GET_CONTENT first.
     */
    @JvmField
    var chooseMode = "album"
    @JvmField
    var picking = false

    val resultLiveData = MutableLiveData<ConsumedEvent<Resource<File?>>>()

    companion object
}
