package tv.caldelio.threeready.ui.utils

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.view.FontTextView

/**
 * Listen for channel logo online loading and display fallback logo when it's not available.
 */
class ChannelLogoListener(
    private val channelLogoPlaceHolder: FontTextView,
    private val channelLogo: ImageView,
    private val channel: TvChannel
) : VisibilityListener<Drawable>(channelLogo) {

    /**
     * Update the visibility of the logo and placeholder image based on the loading state.
     *
     * @param isReady True if the logo resource is ready and the placeholder should be hidden.
     */
    private fun updateLogoVisibility(isReady: Boolean) {
        // Exactly one of the placeholder and the logo is shown.
        channelLogoPlaceHolder.visibility = if (!isReady) View.VISIBLE else View.GONE
        channelLogo.visibility = if (!isReady) View.GONE else View.VISIBLE

        if (!isReady) {
            // Builds "<name>  I  <current text>". Each failed load prepends to whatever the
            // placeholder already shows.
            with(SpannableStringBuilder()) {
                append(channel.name)
                append("  I  ").append(channelLogoPlaceHolder.text)
                channelLogoPlaceHolder.text = this
            }
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        updateLogoVisibility(false)
        // The base class result is returned, so it decides whether Glide continues its own failure
        // handling.
        return super.onLoadFailed(e, model, target, isFirstResource)
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        updateLogoVisibility(true)
        // Returned as is, so the base class keeps control of whether Glide sets the resource on
        // the target.
        return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }
}
