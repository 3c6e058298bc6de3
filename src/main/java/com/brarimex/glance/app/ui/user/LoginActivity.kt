/*
 * Runs the login screen: the user picks a phone area, asks for a verification code, then logs in
 * with it, or uses the e-mail panel or WeChat instead. Click handlers check the input, post toasts
 * through LoginViewModel, and launch routines that answer through its boolStatus and loginResult
 * streams. observeViewModel reacts to those streams. A successful code request starts the
 * countdown and saves the phone and area to GlanceApp.appConfigPrefs, and initListeners restores
 * them on the next visit. A login result opens RegistryActivity or MainUiPage.
 */
package com.brarimex.glance.app.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.search.binding.FragmentLoginBinding
import app.ui.injection.user.AgreementLinkSpan
import app.ui.injection.user.DialogItemClick
import app.ui.injection.user.DismissAndRetryDialog
import app.ui.injection.user.DismissDialog
import app.ui.injection.user.DismissDialogAlt
import app.ui.injection.user.EmailLoginDialog
import app.ui.injection.user.UserAgreementClickableSpan
import app.ui.injection.user.loginByPhoneRoutine
import app.ui.injection.user.sendPhoneCodeRoutine
import app.ui.injection.user.wechatLoginCoroutine
import ui.widget.BottomListDialog
import ui.widget.MessageDialog
import app.cargo.base.log.AppLog
import app.ui.countdown.CountdownTextController
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.MainUiPage
import com.mob.MobSDK
import com.mob.OperationCallback
import dagger.hilt.android.AndroidEntryPoint
import app.text.clicks

/**
 * Login screen: phone number with verification code, e-mail panel and WeChat login.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginViewModel, FragmentLoginBinding>() {

    override val viewModel: LoginViewModel by viewModels()

    /**
     * Stays null until initViews runs; while it is null, the send button shows the retry dialog
     * instead of requesting a code.
     */
    internal var countdownTimer: CountdownTextController? = null

    /**
     * Each entry must split on spaces into at least four parts, because showPhoneArea reads parts
     * 3 and 0; an entry "a b c d" displays as "d a".
     */
    private val areaListLazy by lazy {
        arrayListOf(
            getString(R.string.user_area_1),
            getString(R.string.user_area_2),
            getString(R.string.user_area_3),
            getString(R.string.user_area_4),
        )
    }

    /**
     * Kept so the loginResult observer can close the panel once a login arrives.
     */
    private var emailLoginPanel: EmailLoginDialog? = null
    /**
     * Built on the first row click and reused afterwards.
     */
    private var phoneAreaPicker: BottomListDialog? = null

    override fun createBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(
            layoutInflater
        )
    }

    /**
     * super is not called, so the default back behaviour is replaced by handleDoubleClickExit.
     */
    override fun onBackPressed() {
        handleDoubleClickExit()
    }

    override fun initViews() {
        showPhoneArea(0)
        if (countdownTimer == null) {
            // The null check keeps an existing controller, and with it its sendCount, if initViews
            // runs again.
            countdownTimer = CountdownTextController(
                vb.btnSend,
                "%ds",
                getString(R.string.label_verification_code_resend),
                60,
                1
            )
        }
    }

    fun showPhoneArea(which: Int) {
        // which must index into the four-entry list, and the entry must have four space-separated
        // parts, or this throws IndexOutOfBoundsException.
        val area = areaListLazy[which].split(" ")
        vb.phoneAreaView.text = "${area[3]} ${area[0]}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the registry request moves on to MainUiPage and closes login; any
        // other result leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CODE_REGISTRY -> {
                    startActivity(Intent(this, MainUiPage::class.java))
                    finish()
                }
            }
        }
    }

    override fun initListeners() {
        val name = GlanceApp.appConfigPrefs.getString("store_phone", null)
        vb.phoneInputView.setText(name)
        // A missing or empty saved area leaves the current area text in place.
        GlanceApp.appConfigPrefs.getString("store_phone_area", null)
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                vb.phoneAreaView.text = it
            }
        // Without LinkMovementMethod, the clickable spans set below would not react to taps.
        vb.userTermsView.movementMethod = LinkMovementMethod.getInstance()
        val terms = getString(R.string.user_agreement)
        vb.userTermsView.text = SpannableStringBuilder(terms).apply {
            // Text before the first comma and the rest get separate clickable spans
            terms.split(",").also { dws ->
                takeIf { dws.size >= 2 }?.run {
                    // For terms "Terms,Privacy", between is 5: the first span covers 0..5
                    // ("Terms") and the second covers 5..13 (",Privacy", comma included). Text
                    // without a comma gets no spans.
                    val between = dws[0].length
                    UserAgreementClickableSpan(
                        this@LoginActivity,
                        Color.parseColor("#007AFE"),
                        Color.parseColor("#076CDA")
                    ).also { cp ->
                        setSpan(cp, 0, between, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    AgreementLinkSpan(
                        this@LoginActivity,
                        Color.parseColor("#007AFE"),
                        Color.parseColor("#076CDA")
                    ).also { al ->
                        setSpan(al, between, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    override fun initState() {
        // Each click builds a fresh panel with an empty Bundle and keeps its reference for later
        // dismissal.
        vb.avatarButton.setOnClickListener {
            Bundle().let { b ->
                (EmailLoginDialog().apply {
                    arguments = b
                }).also { dlg ->
                    emailLoginPanel = dlg
                }
            }.show(supportFragmentManager, "email_login_panel")
        }

        vb.btnSend.clicks {
            // Copied to a local val so the null check smart-casts.
            val controller = countdownTimer
            // At most five code requests before asking the user to wait
            if (controller != null && controller.sendCount <= 4) {
                viewModel.apply {
                    var proved = true
                    val area = vb.phoneAreaView.text.toString()
                    val phone = vb.phoneInputView.text.toString()
                    // The area text needs at least 3 characters and the phone 5 to 15; a 4-digit
                    // phone shows error_invalid_account.
                    if (area.isEmpty() || area.length < 3) {
                        proved = false
                        postToast(getString(R.string.error_input_phone))
                    } else if (phone.isEmpty() || phone.length < 5 || phone.length > 15) {
                        proved = false
                        postToast(getString(R.string.error_invalid_account))
                    }
                    if (proved) {
                        // The routine posts the result as an event that observeViewModel uses to
                        // start the countdown or restore the button.
                        launch { sendPhoneCodeRoutine(viewModel, area, phone) }
                    }
                    // Only a valid request disables the button and shows "..."; the boolStatus
                    // observer later starts the countdown or restores finishText.
                    countdownTimer.takeIf { proved }?.apply {
                        textView.text = "..."
                        textView.isEnabled = false
                    }
                }
            } else {
                // The dialog is set up through keys in its arguments bundle, and the retry action
                // receives this activity.
                MessageDialog.newInstance(
                    getString(R.string.phone_alert),
                    getString(R.string.code_message)
                ).apply {
                    setCancelShown(true)
                    arguments?.putString("cancel_text", this@LoginActivity.getString(R.string.i_know))
                    arguments?.putBoolean("ok_show", true)
                    arguments?.putString(
                        "ok_text",
                        this@LoginActivity.getString(R.string.label_verification_code_resend)
                    )
                    setCancelAction(DismissDialogAlt)
                    setOkAction(DismissAndRetryDialog(this@LoginActivity))
                }.show(supportFragmentManager, "retry_phone_code")
            }
        }

        // The policy checkbox must be ticked before WeChat login is launched.
        vb.btnWechat.clicks {
            viewModel.run {
                val checked = vb.checkbox.isChecked
                if (!checked) {
                    postToast(getString(R.string.agree_policies))
                } else {
                    launch { wechatLoginCoroutine(this) }
                }
            }
        }

        vb.row.setOnClickListener {
            if (phoneAreaPicker == null) {
                phoneAreaPicker = BottomListDialog.newInstance(
                    getString(R.string.choose),
                    areaListLazy,
                )
            }
            // The item and ok actions are set again before every show.
            phoneAreaPicker.takeIf { it != null }?.run {
                setItemAction(DialogItemClick(this@LoginActivity))
                setOkAction(DismissDialog)
                show(supportFragmentManager, "choose_phone_area")
            }
        }

        // Hides the keyboard using the focused view's window token; with no focused view, this
        // step does nothing.
        vb.saveButton.setOnClickListener {
            ((getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager).also { im ->
                this.currentFocus?.also { v ->
                    val wt = v.windowToken
                    wt?.also { w -> im.hideSoftInputFromWindow(w, 0) }
                }
            }
            vb.phoneInputView.text.toString().also { phone ->
                viewModel.also { v ->
                    val checked = vb.checkbox.isChecked
                    // The policy check comes first, so with the box unticked only the
                    // agree_policies toast appears, whatever was typed.
                    if (!checked) {
                        v.postToast(v.getString(R.string.agree_policies))
                    } else {
                        val code = vb.verificationInputView.text.toString()
                        // Uses the same 5-to-15 phone rule as the send button; the code needs at
                        // least 3 characters.
                        if (phone.isEmpty() || phone.length < 5 || phone.length > 15) {
                            v.postToast(v.getString(R.string.error_invalid_account))
                        } else if (code.isEmpty() || code.length < 3) {
                            v.postToast(v.getString(R.string.error_invalid_code))
                        } else {
                            // The routine posts the response to loginResult, handled in
                            // observeViewModel.
                            v.launch { loginByPhoneRoutine(v, phone, code) }
                        }
                    }
                }
            }
        }

        vb.checkbox.setOnCheckedChangeListener { _, isChecked ->
            (MobSDK.submitPolicyGrantResult(isChecked, object : OperationCallback<Void>() {
                override fun onComplete(data: Void?) {
                    AppLog.debug("TAG-MOB-SDK", "policy grant result true")
                }

                override fun onFailure(throwable: Throwable?) {
                    AppLog.debug("TAG-MOB-SDK", "policy grant result false")
                }
            }))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // true means the code was sent: the timer starts, the button is disabled, sendCount
            // rises toward the limit, and the phone and area are saved with apply(). Any other
            // value re-enables the button with finishText.
            boolStatus.observe(this@LoginActivity) { e ->
                if (e.take() == true) {
                    countdownTimer?.apply {
                        timer.start()
                        textView.isEnabled = false
                        sendCount++
                    }
                    GlanceApp.appConfigPrefs.edit().apply {
                        putString("store_phone", vb.phoneInputView.text.toString())
                        putString("store_phone_area", vb.phoneAreaView.text.toString())
                    }.apply()
                } else {
                    countdownTimer?.apply {
                        textView.text = finishText
                        textView.isEnabled = true
                    }
                }
            }
            // A null from take() skips navigation entirely, and the e-mail panel stays open.
            loginResult.observe(this@LoginActivity) { e ->
                e.take()?.also { bean ->
                    // This observer takes the event first, so it also closes the e-mail panel.
                    emailLoginPanel?.dismissAllowingStateLoss()
                    emailLoginPanel = null
                    // If hasEdit is false, RegistryActivity is started and this activity stays
                    // open; its RESULT_OK is handled in onActivityResult.
                    if (!bean.hasEdit) {
                        RegistryActivity.start(
                            this@LoginActivity,
                            REQ_CODE_REGISTRY,
                            regType = bean.userInfo.regType
                        )
                    } else {
                        MainUiPage.start(this@LoginActivity)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same request code is used in RegistryActivity.start and checked in onActivityResult,
         * so the two must match.
         */
        private const val REQ_CODE_REGISTRY = 0x4d0
        const val DEFAULT_ARG = 0
    }

}
