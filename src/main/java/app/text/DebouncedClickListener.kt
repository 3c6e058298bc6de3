package app.text

import android.os.SystemClock
import android.view.View
import com.brarimex.cargo.core.R

/**
 * 点击事件防抖
 *
 * setOnClickListener(DebouncedClickListener(this, 2000) { view -> })
 */
class DebouncedClickListener(
  private val view: View,
  private val debounceMillis: Long,
  private val onDebouncedClick: (View) -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    val millis = SystemClock.uptimeMillis()
    // The last click time is kept as a tag on the wrapped view, so listeners sharing that view
    // share one window. A missing tag reads as 0, so the first click always passes.
    val lastClickMillis = this.view.getTag(R.id.view_debounce) as? Long ?: 0L
    if (millis - lastClickMillis >= debounceMillis) {
      onDebouncedClick(view)
      // Stamped after the handler returns, so the window starts once a slow handler finishes.
      this.view.setTag(R.id.view_debounce, SystemClock.uptimeMillis())
    }
  }
}

/**
 * Runs action on click, dropping clicks that come within interval ms of the last one handled.
 */
fun View.clicks(interval: Long = 1000, action: (View) -> Unit) {
  setOnClickListener(DebouncedClickListener(this, interval, action))
}
