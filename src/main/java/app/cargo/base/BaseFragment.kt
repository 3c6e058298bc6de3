/*
 * Base for fragments that inflate a layout by id, pass messages to the host activity, and log page
 * start and end to analytics. onViewCreated runs the subclass setup steps in a fixed order, and
 * the immersion bar is set with dark status bar text and an optional title bar view.
 */
package app.cargo.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.analytics.AnalyticsFacade
import app.cargo.base.ui.ImmersiveFragment
import com.gyf.immersionbar.ImmersionBar
import com.brarimex.cargo.core.CargoBaseActivity
import com.brarimex.cargo.core.R

abstract class BaseFragment : ImmersiveFragment(), MessageSink {

    /**
     * Null until onAttach with a CargoBaseActivity host, and stays null for any other host.
     */
    protected var hostActivity: CargoBaseActivity<*>? = null

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun setupObservers(view: View)
    abstract fun initListeners(view: View)
    abstract fun initParams()
    abstract fun initData()

    override fun showMessage(msg: String, duration: Int) {
        hostActivity?.showMessage(msg, duration)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CargoBaseActivity<*>) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsFacade.onPageStart(javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layoutId of 0 leaves view creation to the base Fragment.
        return if (layoutId != 0) inflater.inflate(layoutId, container, false)
            else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        AnalyticsFacade.onPageEnd(javaClass.simpleName)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order is observers, then the post-create hook, parameters, data and finally listeners,
        // so listeners attach only after initData has run.
        setupObservers(view)
        onPostViewCreated(view, savedInstanceState)
        initParams()
        initData()
        initListeners(view)
    }

    open fun onPostViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun initImmersionBar() {
        val builder = ImmersionBar.with(this)
        builder.statusBarDarkFont(true, 0.2f)
        // The title bar is applied only when the resource id is set and the view exists, since
        // requireView would throw without a view.
        if (R.id.titleBarView != 0 && view != null) {
            val titleBarView = requireView().findViewById<View>(R.id.titleBarView)
            if (titleBarView != null) {
                builder.titleBar(titleBarView, true)
            }
        }
        builder.init()
    }

}
