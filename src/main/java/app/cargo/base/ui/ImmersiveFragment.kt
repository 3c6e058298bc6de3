/*
 * Subclasses override initImmersionBar, which runs after every base onViewCreated; the default
 * body does nothing.
 */
package app.cargo.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment that sets up the status bar once its view exists.
 */
abstract class ImmersiveFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
    }

    open fun initImmersionBar() {}
}
