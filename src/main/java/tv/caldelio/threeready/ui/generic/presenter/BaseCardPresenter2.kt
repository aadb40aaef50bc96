/*
 * Binds content cards in two steps: the parent class binds first, then the subclass hook
 * `onBindItem` runs, then content markers are loaded. Both the module binding path and the plain
 * binding path follow this order. Marker icons are loaded only for `ContentItem` values, using the
 * card filter. When a module item is unbound, the holder is released: its progress view is hidden
 * and its stored subscription is disposed. `bindProgress` is a separate call that shows or hides a
 * resume indicator from a bookmark.
 */
package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * Generic card presenter base class.
 * Handles content marker icons.
 */
abstract class BaseCardPresenter2<THolder : BaseCardPresenter2.CardViewHolder, TItem : BaseContentItem> : CoverCardPresenter<THolder, TItem> {

    private val tag = LogTag.tagFor(javaClass)

    constructor(context: Context) : super(context)

    protected fun getTvHandler(): TvHandler = Components.get(TvHandler::class.java)

    protected fun getVodHandler(): VodHandler = Components.get(VodHandler::class.java)

    /**
     * Runs the subclass hook and then the markers after the parent binding, so marker icons are
     * applied on top of whatever `onBindItem` set up.
     */
    override fun bindModuleItem(moduleConfig: ModuleConfig?, holder: THolder, item: TItem) {
        super.bindModuleItem(moduleConfig, holder, item)
        onBindItem(holder, item)
        bindContent(holder, item)
    }

    /**
     * Same order as `bindModuleItem`, so subclasses get `onBindItem` from both binding paths.
     */
    override fun bindViewHolder(holder: THolder, item: TItem) {
        super.bindViewHolder(holder, item)
        onBindItem(holder, item)
        bindContent(holder, item)
    }

    /**
     * Empty by default; subclasses override it to fill their own card views.
     */
    protected open fun onBindItem(holder: THolder, item: TItem) {}

    /**
     * The holder is released after the parent unbinds, so any work started for the card stops with
     * it.
     */
    override fun unbindModuleItem(moduleConfig: ModuleConfig?, holder: THolder) {
        super.unbindModuleItem(moduleConfig, holder)
        holder.release()
    }

    /**
     * Items that are not a `ContentItem` get no marker call, so their marker view keeps whatever
     * it already shows.
     */
    override fun bindContent(holder: THolder, item: TItem) {
        if (item is ContentItem) {
            holder.markersView.loadMarkers(item, ContentMarkers.Filter.Cards)
        }
    }

    /**
     * Nothing happens when the holder has no progress view. A non-null resumable bookmark shows
     * the indicator. A null or non-resumable bookmark hides it with GONE, so it takes no layout
     * space.
     */
    fun bindProgress(holder: THolder, bookmark: Bookmark<*>?) {
        val progressView = holder.progressView ?: return
        if (bookmark != null && bookmark.isResumable) {
            progressView.visibility = View.VISIBLE
            // Whenever the indicator invokes this listener, the indicator is hidden again.
            progressView.setProgressListener {
                hideProgressIndicator(progressView)
            }
            progressView.setProgressData(bookmark)
        } else {
            progressView.visibility = View.GONE
        }
    }

    /**
     * Utility method to hide the progress indicator.
     */
    private fun hideProgressIndicator(progressView: ProgressIndicatorView) {
        progressView.visibility = View.GONE
    }

    abstract class CardViewHolder(view: View) : CoverCardPresenter.ViewHolder(view) {
        abstract val progressView: ProgressIndicatorView?
        abstract val markersView: ContentMarkersView

        /**
         * Starts as an empty `Disposable` so `release` can always dispose it, even if no
         * subscription was ever stored here.
         */
        var disposable: Disposable = Disposable.empty()

        /**
         * Method called when the holder is not required anymore.
         * Cleanup the resources.
         */
        fun release() {
            progressView?.visibility = View.GONE
            disposable.dispose()
        }
    }
}
