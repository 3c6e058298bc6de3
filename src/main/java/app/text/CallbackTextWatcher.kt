/*
 * Adapts text-change events to optional Kotlin lambdas. CallbackTextWatcher passes each of the
 * three TextWatcher callbacks to its matching lambda and skips any lambda left null. The watch
 * extension registers a watcher that handles only the after-change callback.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class CallbackTextWatcher(
    private val afterListener: ((editable: Editable?) -> Unit)? = null,
  private val beforeListener: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
  private val onChangedListener: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    afterListener?.invoke(s)
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    beforeListener?.invoke(s, start, count, after)
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    onChangedListener?.invoke(s, start, before, count)
  }
}

/**
 * Calls afterListener with the text after every change.
 */
fun TextView.watch(afterListener: (editable: Editable?) -> Unit) {
  // Each call adds one more watcher, and watchers added earlier stay registered.
  addTextChangedListener(CallbackTextWatcher(afterListener = afterListener))
}
