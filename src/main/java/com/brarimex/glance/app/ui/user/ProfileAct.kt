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
import app.ui.injection.user.RegistryDialogAction
import app.ui.injection.user.SwitchLanguageAction
import app.cargo.base.ActivityStack
import ui.widget.MessageDialog
import shared.cargo.core.common.launch
import t.w.r

@AndroidEntryPoint
class ProfileAct : Hilt_ProfileAct() {
    override val viewModel by viewModels<RegistryViewModel>()
    private var user: GlanceUser? = null

    override fun inflateBinding(): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so edits made in RegistryActivity show up without
        // reloading the screen.
        viewModel.launch { viewModel.queryLocalUserInfo() }
    }

    override fun loadData() {
        viewModel.launch { viewModel.queryUserInfo(false) }
    }

    override fun setupListeners() {
        r.K0(binding.c, 0L, {
            // user is still null until the first userResult arrives.
            RegistryActivity.start(this, 10052, true, user)
        }, 1)
        binding.k.setOnNextClickListener {
            MessageDialog.newInstance(getString(R.string.choice_application_language), getString(R.string.switch_language_confirm_tips))
                .apply {
                    setCancelAction(DismissDialogAction2.instance)
                    setOkAction(SwitchLanguageAction(this@ProfileAct))
                }.show(supportFragmentManager, "change_language")
        }
        r.K0(binding.d, 0L, {
            MessageDialog.newInstance(getString(R.string.sign_out),
                getString(R.string.glance_exit_message4))
                .apply {
                    setOkAction(RegistryDialogAction(this@ProfileAct))
                    setCancelAction(DismissDialogSimpleAction.instance)
                }.show(supportFragmentManager, "exit_app")
        }, 1)
        // Returning true consumes the long press, so no further long-click handling runs.
        binding.k.setOnLongClickListener { true }
    }

    override fun onCleanup() {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.userResult.observe(this, Observer { event ->
            event.consume()?.let {
                user = it.first
                // Coil uses the fallback drawable when the avatar URL is null.
                binding.b.load(user?.userAvatarUrl) {
                    placeholder(R.drawable.dw_main_user_default_ic)
                    error(R.drawable.dw_main_user_default_ic)
                    fallback(R.drawable.dw_main_user_default_ic)
                }
                binding.j.text = user?.nickName
                binding.h.text = user?.email
                binding.g.text = user?.mobile
                binding.f.text = user?.companyName
                binding.i.text = user?.jobTitle
                // Only show a company code other than the default placeholder
                if ("DEFAULT" != user?.companyCode) {
                    // When the code is "DEFAULT", binding.e keeps whatever text it already had. A
                    // null code passes the check and clears it.
                    binding.e.text = user?.companyCode
                }
                // The mobile row is shown only for PHONE registrations; a null user or any other
                // regType hides it.
                binding.g.visibility = if (user?.regType == "PHONE") View.VISIBLE else View.GONE
            }
        })
        viewModel.loading2.observe(this, Observer { event ->
            if (event.consume() == true) {
                // All activities are finished first, so Back cannot return to signed-in screens
                // after logout.
                ActivityStack.finishAll()
                Intent(this, LoginActivity::class.java).run {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(this)
                }
            }
        })
    }
}
