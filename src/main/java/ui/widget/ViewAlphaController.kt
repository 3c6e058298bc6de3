/*
 * Sets a view's alpha from its enabled and pressed state, holding the view weakly so calls made
 * after it is collected do nothing.
 */
package ui.widget

import android.view.View
import java.lang.ref.WeakReference

internal class ViewAlphaController(target: View) {
    private val targetRef = WeakReference(target);
    // 正常情况下的不透明度
    private val normalAlpha = 1f;
    // 按压情况下的不透明度
    private val pressedAlpha = 0.9f;
    private var disabledAlpha = 1f;

    fun setEnabledState(current: View, enabled: Boolean) {
        targetRef.get()?.run {
            val alpha: Float = if (enabled) normalAlpha else disabledAlpha;
            // When the call comes from the target view itself, its enabled flag is left alone and
            // only the alpha is updated.
            if (current == this) {
            } else if (isEnabled != enabled) {
                isEnabled = enabled;
            }
            this.alpha = alpha;
        }
    }

    fun updateAlpha(current: View, isPressed: Boolean) {
        targetRef.get()?.also {
            if (current.isEnabled) {
                it.alpha = when {
                    // Pressing dims the view to 0.9 only when it is enabled and clickable; a view
                    // that is not clickable stays at full alpha.
                    isPressed && current.isClickable -> pressedAlpha;
                    else -> normalAlpha;
                };
            } else {
                it.alpha = disabledAlpha;
            }
        }
    }

}
