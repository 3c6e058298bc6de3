package com.brarimex.cargo.core.helpx.photo

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.brarimex.cargo.core.CargoViewBindingActivity
import com.brarimex.cargo.core.R
import com.brarimex.cargo.core.databinding.ActivityPhotoCropperBinding
import com.brarimex.cargo.core.launch
import app.media.photo.PhotoCropper2
import app.media.photo.PhotoViewModel
import app.text.ConsumedEvent
import f.e.a.g
import java.io.File
import t.w.r

/**
 * Takes an image via the "uri" extra. On success it finishes with RESULT_OK and the cropped file's
 * URI as data. On load failure it finishes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
class PhotoCropper : CargoViewBindingActivity() {
    private val viewModel: PhotoViewModel by viewModels()
    lateinit var uri: Uri

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the "uri" extra is absent; isRedirecting checks the same key.
        uri = intent.getParcelableExtra("uri")!!
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        val statusBar = g.n(this)
        statusBar.j(false, .2f)
        statusBar.e()
    }

    override fun createBinding(): ViewBinding = ActivityPhotoCropperBinding.inflate(layoutInflater)

    override fun initViews() {
        val context = (vb as ActivityPhotoCropperBinding).cropView.context
        val imageLoader: u.g = u.a.a(context)
        // Request for the picked image, delivered to the target below
        val request = u.t.h.a(this)
        request.r = u.x.a(100)
        request.n = lifecycle
        request.c_4 = uri
        request.w_3 = u.t.b.DISABLED
        request.d_3 = object : u.v.b {
            override fun c(drawable: Drawable?) {
                r.E1(this@PhotoCropper, getString(R.string.loading), false, 2, null)
            }

            // A load failure clears the loading message shown in c and closes the screen, since
            // there is nothing to crop.
            override fun h(drawable: Drawable?) {
                r.F1(this@PhotoCropper, getString(R.string.load_err), 0, 2, null)
                dismissLoading()
                finish()
            }

            override fun f(result: Drawable) {
                (vb as ActivityPhotoCropperBinding).cropView.setImageDrawable(result)
                dismissLoading()
            }
        }
        request.F = null
        request.G = null
        request.H = null
        imageLoader.a(request.a())
    }

    override fun initListeners() {
    }

    override fun initState() {
        (vb as ActivityPhotoCropperBinding).titleBarView.setOnNextClickListener {
            // A crop that throws shows crop_error and leaves the screen open for another try. If
            // cropView.a() yields null, the click does nothing.
            try {
                (vb as ActivityPhotoCropperBinding).cropView.a()?.let {
                    val model = getViewModel()
                    model.launch(block = PhotoCropper2(model, applicationContext, it, null))
                }
            } catch (tr: Exception) {
                tr.printStackTrace()
                r.F1(this, getString(R.string.crop_error), 0, 2, null)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().result.observe(this, Observer<ConsumedEvent<File>> { event ->
            val file: File? = event.take()
            // A null file counts as a failed crop; the activity stays open.
            if (file == null) {
                r.F1(this, getString(R.string.crop_error), 0, 2, null)
            } else {
                setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                finish()
            }
        })
    }

    override fun getViewModel(): PhotoViewModel = viewModel

    /**
     * With no "uri" extra this finishes the activity and returns true. The isFinishing check
     * avoids calling finish twice.
     */
    override fun isRedirecting(): Boolean {
        val ok = intent.hasExtra("uri")
        if (!ok && !isFinishing) finish()
        return !ok
    }
}
