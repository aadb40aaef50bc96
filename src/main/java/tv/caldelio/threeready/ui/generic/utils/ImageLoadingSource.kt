/*
 * Wraps a Glide preload as a `Completable` source. Subscribing starts loading the resource at the
 * given priority, resized to the preload dimensions, with the fetched data cached on disk. This
 * object is registered as the load listener and completes the emitter on both success and failure.
 * The subscriber therefore never receives an error. A null resource completes at once without
 * touching Glide.
 */
package tv.caldelio.threeready.ui.generic.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import app.resources6.R

/**
 * Pre caches images as completable.
 */
class ImageLoadingSource @JvmOverloads constructor(
    val context: Context,
    val resource: String?,
    val priority: Priority = Priority.NORMAL
) : CompletableOnSubscribe, RequestListener<Drawable> {

    /**
     * Assigned in `subscribe` only for a non-null resource, which is why both callbacks check that
     * it is initialized.
     */
    private lateinit var emitter: CompletableEmitter

    override fun subscribe(emitter: CompletableEmitter) {
        // With a null resource there is nothing to load, so the Completable completes at once.
        if (resource == null) {
            emitter.onComplete()
            return
        }

        this.emitter = emitter
        Glide.with(context)
            .load(resource)
            .priority(priority)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .override(context.resources.getDimensionPixelSize(R.dimen.preload_image_width), context.resources.getDimensionPixelSize(R.dimen.preload_image_height))
            .listener(this)
            .preload()
    }

    /**
     * A failed load still completes, so a chain of preloads moves past a bad image. Returning
     * false leaves the failure for Glide to handle.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (::emitter.isInitialized && !emitter.isDisposed) {
            emitter.onComplete()
        }
        return false
    }

    /**
     * Skips completion if the subscriber has already disposed.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (::emitter.isInitialized && !emitter.isDisposed) {
            emitter.onComplete()
        }
        return false
    }
}
