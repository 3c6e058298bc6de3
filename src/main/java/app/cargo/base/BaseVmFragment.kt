/*
 * Fits a view model and view binding into BaseFragment's setup order: the binding is inflated in
 * onCreateView, then initViews and the toast and loading observers run, and bindEvents serves as
 * the listener step.
 */
package app.cargo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.showToast

abstract class BaseVmFragment<VM: CargoViewModel, VB: ViewBinding> : BaseFragment() {

    abstract val viewModel: VM
    lateinit var binding: VB

    /**
     * Not used for inflation, since onCreateView below is overridden.
     */
    override val layoutId = 0

    override fun initListeners(view: View) {
        bindEvents()
    }

    /**
     * initViews runs before observers attach, and binding is already set because onCreateView
     * comes before onViewCreated.
     */
    override fun setupObservers(view: View) {
        initViews()
        viewModel.run {
            toast.observe(this@BaseVmFragment) { event ->
                event.take()?.let { showToast(it) }
            }
            loading.observe(this@BaseVmFragment) { event ->
                event.take()?.run {
                    if (show) {
                        hostActivity?.showLoading(message ?: "\u52a0\u8f7d\u4e2d...", cancel)
                    }
                    else {
                        hostActivity?.dismissLoading()
                    }
                }
            }
        }
    }

    override fun onPostViewCreated(view: View, savedInstanceState: Bundle?) {
        onAfterViewCreated()
    }

    open fun onAfterViewCreated() {}

    abstract fun initViews()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun bindEvents()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned here; it is lateinit, so reading it earlier throws.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

}
