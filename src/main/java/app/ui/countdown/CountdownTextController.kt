/*
 * Drives a TextView countdown. Each tick writes the remaining seconds through tickFormat. On
 * finish, the view is re-enabled and shows finishText. reset does the same at once, cancels the
 * timer and clears sendCount. Starting the timer is left to callers.
 */
package app.ui.countdown

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

class CountdownTextController(
    val textView: TextView,
    val tickFormat: String,
    val finishText: String,
    val durationSec: Int,
    val intervalSec: Int
) {
    val timer = object : CountDownTimer(
        durationSec * 1000L,
        intervalSec * 1000L - 10L
    ) {
        override fun onFinish() {
            textView.isEnabled = true
            textView.text = finishText
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Adding 15 ms rounds values just below a whole second up; for example, (59990 + 15) /
            // 1000 gives 60.
            val sec = ((millisUntilFinished + 15) / 1000).toInt()
            textView.text = tickFormat.format(sec)
        }
    }

    /**
     * Codes sent since the last reset; callers stop at five.
     */
    var sendCount = 0

    fun reset() {
        textView.text = finishText
        timer.cancel()
        textView.isEnabled = true
        sendCount = 0
    }
}
