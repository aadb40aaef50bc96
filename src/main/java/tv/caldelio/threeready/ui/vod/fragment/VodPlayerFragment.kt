/*
 * Drives the VOD playback panel by inflating PlaybackPanelBinding and handing its child views to
 * the ContentPlayerFragment base through overridden view properties. newInstance puts the item and
 * a replay flag in the arguments, and initPlayerViews reads them back into vodItem and
 * replayFromStart. The title, icon, marker and technical-info bind methods fill the footer from
 * the item. bindTechnicalInfo reads the titleFromSubtitle flag that the last bindTitle call left
 * behind. Playback starts through playbackDetailsManager.startVod3, and replayFromStart forces
 * both of its interaction flags and the zero resume position.
 */
package tv.caldelio.threeready.ui.vod.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.PlaybackPanelBinding
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.fragment.ContentPlayerFragment
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar
import app.text.StringUtils

/**
 * Updates the VOD player view based on the player states.
 */
open class VodPlayerFragment : ContentPlayerFragment<VodItem>() {
    protected lateinit  var binding: PlaybackPanelBinding
    protected var vodItem: VodItem? = null
    /**
     * When true, resumePosition is 0 and setPlaybackAction passes true for both interaction flags.
     */
    private var replayFromStart = false
    /**
     * Set by bindTitle when the title view shows originalTitle, so that bindTechnicalInfo leaves
     * out the formatted title.
     */
    private var titleFromSubtitle = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaybackPanelBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun showContentInfo(itemInfo: VodItem?) {
        super.showContentInfo(itemInfo)
        // Episodes open the series detail page keyed by seriesId with the episode passed along,
        // and any other item opens the VOD detail page.
        if (itemInfo is VodEpisodeLandscape) {
            navigator.showSeriesDetailWithItem(FragmentStartEntryPoint.VOD_PLAYER_FRAGMENT, itemInfo.seriesId, itemInfo)
        } else {
            navigator.showVodDetailPage(FragmentStartEntryPoint.VOD_PLAYER_FRAGMENT, itemInfo)
        }
    }

    /**
     * Only reloads the content markers for vod; vodItem itself is not replaced.
     */
    fun loadVod(vod: VodItem){
        bindContentDetails(vod)
    }

    override fun refreshProgress() {
        // Does nothing until initPlayerViews has read a non-null item from the arguments.
        val vod = vodItem ?: return
        progressBar.resetProgress()
        progressBar.updateDuration(vod.duration, playbackDetailsManager.isFastForwardAllowed)
        progressBar.setProgressInternal(0, resumePosition)
        // The `!= true` check counts a null overlay state as not visible, so the bar is focusable
        // when fast-forward is allowed and a player fragment exists without a visible overlay.
        progressBar.isFocusable = playbackDetailsManager.isFastForwardAllowed
                && navigator.playerFragment != null
                && navigator.playerFragment?.isOverlayVisible != true
    }

    /**
     * Reads the vod item and the replay flag from the arguments.
     */
    override fun initPlayerViews() {
        // May stay null, because newInstance accepts a null item.
        vodItem = arguments?.getParcelable(ARG_VOD)
        replayFromStart = arguments?.getBoolean(ARG_REPLAY_FROM_START) ?: false
    }


    override val playbackActionView: PlaybackActionView
        get() = binding.interactionIcon

    override val currentTimeView: FontTextView
        get() = binding.playerTimebar.primaryText

    override val remainingTimeView: FontTextView
        get() = binding.playerTimebar.secondaryText

    /**
     * The back, forward, center and stop icons serve as the start-over, info, play/pause and
     * subtitles buttons.
     */
    override val startOverButton: PlayerButtonView
        get() = binding.playerIcons.back

    override val infoButton: PlayerButtonView
        get() = binding.playerIcons.forward

    override val playPauseButton: PlayerButtonView
        get() = binding.playerIcons.center

    /**
     * @return The view layout which contains the player buttons.
     */
    override val buttonContainer: PlayerButtonContainer
        get() = binding.playerIcons.container

    override val progressBar: SeekProgressBar
        get() = binding.playerTimebar.seekBar

    override val titleView: FontTextView
        get() = binding.playerFooter.titleText

    protected val contentMarkersView: ContentMarkersView
        get() = binding.playerFooter.markersView

    protected val iconsContainer: OrderedIconsContainer
        get() = binding.playerFooter.iconsContainer

    protected val programDetailsView: FontTextView
        get() = binding.playerFooter.subtitleText

    override val subtitlesButton: PlayerButtonView?
        get() = binding.playerIcons.stop

    override val thumbnailView: ImageView
        get() = binding.channelImage

    /**
     * @return The view container for the icons.
     */
    override val orderedIconsContainer: OrderedIconsContainer
        get() = binding.playerFooter.iconsContainer

    override val rootView: View
        get() = binding.root

    override fun getLayoutResId(): Int
        = R.layout.vod_player_fragment

    /**
     * The view counts as attached only after onCreateView has assigned binding.
     */
    override fun isViewAttached() = ::binding.isInitialized
    override fun onStop() {
        super.onStop()
        navigator.onPlayerStopped()
    }

    override fun isPlaybackSeekable(): Boolean {
        val current = playbackDetailsManager.currentContentItem
        // Seekable only while the VOD player is active and its current item has this fragment's
        // id; once a different item starts, the ids differ and this returns false.
        return current != null
                && vodItem != null
                && playbackDetailsManager.playerType == PlayerController2.PlayerType.VOD_PLAYER
                && vodItem?.id == current.id
    }

    override fun setPlaybackAction(action: PlaybackEventAction, fromUserInteraction: Boolean, userInitiated: Boolean) {
        // For example, fromUserInteraction=false and userInitiated=false with replayFromStart=true
        // still send true, true.
        playbackDetailsManager.startVod3(action, vodItem, fromUserInteraction || replayFromStart,
            userInitiated || replayFromStart)
    }

    /**
     * Loads the content markers of the vod item.
     */
    override fun bindContentDetails(itemInfo: VodItem?) {
        itemInfo ?: return

        // load up markers
        contentMarkersView.loadMarkers(itemInfo, ContentMarkers.Filter.Player)
    }

    protected open fun showIcons(itemInfo: VodItem?) {
        // Null items show no icons; the playback info is passed only when non-null, so an item
        // without it gives an empty list.
        itemInfo ?: return

        // load up icons
        iconsContainer.showQualityIcons(listOfNotNull(itemInfo.playbackInfo))
    }

    protected open val resumePosition: Long
        get() {
            // Resumes from the bookmark only when the item is watched past the configured
            // threshold and replay is off; a missing bookmark gives 0.
            return if (vodItem?.isWatchedPastThreshold(playerSettings?.getWatchedThreshold()) == true && !replayFromStart)
                vodItem?.bookmark?.position ?: 0
            else 0
        }

    override fun bindContent(itemInfo: VodItem?) {
        super.bindContent(itemInfo)
        // Quality icons are added after the base binding has run.
        showIcons(itemInfo)
    }

    override val contentItem get() = vodItem

    override fun bindTechnicalInfo(itemInfo: VodItem?) {
        if (itemInfo == null) {
            return
        }
        val displayString = StringBuilder()
        var separator = ""
        // the formatted title is left out when the title view already shows the subtitle
        if ((itemInfo.isNew || itemInfo.hasSeason() || itemInfo.isEpisode) && !titleFromSubtitle) {
            val titleString = itemInfo.formatTitle(translator, getSubtitle(itemInfo), " ")
            displayString.append(titleString)
            // The separator is set only after a title is appended, so a provider alone shows no
            // leading separator: title "X" with provider "P" gives "X  I  P", provider only gives
            // "P".
            separator = "  I  "
        }

        itemInfo.provider?.let {
            displayString.append(separator).append(it)
        }
        val technicalInfo = displayString.toString()
        val config = Components.get(LayoutConfig::class.java)

        // color the separators
        val spannableText = SpannableString(technicalInfo)
        // Each "  I  " is found in turn and the span covers index+2 to index+3, which is just the
        // "I". In "X  I  P" the index is 1 and the span is 3..4; the search then resumes from
        // index+1.
        var index = technicalInfo.indexOf("  I  ")
        while(index >= 0) {
            // A missing grey color falls back to the color value 0.
            val separatorSpan = ForegroundColorSpan(config.greyColor ?: 0)
            spannableText.setSpan(separatorSpan, index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = technicalInfo.indexOf("  I  ", index + 1)
        }

        // The text color changes only when the layout config provides one.
        config.primaryTextColorDark?.let {
            programDetailsView.setTextColor(it.toInt())
        }

        programDetailsView.text = spannableText
    }

    override fun bindTitle(itemInfo: VodItem?) {
        itemInfo ?: return

        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        // A blank seriesTitle shows title. When seriesTitle and seriesId are both present,
        // seriesTitle is shown. When seriesTitle is present but seriesId is blank, originalTitle
        // is shown if getSubtitle finds one, and otherwise title or "".
        val displayTitle = if (!StringUtils.isBlank(itemInfo.seriesTitle)) {
            val originalTitle = getSubtitle(itemInfo)
            if (StringUtils.isBlank(itemInfo.seriesId)) {
                if (StringUtils.isBlank(originalTitle)) {
                    titleFromSubtitle = false
                    itemInfo.title ?: ""
                } else {
                    titleFromSubtitle = true
                    itemInfo.originalTitle
                }
            } else {
                titleFromSubtitle = false
                itemInfo.seriesTitle
            }
        } else {
            titleFromSubtitle = false
            itemInfo.title
        }
        titleView.text = displayTitle
    }

    /**
     * Metadata binding does nothing in this fragment.
     */
    override fun bindContentMetadata(itemInfo: VodItem?) = Unit

    /**
     * originalTitle counts as the subtitle only when title is non-empty; otherwise the result is
     * "".
     */
    private fun getSubtitle(itemInfo: VodItem): String =
        if (TextUtils.isEmpty(itemInfo.title)) "" else itemInfo.originalTitle ?: ""
        
    companion object {
        private const val ARG_VOD = "EXTRA_VOD"
        private const val ARG_REPLAY_FROM_START = "EXTRA_REPLAY_VOD_FROM_START"
        val TAG: String = LogTag.tagFor(VodPlayerFragment::class.java)

        /**
         * Stores the item and flag under the keys that initPlayerViews reads back.
         */
        fun newInstance(vodItem: VodItem?, replayFromStart: Boolean) = VodPlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_VOD, vodItem)
                putBoolean(ARG_REPLAY_FROM_START, replayFromStart)
            }
        }
    }
}
