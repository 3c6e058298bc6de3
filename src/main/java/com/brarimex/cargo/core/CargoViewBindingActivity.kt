/*
 * Builds each screen from a ViewBinding instead of a layout resource.
 */
package com.brarimex.cargo.core

import androidx.viewbinding.ViewBinding
import app.cargo.base.CargoViewModel

abstract class CargoViewBindingActivity<VM : CargoViewModel, VB : ViewBinding> : CargoBaseActivity<VM>() {

    lateinit var vb: VB

    override val layoutId: Int
        get() {
            // The base onCreate reads layoutId once; this getter inflates the binding and sets it
            // as content, and returning 0 makes the base skip its own setContentView, so vb is
            // ready before preInit.
            vb = createBinding()

            setContentView(vb.root)
            return 0
        }

    protected abstract fun createBinding(): VB
}
