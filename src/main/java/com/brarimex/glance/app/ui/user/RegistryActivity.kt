/*
 * Runs the screen where a user fills in or edits a registration profile (name, email, company, job
 * title, customer code and avatar) and submits it through RegistryViewModel. Launch extras decide
 * in initListeners whether the form is filled from the server, from local storage or from the
 * passed user. Avatar picking goes out through the camera or album, comes back in onActivityResult
 * and is published on the photo picker's resultLiveData; the observer turns that into photoPath
 * and the avatar image. Submitting builds a UserReq from the trimmed fields, and the code returned
 * by update marks the field to flag. A userResult with a true flag finishes the activity with
 * RESULT_OK.
 */
package com.brarimex.glance.app.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.load
import com.gyf.immersionbar.ImmersionBar
import app.cargo.base.Resource
import ui.widget.BottomListDialog
import app.text.ConsumedEvent
import app.media.photo.PhotoCropperHelper
import app.media.photo.compressFile
import app.media.photo.resolvePath
import app.text.clicks
import app.ui.injection.user.DismissDialogAction
import app.ui.injection.user.PhotoPickerChoiceListener
import app.ui.injection.user.queryLocalUserInfo
import com.brarimex.cargo.core.helpx.photo.PhotoCropper
import app.util.showToast
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.GlanceUser
import app.search.binding.FragmentRegistryBinding
import com.brarimex.glance.app.http.data.resq.UserReq
import com.umeng.cconfig.UMRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class RegistryActivity : Hilt_RegistryActivity<RegistryViewModel, FragmentRegistryBinding>() {

    /**
     * These three are filled from intent extras in initData; regType is also overwritten by
     * showUser with the shown user's value.
     */
    var editMode: Boolean = false
    var registeredUser: GlanceUser? = null
    var regType: String? = null

    override val viewModel: RegistryViewModel by viewModels()
    /**
     * Lazy, so the helper is created on first use; observeViewModel and onActivityResult both
     * reach the same instance through getPhotoPicker.
     */
    private val photoPickerLazy: Lazy<PhotoCropperHelper> =
        lazy { PhotoCropperHelper(this) }
    /**
     * Absolute path of the last successfully picked avatar; it is reset to null on any other
     * outcome and is passed as the avatar on submit.
     */
    private var photoPath: String? = null


    override fun initData(savedInstanceState: Bundle?) {
        // Reads the extras written by start; start omits null user and regType, so those come back
        // null here.
        editMode = intent.getBooleanExtra("editMode", false)
        registeredUser = intent.getParcelableExtra("info")
        regType = intent.getStringExtra("regType")
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()

        val autoClose =
            UMRemoteConfig.getInstance().getConfigValue("registry_submit_auto_dismiss")

        // Only the value "true", in any letter case, installs the keyboard listener; a missing or
        // other value leaves the submit button always visible.
        if (null != autoClose && autoClose.equals("true", ignoreCase = true)) {
            // hide the submit button while the soft keyboard is shown
            ImmersionBar.with(this)
                .setOnKeyboardListener { isPopup, keyboardHeight ->
                    vb.apply {
                        // Hidden only when the keyboard is up and taller than 200, e.g. popup with
                        // height 800 gives GONE, while height 150 or no popup gives VISIBLE.
                        submitLayout.root.visibility =
                            if ((keyboardHeight > 200) && isPopup) View.GONE else View.VISIBLE
                    }
                }
                .init()
        }
    }

    override fun createBinding(): FragmentRegistryBinding {
        return FragmentRegistryBinding.inflate(layoutInflater)
    }

    /**
     * Case-insensitive match on "EMAIL" or "MAIL"; a null regType gives false.
     */
    private fun isEmailType(regType: String?): Boolean {
        return "EMAIL".equals(regType, true) || "MAIL".equals(regType, true)
    }

    private fun showUser(user: GlanceUser) {
        vb.apply {
            emailInputView.setText(user.email)
            this@RegistryActivity.regType = user.regType
            // The email field is locked when the user registered by email, so the registration
            // email can't be changed here.
            emailInputView.isEnabled = !isEmailType(regType)
            user.getUserAvatarUrl()?.let { url ->
                avatarView.load(url) {
                    placeholder(R.drawable.cube_ic_user)
                    error(R.drawable.cube_ic_user)
                    fallback(R.drawable.cube_ic_user)
                }
            }
            nameInputView.setText(user.nickName)
            companyInputView.setText(user.companyName)
            jobTitleInputView.setText(user.jobTitle)
            // A code equal to "DEFAULT" is not shown in the customer code field.
            if ("DEFAULT" != user.companyCode) {
                customerCodeInputView.setText(user.companyCode)
            }
        }
    }

    fun getPhotoPicker() = photoPickerLazy.value

    /**
     * Form values are sent without surrounding blanks.
     */
    private fun filterInput(text: String): String = text.trim()

    override fun observeViewModel() {
        super.observeViewModel()
        // A result with status 0 carries the File in data; it becomes photoPath and is shown in
        // the avatar view, while any other outcome clears photoPath and shows a toast.
        getPhotoPicker().resultLiveData.observe(
            this,
            Observer { event ->
                val res = event.take()
                val value = event.value
                if (res != null && res.status == 0) {
                    val f = if (value != null) value.data as File? else null
                    photoPath = f?.absolutePath
                    vb.avatarView.load(f)
                } else {
                    photoPath = null
                    showToast(getString(R.string.photo_error))
                }
            }
        )
        // The pair's second value selects the outcome: false shows the first value as the form's
        // user, true ends the screen with RESULT_OK.
        viewModel.userResult.observe(this, Observer { event ->
            val pair = event.take()
            if (null != pair) {
                val finishWithResult = pair.second
                if (!finishWithResult) {
                    pair.first?.let {
                        showUser(it)
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    override fun initState() {
        vb.avatarView.clicks {
            // The two items offer camera or album; the choice goes to PhotoPickerChoiceListener
            // with this activity.
            val items = arrayListOf(getString(R.string.use_camera), getString(R.string.use_album))
            BottomListDialog.newInstance(null, items)
                .setOkAction(DismissDialogAction)
                .setItemAction(PhotoPickerChoiceListener(this))
                .show(supportFragmentManager, "registry_take_photo")
        }

        // Each field is trimmed through filterInput, and the same name is also sent as nickName.
        vb.submitLayout.root.clicks {
            val userReq = UserReq()
            userReq.apply {
                setAvatar(photoPath)
                name = filterInput(vb.nameInputView.text.toString())
                nickName = name
                email = filterInput(vb.emailInputView.text.toString())
                companyName = filterInput(vb.companyInputView.text.toString())
                jobTitle = filterInput(vb.jobTitleInputView.text.toString())
                companyCode = filterInput(vb.customerCodeInputView.text.toString())
            }

            val mode = viewModel.update(userReq, editMode)

            // Codes 2 to 6 each flag one input; 0 clears every flag, and any other code leaves the
            // flags as they were.
            when (mode) {
                2 -> vb.nameInputView.showError = true
                3 -> vb.emailInputView.showError = true
                4 -> vb.companyInputView.showError = true
                5 -> vb.jobTitleInputView.showError = true
                6 -> vb.customerCodeInputView.showError = true
                0 -> {
                    vb.nameInputView.showError = false
                    vb.emailInputView.showError = false
                    vb.companyInputView.showError = false
                    vb.jobTitleInputView.showError = false
                    vb.customerCodeInputView.showError = false
                }
            }
        }
    }

    override fun initViews() {}

    override fun initListeners() {
        // Edit mode without a passed user loads the user with update2Local set to true; email
        // registrations load the locally stored user; otherwise a passed user, if any, is shown
        // directly.
        if (editMode && (null == registeredUser)) {
            viewModel.getUserInfo(true)
        } else {
            if (isEmailType(regType)) {
                viewModel.launch { viewModel.queryLocalUserInfo() }
            } else {
                registeredUser?.let {
                    showUser(it)
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, album or crop publishes no event and the
     * avatar stays unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picker = getPhotoPicker()
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1925 -> {
                    // 1. success camera capture
                    val cachePath = picker.cachePath
                    // The camera result is read from the path stored in the picker; without it an
                    // error Resource is published and nothing else happens.
                    if (null == cachePath) {
                        picker.resultLiveData.value =
                            ConsumedEvent(Resource<File?>(1, null, "file not exist", -1))
                        return
                    }
                    val photoFile = File(cachePath)
                    // When multiple is set the photo goes to PhotoCropper first, and its result
                    // comes back under request code 1927.
                    if (picker.multiple) {
                        val uri = Uri.fromFile(photoFile)
                        startActivityForResult(
                            Intent(this, PhotoCropper::class.java).putExtra("uri", uri),
                            1927
                        )
                        return
                    }
                    // When cropEnabled is set the file is passed to compressFile in
                    // lifecycleScope, and no result is posted here.
                    if (picker.cropEnabled) {
                        lifecycleScope.launch {
                            picker.compressFile(this@RegistryActivity, photoFile)
                        }
                        return
                    }
                    // Otherwise the captured file is published directly with status 0.
                    picker.resultLiveData.value =
                        ConsumedEvent(Resource(0, photoFile, null))
                    return
                }
                1926 -> {
                    val selectData = data
                    if (null == selectData) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -2
                            )
                        )
                        return
                    }
                    val mediaSelectUri = selectData.data
                    if (null == mediaSelectUri) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -3
                            )
                        )
                        return
                    }
                    val mediaSelectPath =
                        resolvePath(picker.context, mediaSelectUri)
                    // The resolved path replaces cachePath before the null check, so a failed
                    // resolve also clears it.
                    picker.cachePath = mediaSelectPath
                    if (null == mediaSelectPath) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -4
                            )
                        )
                        return
                    }
                    val photoFile = File(mediaSelectPath)
                    if (picker.multiple) {
                        val uri = Uri.fromFile(photoFile)
                        startActivityForResult(
                            Intent(this, PhotoCropper::class.java).putExtra("uri", uri),
                            1927
                        )
                        return
                    }
                    if (picker.cropEnabled) {
                        lifecycleScope.launch {
                            picker.compressFile(this@RegistryActivity, photoFile)
                        }
                        return
                    }
                    picker.resultLiveData.value =
                        ConsumedEvent(Resource(0, photoFile, null))
                    return
                }
                // The crop result is resolved to a path and published directly, with no further
                // crop or compress step.
                1927 -> {
                    val cropData = data
                    if (null == cropData) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -21
                            )
                        )
                        return
                    }
                    val cropSelectedUri = cropData.data
                    if (null == cropSelectedUri) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -22
                            )
                        )
                        return
                    }
                    val cropimage =
                        resolvePath(picker.context, cropSelectedUri)
                    picker.cachePath = cropimage
                    if (null == cropimage) {
                        picker.resultLiveData.value = ConsumedEvent(
                            Resource<File?>(
                                1,
                                null,
                                "select result is null",
                                -23
                            )
                        )
                        return
                    }
                    picker.resultLiveData.value =
                        ConsumedEvent(Resource(0, File(cropimage), null))
                    return
                }
                else -> return
            }
        }
    }

    companion object {
        /**
         * Opens the screen for a result under the given request code; user and regType are added
         * as extras only when non-null.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            editMode: Boolean = false,
            user: GlanceUser? = null,
            regType: String? = null
        ) {
            val i = Intent(activity, RegistryActivity::class.java)
            i.putExtra("editMode", editMode)
            user?.let {
                i.putExtra("info", it)
            }
            regType?.let {
                i.putExtra("regType", it)
            }
            activity.startActivityForResult(i, requestCode)
        }
    }
}
