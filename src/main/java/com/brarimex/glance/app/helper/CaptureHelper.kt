/*
 * Renders a NestedScrollView's content into a JPEG, with a title and a timestamped note on top,
 * and returns the file path. capture first works on the main thread. It moves the scroll view's
 * first child into an off-screen CaptureWithTitleView attached to the activity's decor view. It
 * measures that view to the requested size and draws it onto a bitmap over a background chosen by
 * night mode, then puts the child back. On the IO dispatcher it writes the bitmap into a "glance"
 * folder in app storage. When share is set, it also copies the file to public storage, either
 * through a Downloads file plus a media scan or through a MediaStore entry.
 */
package com.brarimex.glance.app.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import app.media.photo.resolvePath
import app.cargo.base.log.AppLog
import com.brarimex.cargo.core.util.MediaScanner
import com.brarimex.cargo.core.util.StorageChecker
import app.search.binding.LayoutCaptureWithTitleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CaptureHelper {

    /**
     * Inflates the capture layout into itself. scrollView holds the source scroll view only while
     * a capture runs, so the moved content can be handed back to it.
     */
    class CaptureWithTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
        val binding: LayoutCaptureWithTitleBinding = LayoutCaptureWithTitleBinding.inflate(LayoutInflater.from(context), this, true)
        var scrollView: NestedScrollView? = null
    }

    /**
     *
     * @param share Boolean 是否同步保真存储原始图片并通知刷新系统相册
     * @param unionId String 在截图上追加的备注信息（附在时间之后）
     * @param title String 在截图上追加的badge信息
     * @return String 存失败为null，否则为文件路径
     */
    suspend fun capture(activity: Activity,
                       scrollView: NestedScrollView,
                       title: String,
                       unionId: String,
                       share: Boolean,
                       width: Int,
                       height: Int): String? {
        // The application context, not the activity, builds the capture view and is used for file
        // and content resolver access.
        val application = activity.applicationContext
        // Removing, measuring, laying out and drawing views happens on the main thread. This block
        // yields the bitmap, or null when nothing was drawn.
        val bitmap = withContext(Dispatchers.Main) {
            var b: Bitmap? = null
            val tv = CaptureWithTitleView(application, null, 0)
            tv.binding.captureTitleView.text = title
            // The note line is the local time formatted as yyyy-MM-dd HH:mm:ss, then a space and
            // unionId.
            tv.binding.captureUnionView.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) + " " + unionId
            tv.scrollView = scrollView

            // With a zero or negative size nothing is moved or drawn, b stays null and capture
            // returns null.
            if (width > 0 && height > 0) {
                // Move the scroll content into the capture layout
                scrollView.children.firstOrNull()?.let {
                    scrollView.removeView(it)
                    tv.binding.contentView.addView(it)
                }

                // The code goes on only if the scroll view had a child to move; an empty scroll
                // view leaves b null and capture returns null.
                tv.binding.contentView.children.firstOrNull()?.let {
                    (activity.window.decorView as ViewGroup).apply {
                        // The view is added to the window's hierarchy but marked INVISIBLE, so it
                        // can be laid out and drawn without being seen.
                        addView(tv)
                        tv.visibility = View.INVISIBLE
                        // EXACTLY specs force the view to width by height whatever its content is.
                        // The bitmap is that size, so content beyond it is not in the image.
                        tv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                        tv.layout(0, 0, tv.measuredWidth, tv.measuredHeight)
                        // RGB_565 has no alpha channel, so the canvas is filled first, black in
                        // night mode and white otherwise, and tv then draws over that fill.
                        b = Bitmap.createBitmap(tv.width, tv.height, Bitmap.Config.RGB_565)?.also { bit->
                            Canvas(bit).apply {
                                val isDarkTheme: Boolean = when (tv.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                                    Configuration.UI_MODE_NIGHT_YES -> true
                                    else -> false
                                }
                                if (isDarkTheme) {
                                    drawColor(Color.BLACK)
                                } else {
                                    drawColor(Color.WHITE)
                                }
                            }.apply {
                                tv.draw(this)
                            }
                        }
                        // Give the content back to the original scroll view
                        tv.binding.contentView.removeView(it)
                        tv.scrollView?.addView(it)
                        removeView(tv)
                    }
                }
                // Clears the reference so the capture view keeps no hold on the scroll view after
                // the capture.
                tv.scrollView = null
            }
            b
        }

        val filePath = withContext(Dispatchers.IO) {
            var ret: String? = null
            if (bitmap != null) {
                // App-specific external pictures storage is preferred. When it is null or its
                // state is not MEDIA_MOUNTED, internal filesDir is used instead.
                val externalFilesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val filePath = if (externalFilesDir == null || Environment.getExternalStorageState(
                        externalFilesDir
                    ) != Environment.MEDIA_MOUNTED
                )
                    application.filesDir
                else externalFilesDir

                val fileFolder = File(filePath, "glance/")
                if (!fileFolder.exists()) {
                    // A failed mkdirs is only logged, and the code goes on.
                    val rt = fileFolder.mkdirs()
                    if (!rt) {
                        AppLog.log("ViewCapature", "file create failed!!!")
                    }
                }
                // createTempFile puts a unique part between the timestamp prefix and ".jpg", so
                // two captures in the same second still get separate files.
                val file = File.createTempFile(
                    "snapshoot_" + SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()
                    ).format(Date()), ".jpg",
                    fileFolder
                )

                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    // The JPEG is written at quality 80. ret is set only after compress and flush
                    // finish without an exception, so a failed write makes capture return null.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.flush()
                    ret = file.absolutePath
                } catch (error: Exception) {
                    error.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (error1: Exception) {
                        error1.printStackTrace()
                    }
                }

                // The public copy is tried only when the private file was written. Its outcome
                // never changes the returned path.
                ret?.let {
                    if (share) {
                        val file = File(ret)
                        val mediaScanner = MediaScanner(application)
                        val description = "snaphoot pic"
                        val fileName =
                            "snapshoot_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                                Date()
                            ) + ".jpg"
                        var savedFilePath: String? = null
                        var needScannerFresh : Boolean = false
                        // Below Android Q the copy is a plain file in public Downloads/glance,
                        // marked for a media scan afterwards. From Q on, an image entry is
                        // inserted into MediaStore with relative path DCIM/glance, and no scan is
                        // requested.
                        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (StorageChecker.isStorageReady()) {
                                val folder = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                                val fileFolder = File(folder, "glance/")
                                if (!fileFolder.exists()) {
                                    fileFolder.mkdirs()
                                }
                                needScannerFresh = true
                                val f = File(fileFolder, fileName)
                                savedFilePath = f.absolutePath
                                FileOutputStream(f)
                            } else {
                                null
                            }
                        } else {
                            if (StorageChecker.isStorageReady()) {
                                val values = ContentValues().apply {
                                    put(
                                        MediaStore.Images.Media.DESCRIPTION,
                                        description
                                    )
                                    put(
                                        MediaStore.Images.Media.DISPLAY_NAME,
                                        fileName
                                    )
                                    // TITLE is the part of fileName before its first dot, that is,
                                    // the name without ".jpg".
                                    put(
                                        MediaStore.Images.Media.TITLE,
                                        fileName.split(".")[0]
                                    )
                                    put(
                                        MediaStore.Images.Media.RELATIVE_PATH,
                                        "DCIM/glance/"
                                    )
                                }
                                val insertedUri = application.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                                // A null Uri from insert leaves outputStream null, so nothing is
                                // copied. Otherwise the entry's path is resolved and its output
                                // stream opened.
                                if (insertedUri == null) {
                                    null
                                } else {
                                    savedFilePath =
                                        resolvePath(application, insertedUri)
                                    application.contentResolver.openOutputStream(insertedUri)
                                }
                            } else {
                                null
                            }
                        }
                        outputStream?.let {
                            // The private JPEG is copied byte for byte through okio. use closes
                            // both source and sink, which also closes outputStream.
                            it.sink().buffer().use { sink ->
                                file.source()
                                    .use { source -> sink.writeAll(source) } }
                            // Only the pre-Q branch sets needScannerFresh, so only a file written
                            // to Downloads is passed to the media scanner.
                            savedFilePath?.apply {
                                if (needScannerFresh) {
                                    with(mediaScanner) {
                                        scanFile(this@apply)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ret
        }
        return filePath
    }

    /**
     * Holds the arguments for captureWithConfigs. share defaults to true. width and height default
     * to the default display's pixel size read through WindowManager. If defaultDisplay is null,
     * the metrics keep their zero defaults and capture returns null.
     */
    data class CaptureConfigs(val activity: Activity,
            val title: String,
            var unionId: String,
            val share: Boolean=true,
            val width: Int = DisplayMetrics().also {
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.getMetrics(it)
            }.widthPixels,
            val height: Int = DisplayMetrics().also {
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.getMetrics(it)
            }.heightPixels)

    /**
     * Unpacks the configs into capture. unionId is a var, so a caller can change it on the same
     * configs before each call.
     */
    suspend fun captureWithConfigs(configs: CaptureConfigs, scrollView: NestedScrollView): String? {
        return capture(configs.activity, scrollView, configs.title, configs.unionId, configs.share, configs.width, configs.height)
    }
}
