/*
 * Tests the profile form in edit mode, where the screen loads the signed-in user itself, then
 * uploads an avatar and saves the profile to Backend. Each test starts a session for a fixed phone
 * and builds the screen with registry(). Pictures are fed in by faking the apps that answer:
 * handle() for a camera action and gallery() for an image picker. choose() then taps a row of the
 * avatar chooser, and receiveResult returns the picture. jpeg() writes random-noise pictures of a
 * given side, checked later by bytes and by drawn pixels. GraphicsMode NATIVE makes Robolectric
 * bitmaps hold and encode real pixels.
 */
package com.brarimex.glance.app.ui.user

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.cargo.base.ActivityStack
import com.brarimex.glance.app.Backend
import com.brarimex.glance.app.R
import com.brarimex.glance.app.settle
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import kotlin.random.Random

/** U5 (complete or edit the profile) and U6 (the avatar photo) on the real registry screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        Backend.use(app)
        ActivityStack.activityStack.clear()
        // The token is kept to read the user back from the server after the screen submits.
        token = Backend.session(app, "13922220001")
    }

    /** The screen in edit mode with no user passed, so it loads the user itself. */
    private fun registry() = Robolectric.buildActivity(RegistryActivity::class.java,
        Intent(app, RegistryActivity::class.java).putExtra("editMode", true)).setup().get()
        .also { settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) }

    /** Lets an app answer [action], as a camera would. */
    private fun handle(action: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "media"; name = "media.Picker" } })

    /** A gallery that picks images, with the filter its manifest declares; the album needs storage rights. */
    private fun gallery() = ComponentName("media", "media.Gallery").let {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        shadowOf(app.packageManager).addActivityIfNotPresent(it)
        // This filter is what lets an ACTION_PICK query for images find the gallery activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(it,
            IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
    }

    /** Taps the avatar and then item [which] of its chooser (0 camera, 1 album). */
    private fun choose(screen: RegistryActivity, which: Int) {
        screen.vb.avatarView.performClick()
        // Idling after the avatar tap lets the chooser dialog show. Idling after the row tap lets
        // the chosen action run.
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = screen.supportFragmentManager.findFragmentByTag("registry_take_photo") as DialogFragment
        chooser.dialog!!.findViewById<ViewGroup>(R.id.ll)!!.getChildAt(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun jpeg(file: File, side: Int) = file.apply {
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        // Seeded by side, so the same side always gives the same picture.
        val random = Random(side)
        // Or-ing in 0xff shl 24 makes every pixel opaque, so the random colours survive JPEG,
        // which has no alpha.
        bitmap.setPixels(IntArray(side * side) { random.nextInt() or (0xff shl 24) }, 0, side, 0, 0, side, side)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    @Test
    fun submitUploadsTheAvatarAndSavesTheProfile() {
        val screen = registry()
        assertEquals("Li Wei", screen.vb.nameInputView.text.toString())
        // The album: permission given, a gallery answers with a picture.
        gallery()
        choose(screen, 1)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1926, pick.requestCode)
        val photo = jpeg(File(app.cacheDir, "picked.jpg"), 64)
        // The gallery answers with a file Uri to the picked picture.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()

        // The name is typed with spaces around it. The server later holds it without them.
        screen.vb.nameInputView.setText(" Li Wei Jr ")
        screen.vb.companyInputView.setText("Harbour Freight")
        screen.vb.submitLayout.root.performClick()
        settle(3000)

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val uid = app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("uid", null)
        // The 64-pixel album picture is uploaded byte for byte, named after the user's uid.
        assertArrayEquals(photo.readBytes(), URL("${Backend.url}devstoreaccount1/avatar/$uid.jpg").readBytes())
        val user = JSONObject(Backend.call("user/userInfo", token = token)).getJSONObject("data")
        assertEquals("Li Wei Jr", user.getString("userName"))
        assertEquals("Harbour Freight", user.getString("companyName"))
        assertTrue(user.getString("userAvatar").endsWith("/devstoreaccount1/avatar/$uid.jpg"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val screen = registry()
        // A name made only of spaces counts as empty.
        screen.vb.nameInputView.setText("  ")
        screen.vb.submitLayout.root.performClick()
        settle(500)
        assertEquals(app.getString(R.string.error_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.vb.nameInputView.showError)
        assertFalse(screen.isFinishing)
        // The server still holds the old name, so nothing was sent.
        assertEquals("Li Wei", JSONObject(Backend.call("user/userInfo", token = token)).getJSONObject("data").getString("userName"))
    }

    @Test
    fun aDownloadsDocumentWithoutARowIdGivesThePhotoError() {
        val screen = registry()
        gallery()
        val downloads = ComponentName("com.android.providers.downloads", "com.android.providers.downloads.DownloadStorageProvider")
        // Registering the downloads provider with the documents-provider filter makes
        // DocumentsContract treat the picked Uri as a document of that authority.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            packageName = downloads.packageName; name = downloads.className; authority = "com.android.providers.downloads.documents"
        })
        shadowOf(app.packageManager).addIntentFilterForProvider(downloads, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        choose(screen, 1)
        // The document id is a raw: path, not a row number. The screen answers it with
        // photo_error.
        val file = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:/storage/emulated/0/Download/a.jpg")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        settle()
        assertEquals(app.getString(R.string.photo_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCameraPhotoIsCompressedAndShown() {
        val screen = registry()
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED)
        handle("android.media.action.IMAGE_CAPTURE")
        choose(screen, 0)
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1925, capture.requestCode)
        val output = capture.intent.getParcelableExtra<Uri>("output")!!
        // The camera is told to write to a FileProvider Uri of the app.
        assertEquals("${app.packageName}.fileprovider", output.authority)
        // The camera writes its picture where the output Uri points, on the mounted external storage.
        val photo = jpeg(File(screen.getPhotoPicker().cachePath!!), 1600)
        assertTrue(photo.startsWith(pictures))
        // A 1600-pixel noise picture at quality 100 barely shrinks under JPEG, so it exceeds the
        // size the test requires before compression.
        assertTrue(photo.length() > 1204 * 1024)
        // The camera returns no data Intent, since the picture is already in place.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        settle(3000)

        // The compressed copy lands in cacheDir/luban. single fails unless exactly one file is
        // there.
        val compressed = File(app.cacheDir, "luban").listFiles()!!.single()
        assertTrue(compressed.length() < photo.length())
        // The avatar shows the picture, noise of many colours, not the plain placeholder.
        val view = screen.vb.avatarView
        // The view is drawn into a bitmap of its own size, so the colours it shows can be counted.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(view.width * view.height).also { shot.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
        assertTrue(pixels.toSet().size > 100)
    }
}
