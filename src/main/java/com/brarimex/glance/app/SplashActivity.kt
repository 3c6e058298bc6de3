/*
 * Launch screen that fades in its image while startSplashRoute runs through the view model. When
 * bindStatus emits, it opens the main page or the login screen and finishes. An instance that was
 * only brought to the front finishes at once, and back presses are ignored.
 */
package com.brarimex.glance.app

import android.content.Intent
import androidx.activity.viewModels
import app.search.binding.FragmentSplashBinding
import app.ui.injection.user.startSplashRoute
import com.brarimex.glance.app.ui.MainUiPage
import com.brarimex.glance.app.ui.user.LoginActivity
import com.brarimex.glance.app.ui.user.LoginViewModel

class SplashActivity : Hilt_SplashActivity<LoginViewModel, FragmentSplashBinding>() {
    override val viewModel: LoginViewModel by viewModels<LoginViewModel>()

    override fun onBackPressed() {
        // back is ignored on the splash screen
    }

    override fun initListeners() {

    }

    override fun initState() {

    }

    override fun isRedirecting(): Boolean {
        // Example: relaunching from the launcher while the task exists sets BROUGHT_TO_FRONT, so
        // this copy finishes and returns true.
        if ((getIntent().flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish an instance that was only brought to the front
            finish()
            return true
        }
        return false
    }

    override fun createBinding(): FragmentSplashBinding {
        var inflate = FragmentSplashBinding.inflate(getLayoutInflater())
        return inflate
    }

    override fun initViews() {
        viewModel.launch { startSplashRoute(viewModel) }
        vb.image.alpha = 0f
        // Fades from fully transparent to opaque over 1000 ms.
        vb.image.animate().setDuration(1000).alpha(1.0f).start()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.bindStatus.observe(this) {
            // take() == true goes to the main page, while false or null goes to login. finish()
            // keeps the splash screen out of the back stack either way.
            if(it.take() == true){
                MainUiPage.start(this)
            }else{
                startActivity(Intent(this, LoginActivity::class.java))
            }
            finish()
        }
    }
}
