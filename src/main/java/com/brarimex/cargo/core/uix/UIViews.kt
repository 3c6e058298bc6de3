/*
 * Declares thin AppCompat subclasses that serve as the app's base widgets. Each passes its
 * context, attributes and default style straight to its parent. The round variants also ask
 * RoundDrawable for a background built from the same attributes and style. When RoundDrawable
 * returns null, they keep whatever background the style already gave.
 */
package com.brarimex.cargo.core.uix

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ui.widget.RoundDrawable

// The app's plain widgets. The round ones take their background from the UIRoundTextView attributes.

open class UIEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)

/**
 * This class is final and extends AppCompatEditText directly, so it is not a UIEditText and cannot
 * be used where one is expected.
 */
class UIRoundEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * The background is assigned after the parent constructor has applied the style, so a returned
     * drawable overrides the styled one.
     */
    init { RoundDrawable.fromAttributes(context, attrs, defStyleAttr)?.let { background = it } }
}

open class UITextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)

class UIMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : UITextView(context, attrs, defStyleAttr) {
    /**
     * A TextView scrolls a marquee only while it is selected. Setting this at creation starts the
     * scroll without focus, provided the layout also sets single line and marquee ellipsizing.
     */
    init { isSelected = true }
}

class UIRoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : UITextView(context, attrs, defStyleAttr) {
    init { RoundDrawable.fromAttributes(context, attrs, defStyleAttr)?.let { background = it } }
}

class UIRoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    init { RoundDrawable.fromAttributes(context, attrs, defStyleAttr)?.let { background = it } }
}

/**
 * Kept open so UIRoundImageButton can extend it. It defaults to the platform image button style.
 */
open class UIImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr)

class UIRoundImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.imageButtonStyle
) : UIImageButton(context, attrs, defStyleAttr) {
    init { RoundDrawable.fromAttributes(context, attrs, defStyleAttr)?.let { background = it } }
}

class UIImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
