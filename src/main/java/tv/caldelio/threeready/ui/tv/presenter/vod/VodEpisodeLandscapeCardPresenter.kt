/*
 * Presents a landscape episode card whose label, focus, title and cover work is all passed to a
 * VodLabelPresenterDelegate. The presenter itself handles sizing, a stable ID, bookmark progress
 * and navigation. Binding releases the holder, then builds a Bookmark model from the item's stored
 * bookmark and passes it to the base class's progress binding. Selecting a card opens series
 * detail, but first asks for a PIN through a callback when parental control blocks the item. When
 * a bound item has a trailer, onBindFinished opens the VOD page.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import app.resources6.R
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.dialog.PinDialog.PinCallback
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter.CardViewHolder
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder

class VodEpisodeLandscapeCardPresenter(context: Context) :
    CardPresenter<CardViewHolder, VodEpisodeLandscape>(context), LabelPresenterDelegate<VodEpisodeLandscape> {
    /**
     * Holds no per-holder state here; every LabelPresenterDelegate call on this presenter goes to
     * this one instance.
     */
    private val mDelegate: VodLabelPresenterDelegate<VodEpisodeLandscape> = VodLabelPresenterDelegate()
    /**
     * Read once at construction from the Components registry; may be null, so the watched
     * threshold passed on can also be null.
     */
    private val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings

    override fun unselectTitle(holder: LabelViewHolder) = mDelegate.unselectTitle(holder)

    override fun focusCard(viewHolder: CardViewHolder, position: Int) =  mDelegate.focusCard(viewHolder, position)

    override fun getItemWidth(item: VodEpisodeLandscape?)  = appContext.resources.getDimensionPixelSize(R.dimen.episode_landscape_width)

    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) = mDelegate.unfocusCard(viewHolder, position)

    override fun getItemHeight(item: VodEpisodeLandscape?)  = appContext.resources.getDimensionPixelSize(R.dimen.episode_landscape_height)

    /**
     * Combines ID, title, bookmark position and blocked state, so a change in playback progress or
     * parental state gives a new ID. A missing bookmark hashes as null. The Int hash is widened to
     * Long, so different items can still collide.
     */
    override fun getStableId(contentItem: VodEpisodeLandscape): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.title,
            contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem)
        ).toLong()
    }

    override fun logModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: VodEpisodeLandscape) {
        super.logModuleItem(config, holder, item)
        // A blocked item waits behind the PIN screen; the early return stops a second, unguarded
        // navigation to series detail.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinChangeScreen(object : PinCallback {
                // The entered PIN is not used here; the callback only repeats the same series
                // detail navigation with the card entry point.
                override fun onPinEntered(enteredPin: String) = getNavigator().showSeriesDetailWithItem(FragmentStartEntryPoint.CARD, item.seriesId, item)
            })
            return
        }
        getNavigator().showSeriesDetailWithItem(FragmentStartEntryPoint.CARD, item.seriesId, item)
    }

    override fun clearIcons(viewHolder: LabelViewHolder) = mDelegate.clearIcons(viewHolder)

    override fun onBindFinished(holder: CardViewHolder, item: VodEpisodeLandscape) {
        super.onBindFinished(holder, item)
        // Items without a trailer skip this step entirely.
        item.takeIf { it.isTrailerAvailable }?.let {
            val isWatchedPastThreshold = it.isWatchedPastThreshold(playerSettings?.getWatchedThreshold())
            // The flag passed is the inverse of the watched check, so it is true only when the
            // item is not past the threshold.
            getNavigator().showVodPage(PlaybackEventAction.CARD, it, !isWatchedPastThreshold)
        }
    }

    override fun onBindItem(holder: CardViewHolder, contentItem: VodEpisodeLandscape) {
        super.onBindItem(holder, contentItem)

        // Called before the progress is rebound, so a recycled holder does not keep state from its
        // previous item.
        holder.release()
        val bookmark = contentItem.bookmark
        // Null when the item has no bookmark, and bindProgress then receives null. Otherwise the
        // model combines the item's own duration with the bookmark's position and duration.
        val model = bookmark?.let {
            Bookmark(
                contentItem,
                contentItem.id,
                contentItem.duration,
                it.position,
                it.duration
            )
        }

        bindProgress(holder, model)
    }

    override fun bindLabel(holder: LabelViewHolder, item: VodEpisodeLandscape) = mDelegate.bindLabel(holder, item)

    override fun resetLabel(holder: LabelViewHolder) = mDelegate.resetLabel(holder)

    override fun bindDetails(holder: LabelViewHolder, item: VodEpisodeLandscape) = mDelegate.bindDetails(holder, item)

    override fun startMarquee(holder: LabelViewHolder, item: VodEpisodeLandscape) = mDelegate.startMarquee(holder, item)

    override fun bindItem(viewHolder: LabelViewHolder, item: VodEpisodeLandscape) = mDelegate.bindItem(viewHolder, item)

    override fun bindCover(viewHolder: LabelViewHolder, item: VodEpisodeLandscape) = mDelegate.bindCover(viewHolder, item)

    override fun createTitleUpdater(holder: LabelViewHolder, item: VodEpisodeLandscape) =  mDelegate.createTitleUpdater(holder, item)
}
