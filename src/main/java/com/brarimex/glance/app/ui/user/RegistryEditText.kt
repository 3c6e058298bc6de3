/*
 * Provides a text field for the registration form that marks itself in an error state and draws a
 * thin stripe along its bottom edge. Setting showError turns text and hint red while the field is
 * enabled, and any text change clears the error again. onDraw picks the stripe colour: red on
 * error, a focus colour when focused or selected, a neutral colour otherwise and whenever the
 * field is disabled.
 */
package com.brarimex.glance.app.ui.user

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.cargo.base.util.DensityUtils
import app.text.watch
import com.brarimex.cargo.core.uix.UIEditText

class RegistryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : UIEditText(context, attrs, defStyle) {

    var showError: Boolean=false
        set(value) {
            // A disabled field keeps its normal colours even when the error is set.
            field = value
            if (value && isEnabled) {
                setTextColor(Color.RED)
                setHintTextColor(Color.RED)
            } else {
                setTextColor(normalTextColors)
                setHintTextColor(normalHintColors)
            }
        }

    private val errorPaint: Paint = Paint(Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 0f
    }
    /**
     * The colours are captured at construction, before any error state, so clearing the error
     * restores them.
     */
    private var normalTextColors: ColorStateList = textColors
    private var normalHintColors: ColorStateList = hintTextColors

    /**
     * Stripe height in pixels: with a 3 px stripe on a 120 px tall view, the rectangle spans y 117
     * to 120.
     */
    private val errorStripeHeight = DensityUtils.dp2px(context, 1.2f)

    init {
        // Typing in a flagged field clears its error state.
        watch {
            showError = false
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isEnabled) {
            if (showError) {
                errorPaint.color = Color.RED
            } else {
                if (hasFocus() || isSelected) {
                    errorPaint.color = Color.parseColor("#ff69b8d6")
                } else {
                    errorPaint.color = Color.parseColor("#ff9b9b9b")
                }
            }
            canvas.drawRect(
                0f,
                (height - errorStripeHeight).toFloat(),
                width.toFloat(),
                height.toFloat(),
                errorPaint
            )
        } else {
            errorPaint.color = Color.parseColor("#ff9b9b9b")
            canvas.drawRect(
                0f,
                (height - errorStripeHeight).toFloat(),
                width.toFloat(),
                height.toFloat(),
                errorPaint
            )
        }
    }
}
