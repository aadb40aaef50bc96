/*
 * Fills each program-guide tile with one broadcast: image, title, description line, time range,
 * content markers, recording status, watch progress and a not-available overlay driven by
 * connectivity and channel availability. One presenter instance binds every card it is given, so
 * the channel set through setChannel and the theme flag read at construction apply to all of them.
 * Images load through Glide. Bookmarks, recording states and channel availability arrive as RxJava
 * streams subscribed on the io scheduler and observed on the main thread. Each disposable is kept
 * on the ViewHolder, so a rebind or recycle can dispose the previous stream before starting a new
 * one, and a WeakHandler re-runs the bookmark and marker load at a delay computed from the
 * broadcast's start.
 */
package tv.caldelio.threeready.ui.epg.presenter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.TileItemBinding
import app.picture.CardPictureType
import app.resources6.R
import app.theme.ThemePrefs
import app.tv.model.AvailabilityState
import com.badoo.mobile.util.WeakHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.reporting.log.UiEventReporter
import tv.caldelio.threeready.ui.generic.presenter.BaseNetCardPresenter
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.GravityTransformation
import tv.caldelio.threeready.ui.utils.ThemeDrawables
import tv.caldelio.threeready.ui.utils.VisibilityListener
import broadcast.BroadcastIds
import io.reactivex.rxjava3.functions.Consumer

/**
 * Cards are typed by Broadcast and built on BaseNetCardPresenter; each overridden hook here (bind,
 * select, focus, key, recycle) also calls the base version.
 */
class TvProgramGuideCardPresenter(context: Context)
    : BaseNetCardPresenter<TvProgramGuideCardPresenter.ViewHolder, Broadcast>(context) {

    private val translator: Translator = Components.get(Translator::class.java)
    private val tvHandler: TvHandler = Components.get(TvHandler::class.java)
    private val pvrHandler: PvrHandler = Components.get(PvrHandler::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is created and not reassigned in this class, so every light or
     * dark choice below follows the theme as it was at construction.
     */
    private var isLightTheme = themePrefs.isLightTheme
    /**
     * ProgressUpdateTask instances are the only runnables posted to and removed from this handler.
     */
    private val handler = WeakHandler()

    /**
     * When null, the channel number label is empty and every radio check falls through to the
     * non-radio path.
     */
    private var channel: TvChannel? = null
    private var focusLocked = false

    /**
     * The channel is read during binding, so set it before binding the cards; cards bound earlier
     * keep what they were drawn with.
     */
    fun setChannel(channel: TvChannel?) {
        this.channel = channel
    }

    fun setFocusLocked(focusLocked: Boolean) {
        this.focusLocked = focusLocked
    }

    /**
     * The binding is inflated without attaching it to the parent; the ViewHolder's init then
     * applies the theme colors and the overlay texts.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TileItemBinding.inflate(inflater, parent,false)
        return ViewHolder(binding);
    }

    override val logSource: UiEventReporter.ElementLocation?
        get() = UiEventReporter.ElementLocation.EPG

    override fun getPresenterType(): Int {
        return VIEW_TYPE
    }

    override fun getItemWidth(item: Broadcast?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.epg_card_width)
    }

    override fun getItemHeight(item: Broadcast?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.epg_row_height)
    }

    override fun getLogItem(holder: ViewHolder, item: Broadcast): UiEventReporter.ItemCategory? {
        return UiEventReporter.ItemCategory.EVENT
    }

    /**
     * A broadcast without an id is reported with an empty string instead of null; the title below
     * follows the same rule.
     */
    override fun getLogContent(holder: ViewHolder, item: Broadcast): String {
        return item.id ?: ""
    }

    override fun getLogTitle(holder: ViewHolder, item: Broadcast): String {
        return item.title ?: ""
    }

    /**
     * Objects.hash wraps the id in a one-element array, so the result is 31 plus the id's hash
     * code, or 31 for a null id; an id of "a" (hash code 97) gives 128. Equal ids share a stable
     * id, and different ids can collide.
     */
    override fun getStableId(broadcast: Broadcast): Long {
        return Objects.hash(broadcast.id).toLong()
    }

    /**
     * Steps run in this order: base bind, channel number, images, bookmark (on-air only), progress
     * bar, icons, markers, refresh timer, then texts. updateProgress runs before the asynchronous
     * bookmark can arrive, so it uses whatever bookmark the holder already has; BookmarkListener
     * draws the bar again when the result comes in.
     */
    override fun bindViewHolder(holder: ViewHolder, item: Broadcast) {
        super.bindViewHolder(holder, item)

        // A sortOrder of 5 shows "5"; a negative value such as -1 shows an empty label, as does a
        // null channel.
        val channelNumber = if (channel != null) {
            if (channel?.sortOrder!! >= 0) channel?.sortOrder.toString() else ""
        } else {
            ""
        }
        holder.binding.programGuideChannelNumber.text = channelNumber

        loadBroadcastImage(holder, item)
        loadChannelLogo(holder)
        // The bookmark, and with it the progress bar, is only requested for broadcasts on air.
        if (item.isOnAir()) {
            loadBookmark(holder, item)
        }
        holder.updateProgress(item)
        updateIcons(holder)
        bindMarkers(holder, item)
        scheduleProgressUpdate(holder, item)
        bindTitle(holder, item)
        bindDescription(holder, item)
        bindTime(holder, item)
    }

    override fun onItemSelected(holder: ViewHolder, item: Broadcast) {
        super.onItemSelected(holder, item)
        // The view's actual focus is passed, so selecting a card starts the availability
        // subscription only if it also holds focus.
        updateAvailability(holder, item, holder.view.isFocused)
    }

    override fun onItemFocusChanged(holder: ViewHolder, item: Broadcast, hasFocus: Boolean) {
        super.onItemFocusChanged(holder, item, hasFocus)
        if (hasFocus) {
            // Gaining focus rebinds the whole card, which restarts every image load, the bookmark
            // request and the progress timer.
            bindViewHolder(holder, item)
        }
        // The view's isFocused is used here rather than hasFocus, and it decides whether channel
        // availability is observed.
        updateAvailability(holder, item, holder.view.isFocused)
    }

    override fun onKeyEvent(holder: ViewHolder, item: Broadcast, event: KeyEvent): Boolean {
        // Only the release of the D-pad center key marks the view pressed; the event is always
        // passed on and the base result returned unchanged.
        if (event.action == KeyEvent.ACTION_UP
            && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            holder.view.isPressed = true
        }

        return super.onKeyEvent(holder, item, event)
    }

    /**
     * Refreshes only the image, title, synopsis and details line; time, markers, bookmark and
     * availability keep their current state.
     */
    fun bindContent(holder: ViewHolder, item: Broadcast) {
        loadBroadcastImage(holder, item)
        bindTitle(holder, item)
        bindDescription(holder, item)
    }

    /**
     * Re-reads markers and, when the broadcast has one, its recording status icon.
     */
    fun refreshMarkers(holder: ViewHolder, item: Broadcast) {
        bindMarkers(holder, item)
    }

    /**
     * Restores default layout and hides optional parts so a reused view starts clean. It also
     * cancels both Glide requests and any pending progress task, and disposes the holder's
     * streams; the bookmark stream is disposed inside reset().
     */
    override fun onHolderRecycled(holder: ViewHolder) {
        super.onHolderRecycled(holder)
        holder.resetCardLayout()
        val binding = holder.binding
        binding.programGuideNotAvailable.visibility = View.GONE
        holder.resetCardLayout()
        holder.notAvailable = false
        Glide.with(appContext).clear(binding.logoImage)
        Glide.with(appContext).clear(binding.programGuideCardChannelLogo)

        binding.programGuideCardContentMarker.visibility = View.GONE
        binding.programGuideCardChannelLogo.visibility = View.GONE
        binding.programGuideChannelLogoGradient.visibility = View.GONE
        binding.broadcastSynopsis.visibility = View.GONE
        binding.programGuideCardDetails.visibility = View.GONE
        binding.programGuideCardIconContainer.clearIcons()
        cancelProgressUpdate(holder)
        holder.reset()
        RxSchedulers.disposeAll(
            holder.iconSubscription,
            holder.progressSubscription,
            holder.statusSubscription,
            holder.recordingSubscription
        )
    }

    /**
     * The visibility changes are posted, so they run on a later pass of the view's queue, after
     * the steps below. Nulling recordingObserver makes later loadRecordingStatus calls return at
     * once until bindBroadcast sets a new observer.
     */
    fun clearBroadcast(holder: ViewHolder, broadcast: Broadcast) {
        holder.view.post { hideCardContent(holder, this, broadcast) }
        RxSchedulers.disposeQuietly(holder.recordingSubscription)
        holder.recordingObserver = null
        bindMarkers(holder, broadcast)
        updateAvailability(holder, broadcast, false)
    }

    /**
     * Counterpart of clearBroadcast: content is shown on a later pass, a fresh recording observer
     * is attached, and availability is checked with listening turned on.
     */
    fun bindBroadcast(holder: ViewHolder, broadcast: Broadcast) {
        holder.view.post { showCardContent(holder, this, broadcast) }
        bindRecordingStatus(holder, broadcast)
        bindMarkers(holder, broadcast)
        updateAvailability(holder, broadcast, true)
    }

    /**
     * Logo, gradient, synopsis, channel number and icons are hidden; the details line stays
     * visible unless parental control blocks the broadcast.
     */
    private fun hideCardContent(holder: ViewHolder, presenter: TvProgramGuideCardPresenter, broadcast: Broadcast) {
        val binding = holder.binding
        binding.programGuideCardChannelLogo.visibility = View.GONE
        binding.programGuideChannelLogoGradient.visibility = View.GONE
        binding.broadcastSynopsis.visibility = View.GONE
        binding.programGuideCardDetails.visibility = if(!presenter.parentalControl.isBlocked(broadcast)) View.VISIBLE else View.GONE
        binding.programGuideChannelNumber.visibility = View.GONE
        binding.programGuideCardIconContainer.visibility = View.GONE
    }

    private fun showCardContent(holder: ViewHolder, presenter: TvProgramGuideCardPresenter, broadcast: Broadcast) {
        val binding = holder.binding
        binding.broadcastSynopsis.visibility = View.VISIBLE
        binding.programGuideCardDetails.visibility = if(!presenter.parentalControl.isBlocked(broadcast)) View.VISIBLE else View.GONE
        binding.programGuideChannelNumber.visibility = View.VISIBLE
        // ChannelLogoListener can hide the logo while Glide still sets its drawable, so a loaded
        // logo becomes visible here and a view without a drawable stays gone.
        binding.programGuideCardChannelLogo.visibility = if(binding.programGuideCardChannelLogo.drawable == null) View.GONE else View.VISIBLE
        binding.programGuideChannelLogoGradient.visibility = View.VISIBLE
        binding.programGuideCardIconContainer.visibility = View.VISIBLE
    }

    private fun scheduleProgressUpdate(holder: ViewHolder, broadcast: Broadcast) {
        // Removing the earlier task first keeps at most one refresh pending per card.
        cancelProgressUpdate(holder)

        val task = ProgressUpdateTask(holder, broadcast)
        holder.progressTask = task

        // The delay is the time until the broadcast start: a start 90 000 ms from now gives 90
        // 000, and one that has already begun gives a negative value. Broadcasts that are neither
        // on air nor locked get the task stored but never handed to the handler.
        if (broadcast.isOnAir()) {
            // A negative delay makes the handler treat the task as already due, so it runs on its
            // next pass.
            handler.postDelayed(task, broadcast.startTime - System.currentTimeMillis())
        } else if (broadcast.isLocked) {
            handler.postDelayed(task, broadcast.start - System.currentTimeMillis())
        }
    }

    /**
     * Markers are always reloaded, even for a null broadcast. The recording icon is updated only
     * when a recordingStatus is present, so a null status leaves any icon already shown.
     */
    private fun bindMarkers(holder: ViewHolder, broadcast: Broadcast?) {
        holder.binding.programGuideCardContentMarker.loadMarkers(broadcast, ContentMarkers.Filter.MiniEpg)

        broadcast?.let {
            it.recordingStatus?.let { recordingStatus ->
                holder.binding.programGuideCardIconContainer.showRecordingStatus(recordingStatus)
            }
        }
    }

    private fun bindRecordingStatus(holder: ViewHolder, broadcast: Broadcast) {
        // The observer has to be stored before loading, because loadRecordingStatus returns at
        // once while it is null.
        holder.recordingObserver = RecordingStatusObserver(holder, broadcast)
        loadRecordingStatus(holder, broadcast)
    }

    private fun loadRecordingStatus(holder: ViewHolder, broadcast: Broadcast) {

        // If this method hasn't been called before for this card, don't do anything
        if (holder.recordingObserver == null) return

        // Listen for changes
        val status = pvrHandler.observeRecordingState(BroadcastIds.of(broadcast))
        // Dropping the previous stream keeps one recording-state stream per card; the new
        // disposable is stored by RecordingStatusObserver.onSubscribe, so the return value of
        // subscribe is not needed.
        RxSchedulers.disposeQuietly(holder.recordingSubscription)
        status.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.recordingObserver!!)
    }

    private fun checkChannelAvailability(holder: ViewHolder, channelId: String?) {
        // Each call disposes the previous availability stream; ChannelStateListener then updates
        // the overlay and subtitle for every state emitted.
        RxSchedulers.disposeQuietly(holder.iconSubscription)
        holder.iconSubscription = Components.get(TvHandler::class.java).getBroadcastInfo(channelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelStateListener(holder, this))
    }

    private fun loadChannelLogo(holder: ViewHolder) {
        // Radio channels get no logo here; their channel image is loaded into the main image view
        // by loadBroadcastImage instead.
        if (channel?.channelType != ChannelType.RADIO) {
            val maxWidth = appContext.resources.getDimensionPixelOffset(R.dimen.epg_card_gradient_logo_width)
            val maxHeight = appContext.resources.getDimensionPixelOffset(R.dimen.epg_card_gradient_logo_height)
            // Clearing first cancels a request still in flight for this view, so a late result
            // from an earlier bind cannot land on it.
            Glide.with(appContext).clear(holder.channelLogoView)
            // The logo is decoded at its source size, then GravityTransformation fits it into the
            // gradient logo width and height, vertically centered. ChannelLogoListener then
            // decides whether it is shown.
            Glide.with(appContext)
                .load(channel?.epgId)
                .override(Target.SIZE_ORIGINAL)
                .transform(GravityTransformation(maxWidth, maxHeight, Gravity.CENTER_VERTICAL))
                .listener(ChannelLogoListener(holder))
                .into(holder.channelLogoView)
        }
    }

    /**
     * One of four sources is chosen, and the first match wins: a placeholder for dummy or new
     * broadcasts, a masked image for blocked ones, the channel itself for radio, otherwise the
     * broadcast artwork. A new broadcast that is also blocked therefore gets the plain
     * placeholder.
     */
    private fun loadBroadcastImage(holder: ViewHolder, broadcast: Broadcast) {
        // The light theme uses the tablet placeholder variant.
        val placeholderRes = if (isLightTheme) R.drawable.card_generic_placeholder_tablet else R.drawable.card_generic_placeholder
        val listener = ChannelLogoRequestListener(holder, placeholderRes)

        if (broadcast is DummyBroadcast || broadcast.isNew) {
            Glide.with(appContext)
                .load(placeholderRes)
                .centerCrop()
                .into(holder.binding.logoImage)
        } else if (parentalControl.isBlocked(broadcast)) {
            val maskedImageId = if (isLightTheme) R.drawable.card_program_guide_dark_mode else R.drawable.card_program_guide_light_mode
            holder.binding.logoImage.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(appContext)
                .load(maskedImageId)
                .placeholder(maskedImageId)
                .centerCrop()
                .into(holder.binding.logoImage)
        } else if (channel?.channelType == ChannelType.RADIO) {
            holder.binding.logoImage.scaleType = ImageView.ScaleType.CENTER
            Glide.with(appContext)
                .load(channel)
                .placeholder(placeholderRes)
                .centerCrop()
                .listener(listener)
                .into(holder.binding.logoImage)
        } else {
            val fallbackImageId = if (isLightTheme) R.drawable.program_guide_light_mode else R.drawable.program_guide_dark_mode

            holder.binding.logoImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The theme fallback drawable is loaded as a thumbnail, so it can appear while the
            // broadcast image loads. The shape option passes the episode or default card type
            // along to the image pipeline.
            Glide.with(appContext)
                .load(broadcast)
                .thumbnail(Glide.with(appContext).load(fallbackImageId))
                .placeholder(placeholderRes)
                .centerCrop()
                .set(
                    ShapeSelectorOption.SHAPE_SELECTOR_OPTION,
                    if (broadcast.isEpisode) CardPictureType.CARD_TV_EPISODE else CardPictureType.DEFAULT
                )
                .listener(listener)
                .into(holder.binding.logoImage)
        }
        // This runs after every branch, so each image bind clears the lock icon.
        holder.binding.programGuideCardIconContainer.removeLockIcon()
    }

    private fun bindTitle(holder: ViewHolder, broadcast: Broadcast) {
        holder.binding.secondText.text =
            if (parentalControl.isBlocked(broadcast)) {
                translator.get("PARENTAL_CONTROL_MASKED_TITLE")
            } else {
                broadcast.title
            }
    }

    /**
     * Sets two texts: the synopsis, and a details line of up to three parts joined by "  I  ".
     */
    private fun bindDescription(holder: ViewHolder, broadcast: Broadcast) {
        if (channel?.channelType == ChannelType.RADIO) {
            // Hide description in radio channels.
            holder.binding.programGuideCardDetails.visibility = View.GONE
            return
        }
        val description = StringBuilder()
        holder.binding.broadcastSynopsis.text =
            if (broadcast is DummyBroadcast || broadcast.isNew) "" else {
                if (parentalControl.isBlocked(broadcast)) {
                    translator.get("PARENTAL_CONTROL_MASKED_DESCRIPTION")
                } else {
                    broadcast.description
                }
            }

        // Any one of original title, season or episode is enough to count as having a title part.
        val hasTitle = !TextUtils.isEmpty(broadcast.originalTitle) || broadcast.hasSeason() || broadcast.isEpisode
        var separatorNeeded = ""

        // The thumbnailUrl text is only used when there is no title part, so at most one of the
        // first two parts appears. With an empty thumbnailUrl, no title part and genres ["News"],
        // the line is just "News", because no separator was queued.
        if (!TextUtils.isEmpty(broadcast.thumbnailUrl) && !hasTitle) {
            description.append(broadcast.thumbnailUrl)
            separatorNeeded = "  I  "
        }

        if (hasTitle) {
            // The separator is queued after the title part so that a genre, if present, is joined
            // to it as "title  I  genre".
            description.append(separatorNeeded).append(broadcast.formatEpisodeTitle(translator, "", ""))
            separatorNeeded = "  I  "
        }

        if (broadcast.genres.isNotEmpty()) {
            // Only the first genre is shown.
            description.append(separatorNeeded).append(broadcast.genres[0])
        }
        // The details text is set only when the theme's secondary color is configured; with a null
        // color the text from the previous bind stays. Dummy and new broadcasts get an empty line.
        if(isLightTheme) {
            layoutConfig?.secondaryTextColorLight?.toInt()?.let { accentColor ->
                holder.binding.programGuideCardDetails.text = if (broadcast is DummyBroadcast || broadcast.isNew) "" else {
                    ThemeDrawables.highlightSubstring(description.toString(), "  I  ", accentColor)
                }
            }
        } else {
            layoutConfig?.secondaryTextColorDark?.toInt()?.let { accentColor ->
                holder.binding.programGuideCardDetails.text = if (broadcast is DummyBroadcast || broadcast.isNew) "" else {
                    ThemeDrawables.highlightSubstring(description.toString(), "  I  ", accentColor)
                }
            }
        }
        // Removes the replay icon again after the description is set.
        updateIcons(holder)
    }

    private fun updateIcons(holder: ViewHolder) {
        holder.binding.programGuideCardIconContainer.removeReplayIcon()
    }

    private fun bindTime(holder: ViewHolder, broadcast: Broadcast) {
        // A broadcast counts as scheduled when either start or startTime is non-zero; with both
        // zero the time label is hidden and its old text is left in place.
        val isCast = broadcast.start != 0L || broadcast.startTime != 0L
        val timeLabel = holder.binding.programGuideCardTime
        timeLabel.visibility = if (isCast) View.VISIBLE else View.GONE

        if (isCast) {
            val broadcastTimes = TimeFormatter.formatBroadcastTimes(broadcast, translator)
            // Spans are added to this copy while the plain broadcastTimes string is used for the
            // index searches.
            val broadcastTimeSpan = SpannableString(broadcastTimes)
            // Worked example: in "10:00  I  11:00" the separator starts at 5 and the span covers 7
            // to 8, the third character of the separator. The next search starts at index + 1,
            // and the index advances outside the color block, so the loop still ends when the
            // color is null.
            var index = broadcastTimes.indexOf("  I  ", 0, false)
            if (isLightTheme) {
                while (index >= 0) {
                    layoutConfig.secondaryTextColorLight?.toInt()?.let { accentColor ->
                        val charSpan = ForegroundColorSpan(accentColor)
                        broadcastTimeSpan.setSpan(charSpan, index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    index = broadcastTimes.indexOf("  I  ", index + 1, false)
                }
            } else {
                while (index >= 0) {
                    layoutConfig.secondaryTextColorDark?.toInt()?.let { accentColor ->
                        val charSpan = ForegroundColorSpan(accentColor)
                        broadcastTimeSpan.setSpan(charSpan, index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    index = broadcastTimes.indexOf("  I  ", index + 1, false)
                }
            }
            holder.binding.programGuideCardTime.text = broadcastTimeSpan
        }
    }

    /**
     * Blackout, on air and the rest are checked in that order. The internet check at the end
     * overrides all three by showing the not-available overlay and hiding the marker and progress
     * bar. Only the on-air branch with listenForChanges subscribes to channel availability, and
     * notAvailable is reset only in the last branch.
     */
    private fun updateAvailability(
        holder: ViewHolder,
        broadcast: Broadcast,
        listenForChanges: Boolean
    ) {
        // If the broadcast is blacked out
        if (broadcast.isBlackout) {
            // Blackout hides the overlay and drops the replay icon, but leaves notAvailable as it
            // was.
            holder.binding.programGuideNotAvailable.visibility = View.GONE
            holder.binding.programGuideCardIconContainer.removeReplayIcon()
        } else if (broadcast.isOnAir()) {
            holder.binding.programGuideNotAvailable.visibility = View.GONE
            // Only focused or newly bound cards pass true here, so unfocused on-air cards keep the
            // state from an earlier emission.
            if (listenForChanges) {
                // Listen for channel live availability
                checkChannelAvailability(holder, broadcast.channelId)
            }
        } else {
            holder.notAvailable = false
            holder.binding.programGuideNotAvailable.visibility = View.GONE
        }
        // Show the not available message when there is no internet connection
        if (!internetChecker.isConnected) {
            holder.binding.programGuideNotAvailable.visibility = View.VISIBLE
            holder.binding.programGuideCardContentMarker.visibility = View.GONE
            holder.binding.programGuideCardProgressBar.visibility = View.GONE
        }
    }

    private fun loadBookmark(holder: ViewHolder, broadcast: Broadcast) {
        // Dummy and new broadcasts have no bookmark: the holder is reset, which hides the progress
        // bar and cancels any earlier bookmark request.
        if (broadcast is DummyBroadcast || broadcast.isNew) {
            holder.reset()
            return
        }

        // The previous request is disposed so that only the latest result updates the card;
        // success and failure both end in updateProgress.
        RxSchedulers.disposeQuietly(holder.bookmarkSubscription)
        holder.bookmarkSubscription = tvHandler.getBookmarkForBroadcast(broadcast)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookmarkListener(holder, broadcast), BookmarkErrorListener(broadcast, holder))

    }

    private fun cancelProgressUpdate(holder: ViewHolder) {
        // Only the posted runnable is removed; progressTask keeps its reference until
        // scheduleProgressUpdate replaces it.
        holder.progressTask?.let { handler.removeCallbacks(it) }
    }

    /**
     * Runs once per scheduling and does not re-post itself, so the next refresh waits until the
     * card is bound again.
     */
    inner class ProgressUpdateTask(var holder: ViewHolder, var broadcast: Broadcast) : Runnable {
        override fun run() {
            loadBookmark(holder, broadcast)
            bindMarkers(holder, broadcast)
        }
    }

    /**
     * Observer for recording status updates
     */
    private inner class RecordingStatusObserver(
        /** Card holder. Used to update the UI elements to
         * show the new recording status.
         */
        val holder: ViewHolder,
        /**
         * Broadcast whose recording status was fetched
         */
        val broadcast: Broadcast,
    ) : io.reactivex.rxjava3.core.Observer<recording.TaskState> {
        override fun onSubscribe(d: Disposable) {
            // Save subscription
            holder.recordingSubscription = d
        }

        override fun onNext(recordingStatus: TaskState) {
            // Update UI based on the new recording status
            holder.binding.programGuideCardIconContainer.showRecordingStatus(recordingStatus)
        }

        override fun onError(e: Throwable) {
            // No action required
        }

        override fun onComplete() {
            // No action required
        }
    }

    /**
     * Holds the binding plus all per-card state: the availability flag, the last bookmark, the
     * pending progress task and the disposable of each stream. This lets the presenter cancel
     * exactly this card's work.
     */
    inner class ViewHolder(val binding: TileItemBinding) : BaseNetCardPresenter.NetCardViewHolder(binding.root) {

        val translator: Translator = Components.get(Translator::class.java)

        /**
         * Set true only by ChannelStateListener for NOT_AVAILABLE; cleared on recycle and in
         * updateAvailability's last branch.
         */
        var notAvailable = false
        /**
         * Read by updateProgress; a null value keeps the progress bar hidden.
         */
        var bookmark: Bookmark<Broadcast>? = null
        var progressTask: ProgressUpdateTask? = null
        var iconSubscription: Disposable? = null
        var progressSubscription: Disposable? = null
        var bookmarkSubscription: Disposable? = null
        var statusSubscription: Disposable? = null
        /**
         * While null, loadRecordingStatus does nothing; bindBroadcast sets it and clearBroadcast
         * clears it.
         */
        var recordingObserver: Observer<TaskState>? = null
        var recordingSubscription: Disposable? = null

        /**
         * Colors come from LayoutConfig, and each is applied only when configured, otherwise the
         * layout's own color stays. The overlay texts durationText and subtitleText take the text
         * colors of the opposite theme to the other labels.
         */
        init {
            if (isLightTheme) {
                layoutConfig.backgroundColorLight?.toInt()?.let { newCardColor ->
                    binding.divider.setBackgroundColor(newCardColor)
                }

                layoutConfig.primaryTextColorDark?.toInt()?.let { accentColor ->
                    binding.durationText.setTextColor(accentColor)
                }

                layoutConfig.secondaryTextColorDark?.toInt()?.let { accentColor ->
                    binding.subtitleText.setTextColor(accentColor)
                }

                layoutConfig.primaryTextColorLight?.toInt()?.let { accentColor ->
                    binding.secondText.setTextColor(accentColor)
                    binding.programGuideCardDetails.setTextColor(accentColor)
                    binding.programGuideChannelNumber.setTextColor(accentColor)
                }

                layoutConfig.secondaryTextColorLight?.toInt()?.let { accentColor ->
                    binding.programGuideCardTime.setTextColor(accentColor)
                    binding.broadcastSynopsis.setTextColor(accentColor)
                }
            } else {
                layoutConfig.backgroundColorDark?.toInt()?.let { newCardColor ->
                    binding.divider.setBackgroundColor(newCardColor)
                }

                layoutConfig.primaryTextColorLight?.toInt()?.let { accentColor ->
                    binding.durationText.setTextColor(accentColor)
                }

                layoutConfig.secondaryTextColorLight?.toInt()?.let { accentColor ->
                    binding.subtitleText.setTextColor(accentColor)
                }

                layoutConfig.primaryTextColorDark?.toInt()?.let { accentColor ->
                    binding.secondText.setTextColor(accentColor)
                    binding.programGuideCardDetails.setTextColor(accentColor)
                    binding.programGuideChannelNumber.setTextColor(accentColor)
                }

                layoutConfig.secondaryTextColorDark?.toInt()?.let { accentColor ->
                    binding.programGuideCardTime.setTextColor(accentColor)
                    binding.broadcastSynopsis.setTextColor(accentColor)
                }
            }
            // Bold is applied on top of the label's current typeface.
            binding.programGuideChannelNumber.setTypeface(binding.programGuideChannelNumber.typeface, Typeface.BOLD)
            // The overlay starts with the generic title and the internet-missing body;
            // ChannelStateListener replaces the body for each availability state.
            binding.durationText.text =
                translator.get("MODULE_CHANNEL_NOT_AVAILABLE_TITLE")
            binding.subtitleText.text =
                translator.get("MODULE_CHANNEL_NOT_AVAILABLE_BODY_INTERNET")
        }

        private fun requestHolderLayout(viewHolder: ViewHolder) {
            viewHolder.view.requestLayout()
        }
        private fun requestGradientLayout(viewHolder: ViewHolder) {
            viewHolder.binding.card.requestLayout()
        }
        val gradientView: ImageView
            get() {
                return binding.programGuideChannelLogoGradient
        }
        val channelLogoView: ImageView
            get() {
                return binding.programGuideCardChannelLogo
            }

        /**
         * Clears only the bookmark state; the other streams are disposed by onHolderRecycled.
         */
        fun reset() {
            bookmark = null
            binding.programGuideCardProgressBar.visibility = View.GONE
            RxSchedulers.disposeQuietly(bookmarkSubscription)
        }

        /**
         * Progress is shown only for broadcasts on air that have a loaded bookmark.
         */
        fun updateProgress(broadcast: Broadcast) {
            if (broadcast.isOnAir() && bookmark != null) {
                binding.programGuideCardProgressBar.visibility = View.VISIBLE
                binding.programGuideCardProgressBar.setProgressData(bookmark)
            } else {
                binding.programGuideCardProgressBar.visibility = View.GONE
            }
        }

        /**
         * Restores the outer view to details_epg_width by epg_card_height, the gradient frame to
         * epg_gradient_card_width, and the start offset. jumpToCurrentState ends running state
         * animations so the card does not animate from its old look, and requestLayout is posted
         * to run on a later pass.
         */
        fun resetCardLayout() {
            view.isSelected = false
            view.stateListAnimator.jumpToCurrentState()
            binding.frameLayout.stateListAnimator.jumpToCurrentState()
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = view.context.resources.getDimensionPixelOffset(R.dimen.details_epg_width)
                height = view.context.resources.getDimensionPixelOffset(R.dimen.epg_card_height)
            }
            binding.frameLayout.layoutParams.width =
                view.resources.getDimensionPixelOffset(R.dimen.epg_gradient_card_width)
            view.translationX =
                view.context.resources.getDimensionPixelOffset(R.dimen.details_epg_start_offset).toFloat()
            view.translationY = 0f
            view.post { requestHolderLayout(this) }
        }

        /**
         * Sizes the inner card to epg_card_width by epg_row_height, narrows the gradient frame,
         * moves to the unfocused offset, and posts a layout request for the inner card.
         */
        fun applyUnfocusedLayout() {
            view.stateListAnimator.jumpToCurrentState()

            binding.card.layoutParams.width = view.resources.getDimensionPixelOffset(R.dimen.epg_card_width)
            binding.card.layoutParams.height = view.resources.getDimensionPixelOffset(R.dimen.epg_row_height)
            binding.frameLayout.stateListAnimator.jumpToCurrentState()
            binding.frameLayout.layoutParams.width =
                view.resources.getDimensionPixelOffset(R.dimen.epg_gradient_card_unfocused_width)
            view.translationX =
            view.context.resources.getDimensionPixelOffset(R.dimen.details_epg_unfocused_offset).toFloat()

            view.post { requestGradientLayout(this) }
        }
    }

    /**
     * Load listener to update the channel logo visibility based on the card focus.
     */
    private class ChannelLogoListener(viewHolder: ViewHolder) : VisibilityListener<Drawable>(viewHolder.channelLogoView) {
        private val holder: ViewHolder = viewHolder;

        /**
         * When focused, the base VisibilityListener handles the result; otherwise logo and
         * gradient are hidden. Returning false lets Glide still place the drawable, which
         * showCardContent relies on when it checks for one.
         */
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return  if (holder.view.isFocused) {
                super.onResourceReady(resource, model, target, dataSource, isFirstResource)
            } else {
                holder.channelLogoView.visibility = View.GONE
                holder.gradientView.visibility = View.GONE
                false
            }
        }
    }

    /**
     * Glide request listener to set fallback image if the load fails.
     */
    private class ChannelLogoRequestListener(private val holder: ViewHolder, private val resId: Int)
        : RequestListener<Drawable>  {

        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // When the list from getRootCauses() is null or empty, the exception itself is tested; otherwise
            // only the first list entry is. An HttpException there switches the image to the
            // placeholder.
            val e: Throwable? = if (exception?.rootCauses.isNullOrEmpty()) exception else exception?.rootCauses?.firstOrNull()
            if (e is HttpException) {
                // Apply placeholder image on HTTP error.
                holder.binding.logoImage.setImageResource(resId)
            }

            // Returning false lets Glide's own failure handling run after this.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Don't replace the image.
            return false
        }
    }

    /**
     * Observer to handle bookmark update on successful load.
     */
    private class BookmarkListener(private val holder: ViewHolder, private val broadcast: Broadcast) : Consumer<Bookmark<Broadcast>?> {
        /**
         * A null bookmark is stored too, and updateProgress then hides the bar.
         */
        override fun accept(t: Bookmark<Broadcast>?) {
            holder.bookmark = t
            holder.updateProgress(broadcast)
        }
    }

    /**
     * Observer to handle bookmark update errors and reset its UI state.
     */
    private class BookmarkErrorListener(private val broadcast: Broadcast, private val holder: ViewHolder) : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
            // The error is logged and not rethrown; clearing the bookmark hides the progress bar.
            Log.e(TAG, "Could not get bookmark for broadcast [$broadcast]", t)
            holder.bookmark = null
            holder.updateProgress(broadcast)
        }
    }

    /**
     * Observer to handle broadcast channel availability state changes and reflect its subtitle.
     */
    private class ChannelStateListener(private val holder: ViewHolder, private val presenter: TvProgramGuideCardPresenter) : Consumer<AvailabilityState?> {
        override fun accept(t: AvailabilityState?) {
            // CABLE_NOT_AVAILABLE leaves notAvailable false, shows the overlay and sets the
            // antenna body. AVAILABLE hides the overlay with an empty subtitle, and a null state
            // shows the overlay with an empty subtitle.
            holder.notAvailable = t == AvailabilityState.NOT_AVAILABLE
            holder.binding.programGuideNotAvailable.visibility = if (t != AvailabilityState.AVAILABLE) View.VISIBLE else View.GONE
            holder.binding.subtitleText.text = when (t) {
                AvailabilityState.CABLE_NOT_AVAILABLE -> presenter.translator.get("MODULE_CHANNEL_NOT_AVAILABLE_BODY_ANTENNA")
                AvailabilityState.INTERNET_NOT_AVAILABLE -> presenter.translator.get("MODULE_CHANNEL_NOT_AVAILABLE_BODY_INTERNET")
                AvailabilityState.NOT_AVAILABLE -> presenter.translator.get("MODULE_CHANNEL_NOT_AVAILABLE_BODY")
                else -> ""
            }
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(TvProgramGuideCardPresenter::class.java)
        /**
         * Returned by getPresenterType.
         */
        private const val VIEW_TYPE = 10
    }

}
