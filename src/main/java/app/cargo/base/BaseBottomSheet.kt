/*
 * Gives bottom sheet dialogs a view model and view binding, logs page start and end to analytics,
 * and sends messages, toasts and loading state to the host activity. The host is captured on
 * attach, and the view model's toast and loading events are observed from onStart.
 */
package app.cargo.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsFacade
import app.util.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarimex.cargo.core.CargoBaseActivity

abstract class BaseBottomSheet<VM : CargoViewModel, VB : ViewBinding> : BottomSheetDialogFragment(), MessageSink {

    abstract val viewModel: VM
    lateinit var binding: VB
    private var activity: CargoBaseActivity<*>? = null

    override fun showMessage(msg: String, duration: Int) {
        activity?.showMessage(msg, duration)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host stays null if the context is not a CargoBaseActivity, so messages and loading
        // calls then do nothing.
        if (context is CargoBaseActivity<*>) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsFacade.onPageStart(javaClass.simpleName)
    }

    override fun onDestroy() {
        AnalyticsFacade.onPageEnd(javaClass.simpleName)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel.run {
            // A null from take() skips the event, and the owner is this sheet, so observation
            // follows its lifecycle.
            toast.observe(this@BaseBottomSheet) { event ->
                event.take()?.let { showToast(it) }
            }
            loading.observe(this@BaseBottomSheet) { event ->
                event.take()?.run {
                    if (show) {
                        activity?.showLoading(message ?: "\u52a0\u8f7d\u4e2d...", cancel)
                    }
                    else {
                        activity?.dismissLoading()
                    }
                }
            }
        }
    }
}
