/*
 * Fills the title, description, info row and icon area of a VOD card from a VodItem, picking text
 * by the item's concrete type and masking title and description when parental control blocks adult
 * content. Card presenters own one instance and forward their label calls to it. bindItem,
 * bindLabel, bindDetails and bindCover each write to a different view of the same LabelViewHolder.
 * Text colors come from the layout config, chosen by a light-theme flag read once at construction,
 * and every user-facing label goes through the translator.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.text.TextUtils
import android.widget.TextView
import page.PageId
import parental.ParentalControl
import app.theme.ThemePrefs
import java.util.function.BiConsumer
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.home.model.SeriesLandscape
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.home.fragment.HomeFragment

/**
 * Label presenter delegate shared by the vod card presenters.
 */
class VodLabelPresenterDelegate<TItem : VodItem> : LabelPresenterDelegate<TItem> {
    /**
     * These four getters look up the component on every access, so each bind uses whatever
     * instance the registry holds at that moment.
     */
    private val translator: Translator get() = Components.get(Translator::class.java)
    private val navigator: BaseNavigationFragment get() = Components.get(BaseNavigationFragment::class.java)
    private val parentalControl: ParentalControl get() = Components.get(ParentalControl::class.java)
    private val layoutConfig: LayoutConfig get() = Components.get(LayoutConfig::class.java)
    /**
     * Unlike the getters above, the theme prefs and the light-theme flag are read once when the
     * delegate is created, so a later theme switch does not change the colors this instance picks.
     */
    private val uiSettings = Components.get(ThemePrefs::class.java)
    private val lightTheme = uiSettings.isLightTheme

    // Applies the color picked by the theme flag to the view, if the layout config defines one.
    private fun Boolean.setTextIfAvailable(color: () -> Int?, otherColor: () -> Int?, view: TextView?) {
        // The receiver is the light-theme flag: true invokes the first supplier, false the second,
        // and only the chosen supplier runs.
        val textColor = if (this) color() else otherColor()
        // A null color leaves the view's current color as it is, and a null view makes the call do
        // nothing.
        if (textColor != null) view?.setTextColor(textColor)
    }

    /**
     * Captures the holder and item so the title can be bound again later with another
     * ParentalControl or Translator.
     */
    override fun createTitleUpdater(holder: LabelViewHolder, item: TItem): BiConsumer<ParentalControl, Translator> {
        return BiConsumer { parentalControl, textTranslator -> bindTitle(holder, item, parentalControl, textTranslator) }
    }

    /**
     * Bind the description of the item.
     */
    override fun bindLabel(holder: LabelViewHolder, item: TItem) {
        // Apply text color from layout config.
        lightTheme.setTextIfAvailable({ layoutConfig.primaryTextColorLight }, { layoutConfig.primaryTextColorDark }, holder.labelTextView)
        // Parental masking takes precedence over the item's own description.
        holder.labelTextView?.text = if (parentalControl.isAdultBlocked(item)) {
            translator.translate("PARENTAL_CONTROL_MASKED_DESCRIPTION")
        } else {
            item.description
        }
    }

    /**
     * Bind the title of the item.
     */
    private fun bindTitle(holder: LabelViewHolder, item: TItem, parentalControl: ParentalControl, translator: Translator) {
        holder.titleView?.let {
            // A blocked item always gets the masked title. An episode shows its series title and
            // falls back to its own title when seriesInfo or the series title is null.
            it.text = when {
                parentalControl.isAdultBlocked(item) -> translator.translate("PARENTAL_CONTROL_MASKED_TITLE")
                item is VodEpisodeLandscape -> item.seriesInfo?.title ?: item.title
                else -> item.title
            }
        }
    }

    /**
     * Binds the info row of the item.
     */
    override fun bindDetails(holder: LabelViewHolder, item: TItem) {
        // The first matching type decides the info row, so the order of these checks matters for
        // an item that matches more than one type. Only items matching none of them reach the
        // generic builder below.
        var title = when {
            item is ProgramEventLandscape -> formatProgramDate(item)
            item is NetworkRecordingLandscape -> formatNetworkRecordingDate(item)
            item is ManageRecordingLandscape -> formatManageRecordingDate(item)
            // Season and episode text for an episode, joined by " | ".
            item is VodEpisodeLandscape -> item.formatSeasonTitle(translator, " | ")
            item is SeriesLandscape -> formatSeriesEpisodes(item)
            item is VodSeriesLandscape -> formatSeriesInfo(item)
            else -> {
                val details = StringBuilder()

                // The generic row joins up to three parts with " | ", adding the separator only
                // after non-blank text. Example: a portrait asset with an empty thumbnailUrl,
                // genres ["Drama", "Comedy"] and a non-empty formatted duration gives "Drama | "
                // followed by the duration.
                if (item is VodAssetPortrait) {
                    val thumbnailUrl = item.thumbnailUrl
                    if (!TextUtils.isEmpty(thumbnailUrl)) {
                        details.append(thumbnailUrl)
                    }
                } else if (item is VodSeriesLandscape) {
                    val seasonCount = formatSeasonCount(item)

                    if (seasonCount != null) {
                        details.append(seasonCount)
                    }
                }

                // Only the first genre is used, and a null or empty list adds nothing.
                item.genres.takeUnless { it.isNullOrEmpty() }?.let { genres ->
                    if (details.isNotBlank()) {
                        details.append(" | ")
                    }
                    details.append(genres[0])
                }

                if (item is VodAssetPortrait) {
                    val duration = TimeFormatter.formatDuration(item.duration, translator)
                    if (!TextUtils.isEmpty(duration)) {
                        if (details.isNotBlank()) details.append(" | ")
                        details.append(duration)
                    }
                }

                details.toString()
            }
        }

        // Apply text color from layout config.
        lightTheme.setTextIfAvailable({ layoutConfig.secondaryTextColorLight }, { layoutConfig.secondaryTextColorDark }, holder.detailsView)
        holder.detailsView?.text = title
    }


    /**
     * Starts the title marquee.
     */
    override fun startMarquee(viewHolder: LabelViewHolder, item: TItem) {
        resetLabel(viewHolder)
    }

    override fun bindItem(holder: LabelViewHolder, item: TItem) {
        // Apply title color from layout config.
        lightTheme.setTextIfAvailable({ layoutConfig.primaryTextColorLight }, { layoutConfig.primaryTextColorDark }, holder.titleView)
        // Runs the title updater at once with the ParentalControl and Translator registered now.
        createTitleUpdater(holder, item).accept(parentalControl, translator)
    }

    /**
     * Bind the icons of the item.
     */
    override fun bindCover(holder: LabelViewHolder, item: TItem) {
        // Replay icons appear for a live program on any page except a HomeFragment, where they
        // appear only on the LIBRARY page. Every other case removes them, so icons from an earlier
        // bind of the same holder are cleared.
        val currentPage = navigator.currentFragment
        val isLive = item is ProgramEventLandscape
        when {
            isLive && (currentPage !is HomeFragment || currentPage.currentPageId == PageId.LIBRARY) -> {
                holder.iconContainer?.showReplayIcons(item as ProgramEventLandscape)
            }
            else -> holder.iconContainer?.removeReplayIcon()
        }

        if (item is SeriesLandscape || item is VodSeriesLandscape) {
            holder.iconContainer?.showFolderIcon()
        }

        // At most one recording status is shown, checked in this order: network recording state,
        // live program state, managed recording event info.
        if (item is NetworkRecordingLandscape) {
            holder.iconContainer?.showRecordingStatus(item.state)
        } else if (isLive) {
            holder.iconContainer?.showRecordingStatus((item as ProgramEventLandscape).state)
        } else if (item is ManageRecordingLandscape) {
            holder.iconContainer?.showRecordingStatus(item.eventInfo)
        }
    }

    /**
     * Formats the presented date for a live program.
     */
    private fun formatProgramDate(item: ProgramEventLandscape): String {
        // A missing start or end time is passed as 0.
        return TimeFormatter.formatTimes(item.startTime ?: 0, item.endTime ?: 0, translator)
    }

    /**
     * Formats the presented date for a recording.
     */
    private fun formatManageRecordingDate(item: ManageRecordingLandscape): String {
        // The end is start plus duration; for example, start 1000 with duration 600 passes 1000
        // and 1600, in whatever unit recordingStart uses.
        return TimeFormatter.formatTimes(item.recordingStart, item.recordingStart + item.recordingDuration, translator)
    }

    /**
     * Formats the presented date for a Network Recording.
     */
    private fun formatNetworkRecordingDate(item: NetworkRecordingLandscape): String {
        return TimeFormatter.formatTimes(item.startTime, item.endTime, translator)
    }

    /**
     * Formats the text to be presented within the seasons for a Vod Series.
     */
    private fun formatSeasonCount(seriesLandscape: VodSeriesLandscape): String? {
        val seriesSeason = seriesLandscape.seasonNumber
        // A null or zero season number returns null so the caller adds nothing. For example, 2
        // gives "2 " followed by the translated season label.
        if (seriesSeason != null && seriesSeason != 0) {
            return "$seriesSeason ${translator.translate("SCREEN_CARDS_SEASON")}"
        }
        return null
    }

    /**
     * Formats the episode count for a Series.
     */
    private fun formatSeriesEpisodes(seriesLandscape: SeriesLandscape): String {
        // The singular key is used only when the count is exactly 1. Zero and every other value
        // take the plural key.
        return seriesLandscape.seasonCount.toString() + " " +
                when (seriesLandscape.seasonCount) {
                    1 -> translator.translate("SCREEN_CARDS_EPISODE")
                    else -> translator.translate("SCREEN_CARDS_EPISODES")
                }
    }

    /**
     * Formats the info row text for a Vod Series.
     */
    private fun formatSeriesInfo(seriesLandscape: VodSeriesLandscape): String {
        val line = StringBuilder()
        val seasons = seriesLandscape.seasons
        // A non-empty seasons list takes priority: three seasons give "3 " plus the translated
        // plural season label. A null or empty list falls back to seasonCount with the episode
        // labels.
        val seasonCount = seasons?.size ?: 0

        if (seasonCount > 0) { // Show seasons when available
            line.append(seasonCount)
                    .append(" ")
            line.append(when (seasonCount) {
                        1 -> translator.translate("SCREEN_CARDS_SEASON")
                        else -> translator.translate("SCREEN_CARDS_SEASONS")
                    })
        } else {
            line.append(seriesLandscape.seasonCount)
                    .append(" ")
            line.append(when (seriesLandscape.seasonCount) {
                        1 -> translator.translate("SCREEN_CARDS_EPISODE")
                        else -> translator.translate("SCREEN_CARDS_EPISODES")
                    })
        }
        return line.toString()
    }
}
