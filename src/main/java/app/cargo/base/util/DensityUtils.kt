/*
 * dp2px and dpToPx scale by the context's density and round, so 10dp at density 2.75 gives 28.
 * Float.toPx uses the system density and keeps the fraction, 27.5.
 */
package app.cargo.base.util

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    /**
     * dp to pixels on the given context's screen, rounded to the nearest pixel.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.dpToPx(dp: Float): Int = DensityUtils.dp2px(this, dp)

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
