/*
 * Saves a cropped photo in two steps and reports through the view model. First the bitmap is
 * written as a JPEG temp file in a glance folder, then that file goes through Luban compression.
 * Loading is shown at the start and hidden at the end. Each path posts one ConsumedEvent to
 * mutableResult, holding either the compressed file or null. Both steps run inside
 * viewModel.withContext, and crop must be called from a coroutine because it suspends.
 */
package app.media.photo

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.cargo.base.log.AppLog
import app.text.ConsumedEvent
import com.brarimex.cargo.core.R
import top.zibin.luban.Luban
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves bitmap as a JPEG, then compresses that file, posting the compressed file or null to
 * viewModel.mutableResult.
 */
class CroppedPhotoSaver(
    private val viewModel: PhotoViewModel,
    private val context: Context,
    private val bitmap: Bitmap
) {

    suspend fun crop() {
        // Shown before any file work, so the indicator also covers both storage steps. The final
        // hideLoading is its only counterpart.
        viewModel.showLoading(context.getString(R.string.processing))

        try {
            // Falls back to internal storage when external storage is missing or not mounted.
            val outRoot = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .let {
                    if (it == null || Environment.getExternalStorageState(it) != Environment.MEDIA_MOUNTED) {
                        context.filesDir
                    } else {
                        it
                    }
                }
            // The glance folder sits under whichever root was chosen above, so the output stays in
            // app-specific storage in both cases.
            val outFile = File(outRoot, "glance")
            // A failed mkdirs is only logged; createTempFile then throws and the outer catch posts
            // null.
            if (!outFile.exists() && !outFile.mkdirs()) {
                AppLog.log("PhotoSelector", "file create failed!!!")
            }

            // The time stamp is year, month and day, then an underscore, then hours, minutes and
            // seconds, in the device locale.
            val createTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // createTempFile adds a random part to the name, so two crops within the same second
            // do not collide.
            val cropFile = File.createTempFile("crop_$createTime", ".jpg", outFile)

            // First step: write the bitmap to the crop file
            val saved = viewModel.withContext {
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(cropFile)
                    // Quality is 80 of 100. saved only records that no exception was thrown,
                    // because the Boolean returned by compress is not checked.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.flush()

                    true
                } catch (e: Exception) {
                    e.printStackTrace()

                    false
                } finally {
                    try {
                        // Close failures are only logged and leave saved unchanged.
                        fos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A failed write posts null and skips the compression step.
            if (!saved) {
                viewModel.mutableResult.postValue(ConsumedEvent(null))
            } else {
                // Second step: compress the crop file
                val resultFile = viewModel.withContext {
                    try {
                        // Only the first output is used; an empty result or any failure yields
                        // null.
                        val compressFile = Luban.with(context).ignoreBy(1024).load(cropFile).get()[0]

                        compressFile
                    } catch (e: Exception) {
                        e.printStackTrace()

                        null
                    }
                }
                // Posted as it is, so observers must treat a null file as a failed compression.
                viewModel.mutableResult.postValue(ConsumedEvent(resultFile))
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // Catches failures outside the two steps, such as temp file creation. Observers
            // receive the same null as for a failed write or a failed compression.
            viewModel.mutableResult.postValue(ConsumedEvent(null))
        }

        // Runs after success and after any caught Exception.
        viewModel.hideLoading()
    }
}
