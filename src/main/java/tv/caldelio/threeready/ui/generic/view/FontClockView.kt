package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.util.AttributeSet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A FontTextView that shows the current time as HH:mm and refreshes it at each minute change
 * while attached to a window.
 */
class FontClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FontTextView(context, attrs, defStyle) {

    private val format = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val tick = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            text = format.format(Date(now))
            postDelayed(this, MINUTE_MILLIS - now % MINUTE_MILLIS)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MINUTE_MILLIS = 60_000L
    }
}
