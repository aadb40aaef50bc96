/*
 * Glide request listener that switches one view's visibility by outcome: it applies the ready
 * value when a resource arrives and the failure value when loading fails. Both callbacks return
 * false, so Glide still delivers the resource or the error to its target as usual.
 */
package tv.caldelio.threeready.ui.utils

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.JvmOverloads

/**
 * Simple request listener to apply a visibility value when the resource is ready / loading fails.
 */
open class VisibilityListener<R>
@JvmOverloads constructor(protected val targetView: View, private val resourceReadyVisibility: Int =
    View.VISIBLE, private val loadFailedVisibility: Int= View.GONE) : RequestListener<R> {
    init {
        // Equal values would set the same visibility whatever happens, so construction fails with
        // IllegalArgumentException.
        require(resourceReadyVisibility != loadFailedVisibility) {
            "onLoadFailedVisibility cannot be equal to onResourceReadyVisibility, sure you need this listener? :p"
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>,
        isFirstResource: Boolean,
    ): Boolean {
        targetView.visibility = loadFailedVisibility
        return false
    }

    override fun onResourceReady(
        resource: R & Any,
        model: Any,
        target: Target<R>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        targetView.visibility = resourceReadyVisibility
        return false
    }
}
