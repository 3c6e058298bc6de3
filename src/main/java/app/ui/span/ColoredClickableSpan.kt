/*
 * A clickable text span drawn in textColor with no underline. It forwards clicks to onSpanClick
 * only while the widget is attached to a window.
 */
package app.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class ColoredClickableSpan(
    var textColor: Int,
    var index: Int
) : ClickableSpan() {

    abstract fun onSpanClick(view: View)

    override fun onClick(widget: View) {
        if (widget.isAttachedToWindow) {
            onSpanClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
