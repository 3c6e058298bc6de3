package app.config.env

import android.os.Process
import app.cargo.base.ActivityStack
import kotlinx.coroutines.delay
import t.w.ToastUtils
import kotlin.system.exitProcess

suspend fun ServiceConfigurationAct.exitApp() {
    ToastUtils.showLoading(this)
    // Keeps the loading indicator up for 600 ms before teardown.
    delay(600)
    hideLoading()
    // Finishes all activities before the process is killed.
    ActivityStack.finishAll()
    Process.killProcess(Process.myPid())
    exitProcess(0)
}
