/*
 * Draws a solid rectangle in one color at a fixed size given at construction, and reports that
 * size as its intrinsic width and height.
 */
package ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class SolidRectDrawable(color: Int, private val width: Float, private val height: Float) :
        Drawable() {
    private val paint: Paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
    /**
     * The rectangle starts at 0,0 and does not follow setBounds, so it is drawn at the canvas
     * origin whatever the bounds are.
     */
    private val rect: RectF = RectF(0F, 0F, width, height)

    init {
        paint.color = color
    }


    override fun draw(canvas: Canvas) {
        canvas.drawRect(rect, paint)
    }

    /**
     * Fractional sizes are truncated: 10.7f reports 10.
     */
    override fun getIntrinsicHeight(): Int {
        return height.toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return width.toInt()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    /**
     * Always reported as translucent, whatever the color's alpha.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
