/*
 * Presenter for channel cards that shows a loaded image, falls back to the channel name when the
 * load fails, shows the sort order as a subtitle, and enables or disables each card from a channel
 * availability stream. Binding starts a Glide load and an Rx subscription held on the ViewHolder;
 * unbinding and recycling dispose that subscription, and recycling also clears the image and
 * resets view state. Gaining focus rebinds the whole card, while losing it only resubscribes for
 * availability. Card size comes from dimension resources, and stable ids from a hash of channel id
 * and type.
 */
package tv.caldelio.threeready.ui.epg.presenter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import app.binding2.CardItemBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Objects
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.presenter.BaseNetCardPresenter

/**
 * Presenter to display channel cards in the channel zapper view.
 *
 * The presenter will monitor for channels playback availability and
 * change the enable/disable state of the views.
 *
 */

class TvChannelZapperCardPresenter(context: Context) :
    BaseNetCardPresenter<TvChannelZapperCardPresenter.ViewHolder, TvChannel>(context) {

    override fun getItemWidth(item: TvChannel?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.channel_zapper_card_width)
    }

    override fun getItemHeight(item: TvChannel?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.channel_zapper_card_height)
    }

    /**
     * Hashing id and type together gives two channels with the same id but different types
     * different ids.
     */
    override fun getStableId(flatChannel: TvChannel): Long {
        return Objects.hash(flatChannel.id, flatChannel.channelType).toLong()
    }

    override fun bindViewHolder(viewHolder: ViewHolder, flatChannel: TvChannel) {
        super.bindViewHolder(viewHolder, flatChannel)
        // Setting selected and jumping the animator applies the selected-state look at once,
        // without animation, while binding; the same pair of steps clears it again at the end.
        viewHolder.view.isSelected = true
        viewHolder.view.stateListAnimator?.jumpToCurrentState()

        Glide.with(appContext)
            .load(flatChannel.streamUrl)
            .override(
                appContext.resources.getDimensionPixelSize(R.dimen.channel_zapper_logo_width),
                appContext.resources.getDimensionPixelSize(R.dimen.channel_zapper_logo_height)
            )
            .into(object : DrawableImageViewTarget(viewHolder.binding.thumbnail) {
                // A failed image load shows the channel name in the title instead.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewHolder.binding.titleText.apply {
                        visibility = View.VISIBLE
                        text = flatChannel.name
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?

                ) = super.onResourceReady(resource, transition).run {
                    // A loaded image hides the title again, since an earlier failed load on this
                    // holder may have shown it.
                    viewHolder.binding.titleText.visibility = View.GONE
                }
            })

        bindChannelNumber(viewHolder, flatChannel)
        subscribeProgramAvailability(viewHolder, flatChannel)

        viewHolder.view.isSelected = false
        viewHolder.view.stateListAnimator?.jumpToCurrentState()
    }

    override fun onItemUnbound(holder: ViewHolder, item: TvChannel) {
        super.onItemUnbound(holder, item)

        holder.disposeSubscription()
    }

    override fun onItemFocusChanged(viewHolder: ViewHolder, flatChannel: TvChannel, focused: Boolean) {
        super.onItemFocusChanged(viewHolder, flatChannel, focused)
        Log.d(TAG, "Internet connection is back.")

        if (focused) {
            //Program availability and channel logo requires an internet connection to be loaded properly.
            //Call onBindHolder again, to make sure that they are displayed properly.
            bindViewHolder(viewHolder, flatChannel)
        } else {
            // On focus loss only availability is refreshed; the image and number stay as last
            // bound.
            subscribeProgramAvailability(viewHolder, flatChannel)
        }
    }

    override fun onHolderRecycled(holder: ViewHolder) {
        super.onHolderRecycled(holder)

        Glide.with(appContext).clear(holder.binding.thumbnail)
        // Padding, title visibility, enabled and hovered state are reset so the next channel bound
        // to this holder starts from defaults.
        holder.view.setPadding(0, 0, 0, 0)
        holder.binding.titleText.visibility = View.GONE
        holder.view.isEnabled = true
        holder.view.isHovered = false
        holder.disposeSubscription()
    }

    private fun subscribeProgramAvailability(viewHolder: ViewHolder, flatChannel: TvChannel) {
        // The card stays enabled until the first availability result arrives.
        viewHolder.view.isEnabled = true

        // Disposing the previous subscription first keeps one stream per holder, so results for an
        // earlier channel cannot change this card after rebinding.
        viewHolder.disposeSubscription()
        // Availability is fetched on the io scheduler and delivered on the main thread, where the
        // view's enabled state is changed.
        viewHolder.subscription = Components.get<TvHandler>(TvHandler::class.java)
            .getAvailableChannels(flatChannel.id, true)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateEnabledState(viewHolder, it) }

    }

    /**
     * Update the enabled state of the view based on the playback availability.
     */
    private fun updateEnabledState(
        viewHolder: ViewHolder,
        playbackTypes: List<*>?
    ) {
        // Only a non-empty list enables the card: null and an empty list both give isEnabled
        // false, while a list with one entry gives true.
        when {
            playbackTypes == null -> viewHolder.view.isEnabled = false
            playbackTypes.isNotEmpty() -> viewHolder.view.isEnabled = true
            else -> viewHolder.view.isEnabled = false
        }
    }

    private fun bindChannelNumber(viewHolder: ViewHolder, channel: TvChannel) {
        // Badge and icon are hidden on every card bound here.
        viewHolder.binding.subtitleText.visibility = View.GONE
        viewHolder.binding.badgeImage.visibility = View.GONE
        viewHolder.binding.iconImage.visibility = View.GONE
        // A sortOrder of 7 shows "7"; a null sortOrder leaves the subtitle empty and hidden.
        viewHolder.binding.subtitleText.text = channel.sortOrder?.toString() ?: ""
        viewHolder.binding.subtitleText.visibility = if (channel.sortOrder != null) View.VISIBLE else View.GONE
    }

    override fun getDefaultSpacing(): Int = DEFAULT_SPACING

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(binding);
    }

    class ViewHolder(val binding: CardItemBinding) : BaseNetCardPresenter.NetCardViewHolder(binding.root) {
        private val themePrefs = Components.get(ThemePrefs::class.java)
        private var isLightTheme = themePrefs.isLightTheme

        var subscription: Disposable? = null;

        /**
         * The image view displaying the channel logo.
         */
        val channelLogo: ImageView
            get() = binding.thumbnail

        /**
         * Colors come from the theme read when the holder is created, so later theme changes do
         * not reach existing holders; each color is applied only when the config provides it,
         * otherwise the layout's own color stays.
         */
        init {
            val layoutConfig = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
            if (isLightTheme) {
                layoutConfig.backgroundColorLight?.let { view.setBackgroundColor(it) }
                layoutConfig.primaryTextColorLight?.let {
                    binding.titleText.setTextColor(it)
                    binding.subtitleText.setTextColor(it)
                }
            } else {
                layoutConfig.iconSize?.let { view.setBackgroundColor(it) }
                layoutConfig.primaryTextColorDark?.let {
                    binding.titleText.setTextColor(it)
                    binding.subtitleText.setTextColor(it)
                }
            }

            binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
            binding.titleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
        }

        /**
         * With no subscription yet nothing happens; the reference is kept after disposal and
         * replaced on the next subscribe.
         */
        fun disposeSubscription() {
            subscription?.dispose()
        }
    }

    companion object {
        private val TAG = TvChannelZapperCardPresenter::class.java.canonicalName
        private const val DEFAULT_SPACING = 20
    }
}
