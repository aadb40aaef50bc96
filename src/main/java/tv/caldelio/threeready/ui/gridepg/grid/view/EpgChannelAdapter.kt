package tv.caldelio.threeready.ui.gridepg.grid.view

import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding2.FrameCardBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.utils.GravityTransformation
import tv.caldelio.threeready.ui.utils.VisibilityListener

/**
 * Supplies channel views to an AdapterView. Each view's tag holds its ViewHolder.
 */
class EpgChannelAdapter : BaseAdapter() {

    private val channels = ArrayList<TvChannel>()

    /**
     * Update the view of the channel.
     */
    private fun updateChannelView(convertView: View, newChannel: TvChannel) {

        val channelId = newChannel.id
        // A sortOrder of -1 means no number, and it is then compared as null.
        val channelPosition = if (newChannel.sortOrder != -1) newChannel.sortOrder.toString() else null

        val holder = convertView.tag as ViewHolder

        // Rebind the view if it was recycled for another channel or position.
        if (holder.channelId != null && holder.channelId != channelId || holder.positionText != channelPosition) {
            // && binds tighter than ||. So this rebinds when the holder had another non-null id,
            // or whenever the shown number differs.
            holder.bindChannel(convertView, newChannel)
        }
    }

    /**
     * @return The channel position for the current index.
     */
    private fun getChannelNumber(position: Int): Int {
        // Out-of-range positions log and return -1 instead of throwing.
        return if (position >= 0 && position < count) {

            // A null sortOrder is reported as -1.
            channels[position].sortOrder ?: -1
        } else {
            Log.e(TAG, "getChannelPosition() - position invalid")
            -1
        }
    }

    /**
     * Creates a view for a non recycled channel entry.
     *
     * @param position The position of the channel entry.
     * @param parent The parent view that will host the channel view.
     */
    private fun createChannelView(position: Int, parent: ViewGroup): View {
        Log.d(TAG, "Create new channel view for position: $position")

        // Not attached here; the AdapterView adds the returned view itself.
        val binding = FrameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        // getView casts this tag to ViewHolder, so a convertView must come from this adapter.
        binding.root.tag = holder
        return binding.root
    }

    /**
     * Get the TvChannel for the index.
     */
    fun getChannel(position: Int): TvChannel? {
        return getItem(position) as TvChannel?
    }

    /**
     * @return TV channel id in the given position.
     *
     * @param position position of the requested channel.
     */
    fun getChannelId(position: Int): String? {
        return if (position in channels.indices) {
            channels[position].id
        } else {
            Log.e(TAG, "getChannelIdentifier() - position invalid")
            null
        }
    }

    /**
     * @return The TvChannel ids available in the given range.
     *
     * @param range The requested channel range. First part is the starting position.
     * Second part if the number of channels contained in the range starting from the first part position.
     */
    fun getChannelIdsInRange(range: Pair<Int, Int>): Array<String> {
        val startPos: Int = range.first
        val endPos: Int = range.second

        val channelIdArray: MutableList<String> = ArrayList()

        // The second value is a count, and positions wrap. For example, with 10 channels, range
        // (8, 4) visits 8, 9, 0, 1. Only channels whose isEpgAvailable is true are collected. An empty
        // channel list with a count above 0 throws on the modulo.
        for (i in 0 until endPos) {
            val pos: Int = (startPos + i) % channels.size
            val channel = channels[pos]
            if (channel.isEpgAvailable) {
                channelIdArray.add(channel.id!!)
            }
        }

        return channelIdArray.distinct().toTypedArray()
    }

    /**
     * @return index of the channel given by its id.
     *
     * @param channelID The id of the channel that needs to be searched.
     */
    fun indexOfChannel(channelID: String?): Int {
        // Linear scan. It returns the first match, or -1 if none.
        for (i in channels.indices) {
            if (channels[i].id == channelID) {
                return i
            }
        }
        return -1
    }

    override fun getCount(): Int {
        return channels.size
    }

    override fun getItem(position: Int): Any? {
        return if (position in channels.indices) channels[position] else {
            Log.e(TAG, "getItem() - position invalid")
            null
        }
    }

    override fun getItemId(position: Int): Long {
        // Every item reports the same id, so ids cannot tell channels apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val start = System.currentTimeMillis()
        val existingViewHolder = if (convertView != null) convertView.tag as ViewHolder else null

        // The view is returned unchanged only when its holder already shows the same channel id
        // and number as this position.
        val canReuse = existingViewHolder?.channelId != null
                && existingViewHolder.channelId == getChannelId(position)
                && existingViewHolder.positionText == getChannelNumber(position).toString()
        if (canReuse) {
            // Cannot be null here, because canReuse requires a holder read from convertView.
            return convertView!!
        }

        // A new view has a holder with a null channelId, so it is bound through updateChannelView.
        val channelView = convertView ?: createChannelView(position, parent)
        if (position in channels.indices) {
            updateChannelView(channelView, channels[position])
        } else {
            Log.e(TAG, "Position requested is invalid")
        }
        Log.d(TAG, "getView took: ${System.currentTimeMillis() - start} ms")
        return channelView
    }

    fun setChannels(channels: List<TvChannel>?) {
        // A null list leaves the adapter empty.
        this.channels.clear()
        channels?.let {
            this.channels.addAll(it.filterNotNull())
        }
        notifyDataSetChanged()
    }

    private class ViewHolder(private val binding: FrameCardBinding) {

        private val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

        private val settingsManager: ThemePrefs = Components.get(ThemePrefs::class.java)

        /**
         * Read once per holder, so existing rows keep the colour choice they were created with.
         */
        private val useThemeTitleColor: Boolean = settingsManager.isLightTheme

        var channelId: String? = null

        /**
         * Derived from the displayed subtitle, so before the first bind it is the layout's text.
         */
        val positionText: String
            get() = binding.programSubtitle.text.toString()

        /**
         * Set channel data to the channel view.
         *
         * @param channel The data that should be shown.
         */
        fun bindChannel(view: View, channel: TvChannel) {
            if (!useThemeTitleColor) {
                layoutConfig.primaryTextColorDark?.let { binding.programSubtitle.setTextColor(it) }
            }

            val sortOrder = channel.sortOrder
            // A null or negative sortOrder clears the subtitle text.
            if ((sortOrder ?: -1) >= 0) {
                binding.programSubtitle.text = channel.sortOrder.toString()
            } else {
                binding.programSubtitle.text = ""
            }

            binding.programTitle.visibility = View.VISIBLE

            // Scale to the provided width and height.
            val targetWidth =
                view.context.resources.getDimensionPixelOffset(R.dimen.channel_logo_width)
            val targetHeight =
                view.context.resources.getDimensionPixelOffset(R.dimen.channel_logo_height)

            // Cancels any earlier request for this ImageView, so a late load for the previous
            // channel cannot replace this logo.
            Glide.with(view).clear(binding.image)
            // Load the channel logo image.
            Glide.with(view)
                .load(channel)
                .addListener(VisibilityListener(binding.image, View.VISIBLE, View.INVISIBLE))
                .addListener(VisibilityListener(binding.programTitle, View.INVISIBLE, View.VISIBLE))
                .transform(GravityTransformation(targetWidth, targetHeight, 2))
                .into(binding.image)


            channelId = channel.id
            binding.programTitle.text = channel.name
            binding.overlay.visibility = View.GONE
            // The badge was just set to GONE, so the subtitle ends up visible.
            binding.programSubtitle.visibility =
                if (binding.overlay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private val TAG: String? = EpgChannelAdapter::class.java.canonicalName
    }
}
