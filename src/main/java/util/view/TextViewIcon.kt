/*
 * Sets or clears the start drawable of any TextView, and also removes its top, end and bottom
 * drawables.
 */
package util.view

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Shows the tile icon at the start of the text; 0 clears it.
 */
fun TextView.setIcon(@DrawableRes icon: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}
