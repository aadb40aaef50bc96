package svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A [RequestListener] that switches the target [ImageView] to a software layer
 * when a SVG has loaded and back to no layer when loading failed.
 */
class SvgRequestListener : RequestListener<PictureDrawable> {

    /**
     * Picture drawing needs a software layer to render reliably. The cast throws if the target is
     * not an ImageViewTarget.
     */
    override fun onResourceReady(
            resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?,
            dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (target as ImageViewTarget<PictureDrawable>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Returning false lets Glide still deliver the drawable to the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        (target as ImageViewTarget<PictureDrawable>).view.setLayerType(View.LAYER_TYPE_NONE, null)

        return false
    }
}
