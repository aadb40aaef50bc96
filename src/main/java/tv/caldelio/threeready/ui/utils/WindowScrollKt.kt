/*
 * Sets whether the window's decor fits system windows. Once the content view attaches, it is
 * marked as a scroll container only when the decor does not fit them.
 */
package tv.caldelio.threeready.ui.utils

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

fun Window.bindScrollContainer(fitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, fitsSystemWindows)

    class Observer : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            view.isScrollContainer = !fitsSystemWindows
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }
    findViewById<View>(android.R.id.content)
        .addOnAttachStateChangeListener(Observer())
}
