/*
 * Compresses a photo with Luban on the IO dispatcher and publishes the compressed or original
 * file.
 */
package app.media.photo

import androidx.appcompat.app.AppCompatActivity
import app.cargo.base.Resource
import app.text.ConsumedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.File

/**
 * Always publishes exactly one result through resultLiveData: the compressed file, or the original file
 * if anything fails.
 */
suspend fun PhotoCropperHelper.compressFile(activity: AppCompatActivity, file: File) {
    try {
        val compressedFile = withContext(Dispatchers.IO) {
            try {
                Luban.with(activity)
                    .ignoreBy(1204)
                    .load(file)
                    .get()[0]
            } catch (e: Exception) {
                e.printStackTrace()
                // Any Luban failure, including an empty result list making [0] throw, hands back
                // the uncompressed input.
                file
            }
        }
        // The result is published after withContext returns, so it runs on the caller's dispatcher
        // rather than the IO one.
        resultLiveData.setValue(ConsumedEvent(Resource(0, compressedFile, null)))
    } catch (e: Exception) {
        e.printStackTrace()
        resultLiveData.setValue(ConsumedEvent(Resource(0, file, null)))
    }
}
