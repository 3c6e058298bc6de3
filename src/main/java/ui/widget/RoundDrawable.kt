/*
 * Provides a gradient background with fill color, border and corner radius read from XML. It can
 * optionally turn the corners into a pill shape that follows the drawable's size. fromAttributes
 * builds and configures the instance, and onBoundsChange then recomputes the radius each time the
 * bounds change.
 */
package ui.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.brarimex.cargo.core.R

internal class RoundDrawable : GradientDrawable() {

    var radiusAdjustBounds: Boolean = true;

    override fun isStateful(): Boolean {
        return super.isStateful();
    }

    /**
     * Half the shorter side gives fully round ends: bounds of 200x80 give a radius of 40. Integer
     * division drops the remainder, so a height of 81 also gives 40.
     */
    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r);
        r.run {
            if (radiusAdjustBounds) {
                cornerRadius = (Math.min(width(), height()) / 2).toFloat();
            }
        }
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        return super.onStateChange(stateSet);
    }

    companion object {
        @JvmStatic
        fun fromAttributes(ctx: Context?, attributeSet: AttributeSet?, defStyleAttr: Int): RoundDrawable? {
            if (ctx != null) {
                val attrs = R.styleable.UIRoundTextView;

                ctx.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0)
                        .apply {
                            val backgroundColor = getColorStateList(R.styleable.UIRoundTextView_ui_backgroundColor);
                            val borderColor = getColorStateList(R.styleable.UIRoundTextView_ui_borderColor);
                            val borderWidth = getDimensionPixelSize(R.styleable.UIRoundTextView_ui_borderWidth, 0);
                            // Auto-sizing defaults to off when read from attributes, even though
                            // the field itself defaults to true.
                            val radiusAdjustBounds = getBoolean(R.styleable.UIRoundTextView_rb_isRadiusAdjustBounds, false);
                            val radius = getDimensionPixelSize(R.styleable.UIRoundTextView_ui_radius, 0);
                            recycle();

                            return RoundDrawable()
                                    .apply {
                                        setColor(backgroundColor);
                                        setStroke(borderWidth, borderColor);
                                        cornerRadius = radius.toFloat();
                                        // An explicit radius above zero wins; bound-based rounding
                                        // applies only when no radius is given and the flag is
                                        // set.
                                        this.radiusAdjustBounds = radius <= 0 && radiusAdjustBounds;
                                    };
                        }
            }
            // Reached only when no context is given.
            return null;
        }
    }
}
