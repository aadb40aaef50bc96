package tv.caldelio.threeready.ui.epg.presenter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.z1_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.g_2
import com.bumptech.glide.request.transition.f_2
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

    override fun getCardWidth(item: TvChannel): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.channel_zapper_card_width)
    }

    override fun getCardHeight(item: TvChannel): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.channel_zapper_card_height)
    }

    override fun getStableId(flatChannel: TvChannel): Long {
        // Channels that share an id but differ in type get different stable ids. The Int hash is
        // widened to Long.
        return Objects.hash(flatChannel.id, flatChannel.getChannelType()).toLong()
    }

    override fun onBindHolder(viewHolder: ViewHolder, flatChannel: TvChannel) {
        super.onBindHolder(viewHolder, flatChannel)
        // The card is bound while selected and snapped to that state. At the end it is unselected
        // and snapped again, so it ends unselected without playing the state-list animation.
        viewHolder.a.isSelected = true
        viewHolder.a.stateListAnimator?.jumpToCurrentState()

        Glide.with(appContext)
            .load(flatChannel.streamUrl)
            .override(
                appContext.resources.getDimensionPixelSize(R.dimen.channel_zapper_logo_width),
                appContext.resources.getDimensionPixelSize(R.dimen.channel_zapper_logo_height)
            )
            .into(object : g_2(viewHolder.binding.channelCardLogo) {
                // When no logo loads, the channel name is shown as text instead. onResourceReady
                // hides that text again.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewHolder.binding.channelCardLogoTv.apply {
                        visibility = View.VISIBLE
                        text = flatChannel.name
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: f_2<in Drawable>?

                ) = super.onResourceReady(resource, transition).run {
                    viewHolder.binding.channelCardLogoTv.visibility = View.GONE
                }
            })

        bindChannelNumber(viewHolder, flatChannel)
        subscribeProgramAvailability(viewHolder, flatChannel)

        viewHolder.a.isSelected = false
        viewHolder.a.stateListAnimator?.jumpToCurrentState()
    }

    override fun onItemUnbound(holder: ViewHolder, item: TvChannel) {
        super.onItemUnbound(holder, item)

        subscribeProgramAvailability(holder, item)
    }

    override fun onItemFocusChanged(viewHolder: ViewHolder, flatChannel: TvChannel, focused: Boolean) {
        super.onItemFocusChanged(viewHolder, flatChannel, focused)
        Log.d(TAG, "Internet connection is back.")

        if (focused) {
            //Program availability and channel logo requires an internet connection to be loaded properly.
            //Call onBindHolder again, to make sure that they are displayed properly.
            onBindHolder(viewHolder, flatChannel)
        } else {
            subscribeProgramAvailability(viewHolder, flatChannel)
        }
    }

    override fun onHolderRecycled(holder: ViewHolder) {
        super.onHolderRecycled(holder)

        // Resets a recycled holder so a reused card shows nothing stale. The pending logo load is
        // cleared and the text fallback hidden. Padding, enabled and hovered return to their
        // defaults, and the availability subscription is disposed.
        Glide.with(appContext).clear(holder.binding.channelCardLogo)
        holder.a.setPadding(0, 0, 0, 0)
        holder.binding.channelCardLogoTv.visibility = View.GONE
        holder.a.isEnabled = true
        holder.a.isHovered = false
        holder.disposeSubscription()
    }

    private fun subscribeProgramAvailability(viewHolder: ViewHolder, flatChannel: TvChannel) {
        // The card stays enabled until an availability result arrives.
        viewHolder.a.isEnabled = true

        // The previous subscription is disposed before a new one is stored, so a holder keeps at
        // most one. Rebinding the same holder does not stack subscriptions.
        viewHolder.disposeSubscription()
        viewHolder.subscription = Components.get<TvHandler>(TvHandler::class.java)
            .getAvailableChannels(flatChannel.id, true)
            .Q1(io.reactivex.rxjava3.schedulers.b_2.e())
            .j1(AndroidSchedulers.mainThread())
            .M1 { updateEnabledState(viewHolder, it) }

    }

    /**
     * Update the enabled state of the view based on the playback availability.
     */
    private fun updateEnabledState(
        viewHolder: ViewHolder,
        playbackTypes: List<*>?
    ) {
        // A null or empty list disables the card. A list with at least one entry enables it.
        when {
            playbackTypes == null -> viewHolder.a.isEnabled = false
            playbackTypes.isNotEmpty() -> viewHolder.a.isEnabled = true
            else -> viewHolder.a.isEnabled = false
        }
    }

    private fun bindChannelNumber(viewHolder: ViewHolder, channel: TvChannel) {
        // Adult and lock indicators are always hidden here. The number is shown only when
        // sortOrder is non-null; for example, sortOrder 12 shows "12".
        viewHolder.binding.channelCardNumber.visibility = View.GONE
        viewHolder.binding.channelCardIsAdult.visibility = View.GONE
        viewHolder.binding.channelCardLock.visibility = View.GONE
        viewHolder.binding.channelCardNumber.text = channel.sortOrder?.toString() ?: ""
        viewHolder.binding.channelCardNumber.visibility = if (channel.sortOrder != null) View.VISIBLE else View.GONE
    }

    override fun getDefaultSpacing(): Int = DEFAULT_SPACING

    override fun createViewHolder(parent: ViewGroup): z1_2.a_2 {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(binding);
    }

    class ViewHolder(val binding: CardItemBinding) : BaseNetCardPresenter.NetCardViewHolder(binding.root) {
        private val modeProvider = Components.get(ThemePrefs::class.java)
        /**
         * The theme is read once per holder, so holders created before a theme change keep their
         * old colors.
         */
        private var useCompactLayout = modeProvider.isLightTheme

        var subscription: Disposable? = null;

        /**
         * The image view displaying the channel logo.
         */
        val channelLogo: ImageView
            get() = binding.channelCardLogo

        init {
            // The cast throws if the registered LayoutConfig is not an UnsafeLayoutConfig. Each
            // config value is applied as a color, and a null value leaves the layout's default.
            val layoutConfig = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
            if (useCompactLayout) {
                layoutConfig.bottomMargin?.let { a.setBackgroundColor(it) }
                layoutConfig.dividerHeight?.let {
                    binding.channelCardLogoTv.setTextColor(it)
                    binding.channelCardNumber.setTextColor(it)
                }
            } else {
                layoutConfig.iconSize?.let { a.setBackgroundColor(it) }
                layoutConfig.leftOffset?.let {
                    binding.channelCardLogoTv.setTextColor(it)
                    binding.channelCardNumber.setTextColor(it)
                }
            }

            binding.channelCardNumber.setTypeface(binding.channelCardNumber.typeface, Typeface.BOLD)
            // The logo text takes the number's typeface in bold, so both labels match.
            binding.channelCardLogoTv.setTypeface(binding.channelCardNumber.typeface, Typeface.BOLD)
        }

        /**
         * The reference is kept after dispose, and disposing it again has no further effect.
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
