package tv.caldelio.threeready.ui.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hide all the system bars.
 * @param activity The activity whose window's system bars are hidden.
 */
fun View.hideSystemBars(activity: Activity) {
    // systemBars() covers the status, navigation and caption bars together.
    WindowInsetsControllerCompat(activity.window, this).hide(WindowInsetsCompat.Type.systemBars())
}

/**
 * Show all the system bars.
 * @param activity The activity whose window's system bars are shown.
 */
fun View.showSystemBars(activity: Activity) {
    // Shows the same bar types that hideSystemBars hides.
    WindowInsetsControllerCompat(activity.window, this).show(WindowInsetsCompat.Type.systemBars())
}
