/*
 * Shows a loading indicator for 600 ms and dismisses it. It then calls ActivityStack.finishAll,
 * kills this process and exits with status 0.
 */
package app.config.env

import android.os.Process
import app.cargo.base.ActivityStack
import kotlinx.coroutines.delay
import com.brarimex.cargo.core.R
import com.brarimex.cargo.core.components.netx.ServiceConfigurationAct
import kotlin.system.exitProcess

suspend fun ServiceConfigurationAct.exitApp() {
    showLoading(getString(R.string.loading), false)
    delay(600)
    dismissLoading()
    ActivityStack.finishAll()
    Process.killProcess(Process.myPid())
    exitProcess(0)
}
