/*
 * Builds a title bar in code from three text views. A back label is pinned to the start, the title
 * is centred across the whole width, and a next label is pinned to the end. The next label stays
 * hidden until a next listener is attached. By default back finishes the hosting activity, and
 * setOnBackClickListener replaces that action rather than adding to it.
 */
package com.brarimex.cargo.core.uix

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brarimex.cargo.core.R

/**
 * Title bar with a back button, a centred title and an optional next button on the right.
 * Back finishes the activity unless a listener is set.
 */
class UISimpleTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val backView = TextView(context).apply { text = "‹"; textSize = 24f; setPadding(32, 8, 32, 8) }
    private val titleView = TextView(context).apply { textSize = 18f }
    private val nextView = TextView(context).apply {
        // The next button's text comes from the layout's ui_nextText, else the framework's "OK".
        text = context.obtainStyledAttributes(attrs, R.styleable.UISimpleTitleBar).run {
            // recycle runs inside also, so the typed array is released whatever getString returns.
            // A null result is what falls through to the OK string.
            getString(R.styleable.UISimpleTitleBar_ui_nextText).also { recycle() }
        } ?: context.getString(android.R.string.ok)
        setPadding(32, 8, 32, 8); visibility = View.GONE
    }

    init {
        // Converts 48 density-independent pixels to physical pixels, for example 96 at density
        // 2.0. toInt drops any fraction.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(nextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        backView.gravity = Gravity.CENTER
        nextView.gravity = Gravity.CENTER
        // The safe cast gives null when the context is not an Activity, and back then does nothing
        // until a listener is set.
        backView.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setOnBackClickListener(listener: (View) -> Unit) {
        backView.setOnClickListener(listener)
    }

    fun setOnNextClickListener(listener: (View) -> Unit) {
        nextView.visibility = View.VISIBLE
        nextView.setOnClickListener(listener)
    }
}
