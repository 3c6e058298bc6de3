package app.media.photo

import android.content.Context
import app.cargo.base.Resource
import app.text.ConsumedEvent
import java.io.File
import t.o.z_2

class PhotoCopperHelper(val context: Context) {
    /**
     * Built from the package name, e.g. "com.example" gives "com.example.fileprovider".
     */
    val authority by lazy { context.packageName + ".fileprovider" }
    var directory = "album"
    var cropEnabled = true
    var multiple = false
    var cachePath: String? = null

    var resultLiveData: z_2<ConsumedEvent<Resource<File>>>? = null

    /**
     * Creates the holder on first call and returns the same one afterwards.
     */
    fun getResults(): z_2<ConsumedEvent<Resource<File>>> {
        return resultLiveData ?: z_2<ConsumedEvent<Resource<File>>>().also {
            resultLiveData = it
        }
    }

    companion object
}
