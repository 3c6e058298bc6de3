/*
 * Lets a custom view read shared XML attributes and, when a height-to-width ratio is given, derive
 * its height from its width. The owning view calls applyStyledAttributes once at construction. It
 * then routes onMeasure through measureWithRatio, passing its super measure call as block. The
 * view is held weakly, and both methods do nothing once it has been collected.
 */
package ui.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brarimex.cargo.core.R
import java.lang.ref.WeakReference

internal class CommonViewHelper(target: View) {

    private val targetRef: WeakReference<View>;

    private var heightRatio: Float? = null; // 高/宽

    init {
        this.targetRef = WeakReference(target);
    }

    fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val target = targetRef.get() ?: return;
        context.obtainStyledAttributes(attrs, R.styleable.UICommonView)?.apply {
            // Both animation flags may be set; the alpha animator is assigned last and so replaces
            // the raise one.
            if (getBoolean(R.styleable.UICommonView_anim_raise, false)) {
                target.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.raise);
            }
            if (getBoolean(R.styleable.UICommonView_anim_alpha, false)) {
                target.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.alpha);
            }
            if (hasValue(R.styleable.UICommonView_heightRatio)) {
                heightRatio = getFloat(R.styleable.UICommonView_heightRatio, 1f);
            }
            recycle();
        }
    }


    fun measureWithRatio(origWidthMeasureSpec: Int, origHeightMeasureSpec: Int, block: (Int, Int) -> Unit) {
        if (targetRef.get() == null) {
            return;
        }

        // With a ratio, the height spec from the parent is ignored: a width spec of 400px and a
        // ratio of 0.5 give an EXACTLY height of 200px.
        val ratio = heightRatio;
        if (ratio != null) {
            val widthMeasureSpec: Int
            widthMeasureSpec = origWidthMeasureSpec;
            val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((parentWidth * ratio).toInt(), View.MeasureSpec.EXACTLY);
            block.invoke(widthMeasureSpec, heightMeasureSpec);
        } else {
            block.invoke(origWidthMeasureSpec, origHeightMeasureSpec);
        }
    }
}
