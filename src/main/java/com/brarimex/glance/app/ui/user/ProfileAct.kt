/*
 * Shows the signed-in user's profile and offers editing, language switching and sign-out. Both
 * onResume and initState ask RegistryViewModel for user info. observeViewModel then writes each
 * userResult into the bound views and into the user field, which the edit button passes on. The
 * language and sign-out buttons open confirmation dialogs whose OK actions receive this activity.
 * When loggedOut delivers true, ActivityStack.finishAll() runs and the login screen is started.
 */
package com.brarimex.glance.app.ui.user

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import coil.load
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.GlanceUser
import dagger.hilt.android.AndroidEntryPoint
import shared.cargo.app.main.databinding.FragmentProfileBinding
import app.ui.injection.user.DismissDialogAction2
import app.ui.injection.user.DismissDialogSimpleAction
import app.ui.injection.user.LogoutDialogAction
import app.ui.injection.user.SwitchLanguageAction
import app.ui.injection.user.queryLocalUserInfo
import app.ui.injection.user.queryUserInfo
import app.cargo.base.ActivityStack
import app.text.clicks
import ui.widget.MessageDialog

@AndroidEntryPoint
class ProfileAct : Hilt_ProfileAct<RegistryViewModel, FragmentProfileBinding>() {
    public override val viewModel by viewModels<RegistryViewModel>()
    /**
     * Holds the last user shown; it stays null until userResult first delivers, so an edit tap
     * before then passes null.
     */
    private var user: GlanceUser? = null

    override fun createBinding(): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including a return from the edit screen, so local info is re-read
        // every time the activity comes to the front.
        viewModel.launch { viewModel.queryLocalUserInfo() }
    }

    override fun initViews() {}

    override fun initListeners() = setupListeners()

    override fun initState() = loadData()

    private fun loadData() {
        viewModel.launch { viewModel.queryUserInfo(false) }
    }

    private fun setupListeners() {
        vb.btnEditProfile.clicks {
            RegistryActivity.start(this, 10052, true, user)
        }
        vb.titleBar.setOnNextClickListener {
            MessageDialog.newInstance(getString(R.string.choice_application_language), getString(R.string.switch_language_confirm_tips))
                .apply {
                    setCancelAction(DismissDialogAction2)
                    setOkAction(SwitchLanguageAction(this@ProfileAct))
                }.show(supportFragmentManager, "change_language")
        }
        vb.btnSignOut.clicks {
            MessageDialog.newInstance(getString(R.string.sign_out),
                getString(R.string.sign_out_confirm))
                .apply {
                    setOkAction(LogoutDialogAction(this@ProfileAct))
                    setCancelAction(DismissDialogSimpleAction)
                }.show(supportFragmentManager, "exit_app")
        }
        // Returning true consumes the long press, so the title bar gives it no further handling.
        vb.titleBar.setOnLongClickListener { true }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.userResult.observe(this, Observer { event ->
            event.take()?.let {
                user = it.first
                // Coil shows the same default icon while loading, on a failed load and when the
                // URL is null.
                vb.avatarView.load(user?.getUserAvatarUrl()) {
                    placeholder(R.drawable.dw_main_user_default_ic)
                    error(R.drawable.dw_main_user_default_ic)
                    fallback(R.drawable.dw_main_user_default_ic)
                }
                vb.textNickName.text = user?.nickName
                vb.textEmail.text = user?.email
                vb.textContactPhone.text = user?.mobile
                vb.textCompanyName.text = user?.companyName
                vb.textJobTitle.text = user?.jobTitle
                // Only show a company code other than the default placeholder
                if ("DEFAULT" != user?.companyCode) {
                    // A null code passes the check and clears it.
                    vb.textCompanyCode.text = user?.companyCode
                } else {
                    vb.textCompanyCode.text = null
                }
                // The phone row is shown only when regType is exactly "PHONE"; a null user or any
                // other value hides it.
                vb.textContactPhone.visibility = if (user?.regType == "PHONE") View.VISIBLE else View.GONE
            }
        })
        viewModel.loggedOut.observe(this, Observer { event ->
            if (event.take() == true) {
                ActivityStack.finishAll()
                Intent(this, LoginActivity::class.java).run {
                    // NEW_TASK with CLEAR_TOP starts login in a task of its own and closes any
                    // activities above an existing login instance.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(this)
                }
            }
        })
    }
}
