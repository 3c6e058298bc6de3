/*
 * Handles the choice from a photo source dialog. Index 0 prepares a camera capture, index 1
 * requests storage permissions for the gallery, and any other index only dismisses. For the
 * camera, it creates a timestamped JPEG, records its path on the activity's picker and launches
 * the capture intent with that file as output. Failures are reported through the picker's
 * resultLiveData, not thrown. The gallery branch hands the rationale, denied, never-ask-again and
 * granted cases to RegistryRationaleListener and RegistryImagePicker callbacks.
 */
package app.ui.injection.user

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.cargo.base.Resource
import app.cargo.base.log.AppLog
import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.RegistryActivity
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.widget.MessageDialog
import unnamed.RegistryRationaleListener
import unnamed.RegistryImagePicker

internal class PhotoPickerChoiceListener(
    private val activity: RegistryActivity
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // Dismissing first closes the dialog whatever the choice.
        dialog.dismiss()
        if (which == 0) {
            // camera
            val selector = activity.getPhotoPicker()
            // Set before the file is created, so it stays true even when creation fails.
            selector.fromCamera = true
            val file = try {
                val context = selector.context
                // getExternalFilesDir can return null when storage is unavailable; that case, like
                // unmounted storage, uses internal filesDir.
                val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val parentDir = if (externalFilesDir == null ||
                    Environment.getExternalStorageState(externalFilesDir) != "mounted"
                ) context.filesDir else externalFilesDir
                val photoDir = File(parentDir, "glance")
                // A failed mkdirs is only logged; createTempFile then throws, and the catch
                // reports the error.
                if (!photoDir.exists() && !photoDir.mkdirs()) {
                    AppLog.e("PhotoSelector", "file create failed!!!")
                }
                // The prefix is the local time in yyyyMMdd_HHmmss form, and createTempFile adds a
                // unique suffix before .jpg.
                File.createTempFile(
                    "" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()),
                    ".jpg",
                    photoDir
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.e("PhotoSelector", "file can not create")
                // Errors go out through results instead of being thrown. Returning here leaves
                // cachePath unset.
                selector.resultLiveData.value = ConsumedEvent(Resource(1, null, "file can not create", -12))
                return
            }
            // Below API 24 a plain file URI is used; from 24 on, exposing file URIs to other apps
            // throws, so FileProvider with the picker's authority is used.
            val uri = if (Build.VERSION.SDK_INT < 24) Uri.fromFile(file)
            else FileProvider.getUriForFile(selector.context, selector.authority, file)
            // The path is recorded before launch because the camera app writes the image to the
            // output URI rather than returning it; onActivityResult reads it back from cachePath.
            selector.cachePath = file.absolutePath
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // Checks that an app handles the intent, since starting one with no handler would
            // throw.
            if (intent.resolveActivity(activity.packageManager) != null) {
                // "output" is the MediaStore output extra key, so the camera writes into the
                // prepared file.
                intent.putExtra("output", uri)
                activity.startActivityForResult(intent, 1925)
            } else {
                AppLog.e("PhotoSelector", "can not open camera app")
                selector.resultLiveData.value = ConsumedEvent(Resource(1, null, "can not open camera app", -12))
            }
        } else if (which == 1) {
            // gallery
            activity.constructPermissionsRequest(
                *arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                ),
                onShowRationale = { request: PermissionRequest ->
                    MessageDialog.newInstance(
                        activity.getString(2131689701),
                        activity.getString(2131689554)
                    ).apply {
                        // OK and cancel each get a RegistryRationaleListener holding the pending
                        // request, with indexes 0 and 1.
                        setOkAction(RegistryRationaleListener(0, request))
                        setCancelAction(RegistryRationaleListener(1, request))
                    }.show(activity.supportFragmentManager, "reg_gallery_permission_request")
                },
                onPermissionDenied = RegistryImagePicker(0, activity),
                onNeverAskAgain = RegistryImagePicker(1, activity),
                requiresPermission = RegistryImagePicker(2, activity)
            ).launch()

        }
    }
}
