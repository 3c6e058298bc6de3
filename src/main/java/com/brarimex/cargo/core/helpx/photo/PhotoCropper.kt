/*
 * Shows a crop screen for an image Uri passed in the launching intent and returns the cropped file
 * to the caller. isRedirecting finishes the screen when the uri extra is absent, and initData
 * reads that extra. initViews loads the image through Coil into cropView. The title bar's next
 * action crops the image and hands the result to CroppedPhotoSaver along with the view model.
 * observeViewModel takes the outcome from viewModel.result and either shows an error or finishes
 * with RESULT_OK and a file Uri.
 */
package com.brarimex.cargo.core.helpx.photo

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import com.brarimex.cargo.core.CargoViewBindingActivity
import com.brarimex.cargo.core.R
import com.brarimex.cargo.core.databinding.ActivityPhotoCropperBinding
import app.media.photo.CroppedPhotoSaver
import app.media.photo.PhotoViewModel
import app.text.ConsumedEvent
import app.util.showToast
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class PhotoCropper : CargoViewBindingActivity<PhotoViewModel, ActivityPhotoCropperBinding>() {
    override val viewModel: PhotoViewModel by viewModels()
    /**
     * Assigned in initData from the uri extra. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uri: Uri

    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws if the extra is absent. isRedirecting checks for the same "uri" key.
        uri = intent.getParcelableExtra("uri")!!
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarDarkFont(false, .2f)
        statusBar.init()
    }

    override fun createBinding(): ActivityPhotoCropperBinding = ActivityPhotoCropperBinding.inflate(layoutInflater)

    override fun initViews() {
        val context = vb.cropView.context
        val imageLoader: ImageLoader = Coil.imageLoader(context)
        // Request for the picked image, delivered to the target below
        val request = ImageRequest.Builder(this)
            .crossfade(100)
            .lifecycle(lifecycle)
            .data(uri)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    showLoading(getString(R.string.loading), false)
                }

                // A load failure clears the loading message shown in onStart and closes the
                // screen, since there is nothing to crop.
                override fun onError(error: Drawable?) {
                    showToast(getString(R.string.load_err))
                    dismissLoading()
                    finish()
                }

                override fun onSuccess(result: Drawable) {
                    vb.cropView.setImageDrawable(result)
                    dismissLoading()
                }
            })
        // The load runs asynchronously. Because the request is tied to this activity's lifecycle,
        // Coil waits until that lifecycle is at least started.
        imageLoader.enqueue(request.build())
    }

    override fun initListeners() {
    }

    override fun initState() {
        vb.titleBarView.setOnNextClickListener {
            // A crop that throws shows crop_error and leaves the screen open for another try. If
            // cropView.crop() yields null, the click does nothing.
            try {
                vb.cropView.crop()?.let {
                    val model = viewModel
                    // The saver receives the view model itself. The outcome is handled in
                    // observeViewModel through viewModel.result.
                    model.launch { CroppedPhotoSaver(model, applicationContext, it).crop() }
                }
            } catch (tr: Exception) {
                tr.printStackTrace()
                showToast(getString(R.string.crop_error))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.result.observe(this, Observer<ConsumedEvent<File?>> { event ->
            val file: File? = event.take()
            if (file == null) {
                showToast(getString(R.string.crop_error))
            } else {
                setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                finish()
            }
        })
    }

    override fun isRedirecting(): Boolean {
        val ok = intent.hasExtra("uri")
        // Returns true exactly when the uri extra is missing. The screen is finished in that case
        // unless it is already finishing.
        if (!ok && !isFinishing) finish()
        return !ok
    }
}
