/*
 * Binds a channel card that shows a logo image, or the channel name when no logo can be loaded.
 * After the base bind, Glide loads the image from the channel's streamUrl into a LogoTarget. The
 * target's success and failure callbacks switch visibility between the logo view and the name
 * view. Unbinding hides both views and clears the Glide request, so a recycled holder stays blank
 * until its next load reports back.
 */
package tv.caldelio.threeready.ui.tv.presenter.channel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.tv.presenter.channel.AbstractChannelPresenter.BindingHolder

/**
 * Presenter to display a TV channel card with logo.
 */
class ChannelLogoPresenter(context: Context) : AbstractChannelPresenter<BindingHolder, TvChannel>(context) {
    public override fun bindModuleItem(
        config: ModuleConfig?,
        holder: BindingHolder, item: TvChannel
    ) {
        super.bindModuleItem(config, holder, item)
        val rb = Glide.with(appContext)
            .load(item.streamUrl)
        val target = LogoTarget(
            holder,
            item, holder.binding.channelLogo
        )
        rb.into(target)
        // Shows sortOrder as the channel number, e.g. a sortOrder of 12 appears as "12".
        holder.binding.channelNumber.text = item.sortOrder.toString()
    }

    public override fun unbindModuleItem(config: ModuleConfig?, holder: BindingHolder) {
        super.unbindModuleItem(config, holder)
        holder.binding.channelLogo.visibility = View.GONE
        holder.binding.channelName.visibility = View.GONE
        // Cancels any pending load on this view, so a late result cannot land in a holder that is
        // now bound to another channel.
        Glide.with(appContext).clear(holder.binding.channelLogo)
    }

    /**
     * Shows the logo when it loads, otherwise falls back to the channel name.
     */
    class LogoTarget(
        private val holder: BindingHolder, private val channel: TvChannel,
        imageView: ImageView
    ) : DrawableImageViewTarget(imageView) {
        public override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            super.onResourceReady(resource, transition)
            val binding = holder.binding
            binding.channelLogo.visibility = View.VISIBLE
            binding.channelName.visibility = View.GONE
        }

        public override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            val binding = holder.binding
            binding.channelLogo.visibility = View.GONE
            binding.channelName.visibility = View.VISIBLE
            // Uses the channel captured when the target was created, not whatever the holder
            // happens to be bound to now.
            binding.channelName.text = channel.name
        }
    }
}
