/*
 * Binds a series' details screen: a themed header and cover, the series image, the title with an
 * optional subtitle, an action grid, and a live recording status. On each bind, bindViewHolder
 * calls the base bind, loads the series image and posts onBindFinished. It then sets the grid's
 * visibility, creates a new loading animation, subscribes to recording status and applies the
 * header foreground. Subclasses supply the recording-status stream and the info row. Each status
 * emission, delivered on the main thread, rebuilds the actions and updates the status icons. The
 * holder owns the subscription and onHolderRecycled disposes it, while the loading animator is one
 * field shared by the whole presenter.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import app.binding2.DetailScreenBinding
import app.binding2.DetailsOverviewBinding2
import app.binding2.IconImageBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import parental.ParentalControl
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.animation.LoadingAnimation
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * The callback is used only through posted calls: onBindFinished after each bind and
 * onFocusRequested when the action grid ends up hidden.
 */
abstract class SeriesDetailsOverviewPresenter (
    context: Context,
    val series: Series<VodItem>,
    val channel: TvChannel?,
    private val callback: FlavoredBaseDetailsOverviewPresenter.Callback) : FlavoredBaseDetailsOverviewPresenter<SeriesDetailsOverviewPresenter.DetailsViewHolder, VodItem>(context) {

    /**
     * Looked up from Components on every access rather than cached.
     */
    protected val parentalControlManager: ParentalControl
        get() = Components.get(ParentalControl::class.java)

    protected val pvrHandler: PvrHandler
        get() = Components.get(PvrHandler::class.java)

    /**
     * isRecordingDisposed treats this as disposed while it has never been assigned.
     */
    protected lateinit var recordingDisposable: Disposable
    /**
     * Read once in init, so a theme change after construction is not picked up by this presenter.
     */
    private val isLightTheme: Boolean
    /**
     * One animator for the whole presenter, replaced on every bindViewHolder, so poster callbacks
     * drive whichever animator was created last.
     */
    private var loadingAnimator: LoadingAnimation? = null

    /**
     * Read once at construction from the app config.
     */
    protected val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings
    private val themePrefs: ThemePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Hashes id and title into an Int and widens it, so ids can be negative and two items with
     * equal id and title share an id.
     */
    override fun getStableId(video: VodItem): Long {
        return Objects.hash(video.id,video.title).toLong()
    }

    /**
     * Runs after the property initializers declared above it, so themePrefs is already set; moving
     * this block above them would read it uninitialized.
     */
    init {
            this@SeriesDetailsOverviewPresenter.isLightTheme = themePrefs.isLightTheme
    }

    /**
     * Default rule, used by bindActions to decide the grid's visibility: any action, even a null
     * entry, shows the grid.
     */
    protected open fun hasActions(actions: List<ItemAdapter.Item?>): Boolean {
        return actions.isNotEmpty()
    }

    protected open fun showActionGrid(): Boolean {
        return true
    }

    open fun getMaxItemCount(): Int {
        return 1
    }

    /**
     * Clearing the observer also makes any later subscribeToRecordingStatus on this holder return
     * early.
     */
    public override fun onHolderRecycled(holder: DetailsViewHolder) {
        super.onHolderRecycled(holder)
        RxSchedulers.disposeQuietly( holder.recordingDisposable)
        holder.recordingObserver = null
    }

    override fun createViewHolder2(parent: ViewGroup): FlavoredBaseDetailsOverviewPresenter.ViewHolder {
        val binding = DetailsOverviewBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailsViewHolder(binding)
    }

    /**
     * Light theme takes the dark foreground, so the overlay contrasts with the background; the
     * same resource is applied to both the loading image and the big cover.
     */
    override fun bindHeader(holder: DetailsViewHolder) {
        val resId = if (isLightTheme) {
            R.drawable.details_cover_foreground_dark
        } else {
            R.drawable.details_cover_foreground
        }
        holder.baseBinding.loadingImage.foreground = ContextCompat.getDrawable(appContext, resId)
        holder.baseBinding.detailsImageCoverBig.foreground = ContextCompat.getDrawable(appContext, resId)
    }

    /**
     * The item is ignored: the series' background URL is always loaded, and the big cover stays
     * hidden until Glide reports success or failure.
     */
    override fun bindPoster(holder: DetailsViewHolder, item: VodItem) {
        loadingAnimator?.setLoading(true)
        holder.baseBinding.detailsImageCoverBig.visibility = View.GONE
        val resId = if (isLightTheme) {
            R.drawable.series_cover_placeholder_dark
        } else {
            R.drawable.series_cover_placeholder
        }
        Glide.with(appContext)
            .load(series.backgroundImageUrl)
            .error(resId)
            .into(object : ImageViewTarget<Drawable>(
                    holder.baseBinding.detailsImageCoverBig) {

                // The base class shows the error placeholder first; onCoverLoaded then reveals it
                // and stops the loading animation.
                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    onCoverLoaded(holder)
                }

                override fun setResource(resource: Drawable?) {
                    // Load completed, show image and hide loading indicator.
                    loadingAnimator?.setLoading(false)
                    holder.baseBinding.detailsImageCoverBig.setImageDrawable(resource)
                    holder.baseBinding.detailsImageCoverBig.visibility = View.VISIBLE
                    holder.baseBinding.detailsImageCover.visibility = View.GONE
                }
            })
    }

    /**
     * Shared end state for a failed load, matching what setResource does on success.
     */
    private fun onCoverLoaded(holder: DetailsViewHolder) {
        //Show the big cover
        holder.baseBinding.detailsImageCoverBig.visibility = View.VISIBLE
        // Hide the image placeholder
        holder.baseBinding.detailsImageCover.visibility = View.GONE
        loadingAnimator?.setLoading(false)
    }

    override fun bindViewHolder(holder: DetailsViewHolder, item: VodItem) {
        super.bindViewHolder(holder, item)

        // Depends only on the series, so it runs on every bind whatever the item.
        loadSeriesImage(holder)
        // Posted so the callback runs after the current bind and layout work has finished.
        holder.view.post{callback.onBindFinished()}
        // Initial state only; bindActions later sets visibility again from hasActions.
        holder.baseBinding.detailsActionGrid.visibility = if (showActionGrid()) View.VISIBLE else View.GONE

        if (!isLightTheme) {
            holder.baseBinding.loadingImage.foreground = ContextCompat.getDrawable(appContext, R.drawable.details_cover_foreground)
            // Falls back to black when the layout config gives no dark background colour.
            holder.baseBinding.loadingImageOverlay.setBackgroundColor(layoutConfig.backgroundColorDark ?: Color.BLACK)
        }
        loadingAnimator = LoadingAnimation(holder.baseBinding.loadingImage, holder.baseBinding.loadingImageOverlay)
        bindRecordingStatus(holder, item)
        bindHeader(holder)
    }

    /**
     * An empty list leaves the adapter's previous items in place; only the visibility changes.
     */
    protected fun bindActions(holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        if (!actions.isEmpty()) {
            holder.adapter.setItems(actions)
        }
        holder.baseBinding.detailsActionGrid.visibility = if (hasActions(actions)) View.VISIBLE else View.GONE

        // With no visible grid there is nothing to focus here, so the callback is asked to move
        // focus elsewhere.
        if (holder.baseBinding.detailsActionGrid.visibility != View.VISIBLE) {
            holder.view.post { callback.onFocusRequested() }
        }
    }

    private fun getItemSubtitle(item: ContentItem): String? {
        val translator = Components.get(Translator::class.java)
        // Formats the item's original title with a single space as separator; the translator is
        // looked up on each call.
        return item.formatTitle(translator, item.originalTitle," ")
    }

    /**
     * The main title is always the series title, never the item's. The subtitle is shown only for
     * new, seasoned or episode items with a non-empty result; otherwise the info row is left
     * unchanged.
     */
    override fun <TContentItem : ContentItem> bindTitle(holder: DetailsViewHolder, item: TContentItem) {
        val textView = holder.primaryTextView
        if (isLightTheme) {
            layoutConfig.primaryTextColorLight?.let { textView.setTextColor(it) }
        } else {
            layoutConfig.primaryTextColorDark?.let { textView.setTextColor(it) }
        }
        holder.primaryTextView.text = series.title

        if (item.isNew || item.hasSeason() || item.isEpisode) {
            val subtitle = getItemSubtitle(item)
            if (!subtitle.isNullOrEmpty()) {
                val txtView = holder.baseBinding.detailsInfoRow
                if (isLightTheme) {
                    layoutConfig.secondaryTextColorLight?.let { txtView.setTextColor(it) }
                } else {
                    layoutConfig.secondaryTextColorDark?.let { txtView.setTextColor(it) }
                }
                // Keeps the current typeface family and makes it bold.
                txtView.setTypeface(txtView.typeface, Typeface.BOLD)
                txtView.text = subtitle
                txtView.visibility = View.VISIBLE
            }
        }
    }

    protected fun isRecordingDisposed(): Boolean {
        return !this::recordingDisposable.isInitialized || recordingDisposable.isDisposed
    }

    /**
     * The series subtitle is used as the image URL. When it is null nothing loads, so a recycled
     * holder keeps its previous image.
     */
    private fun loadSeriesImage(holder: DetailsViewHolder) {
        series.subtitle?.let { url ->
            Glide.with(appContext)
                .load(url)
                .fitCenter()
                .override(
                    appContext.resources.getDimensionPixelSize(R.dimen.series_image_width),
                    appContext.resources.getDimensionPixelSize(R.dimen.series_image_height))
                .into(holder.overlayBinding.iconImage)
        }
    }

    /**
     * The observer must be set first, because subscribeToRecordingStatus returns early without
     * one.
     */
    private fun bindRecordingStatus(holder: DetailsViewHolder, vod: VodItem) {
        holder.recordingObserver = RecordingStatusObserver(holder, vod)
        subscribeToRecordingStatus(holder, vod)
    }

    private inner class RecordingStatusObserver(
        val holder: DetailsViewHolder, val item: VodItem
    ) : Observer<TaskState> {
        override fun onSubscribe(d: Disposable) {
            // Stored on the holder so a recycle or a new subscription can dispose it.
            holder.recordingDisposable = d
        }

        override fun onNext(recordingStatus: TaskState) {
            // The actions are rebuilt first, then the status is shown in detailsIconContainer, not
            // in the holder's iconsContainer.
            onFavoriteStateChanged(holder, item)
            val iconsBox = holder.binding.detailsIconContainer
            iconsBox.showRecordingStatus(recordingStatus)
        }

        /**
         * Errors and completion are ignored, so after either one the status simply stops updating.
         */
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    private fun subscribeToRecordingStatus(holder: DetailsViewHolder, item: VodItem) {
        holder.recordingObserver ?: return

        val observable = createRecordingStatusObservable(holder, item)
        // The old subscription is disposed even when the new observable is null, in which case no
        // status is shown at all.
        RxSchedulers.disposeQuietly(holder.recordingDisposable)
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(holder.recordingObserver!!)
    }

    /**
     * Returning null disables recording status for this item.
     */
    protected abstract fun createRecordingStatusObservable(holder: DetailsViewHolder, item: VodItem): Observable<TaskState>?

    override fun bindInfo(holder: DetailsViewHolder, item: VodItem) {
    }

    /**
     * Also called on every playback event, so the info row, markers, icons and bookmark follow
     * the item's state.
     */
    override fun bindContent(holder: DetailsViewHolder, item: VodItem) {
        // Runs in a fixed order: info row, markers, icons, then bookmark.
        updateInfoRow(holder, item)
        bindMarkers(holder, item)
        bindIcons(holder, item)
        bindBookmark(holder, item)
    }

    /**
     * The actions depend on the favorite and recording state, so they are built again.
     */
    override fun onFavoriteStateChanged(holder: DetailsViewHolder, item: VodItem) {
        // Calls the bindActions overload that takes the item, not the list version above.
        bindActions(holder, item)
    }

    /**
     * Bind the info row (times, genres) of the item.
     */
    protected abstract fun updateInfoRow(holder: DetailsViewHolder, item: VodItem)

    /**
     * Empty hook for subclasses; the same holds for bindIcons and bindBookmark.
     */
    protected open fun bindMarkers(holder: DetailsViewHolder, item: VodItem) {
    }

    protected open fun bindIcons(holder: DetailsViewHolder, item: VodItem) {
    }

    protected open fun bindBookmark(holder: DetailsViewHolder, item: VodItem) {
    }

    fun getCallback(): FlavoredBaseDetailsOverviewPresenter.Callback {
        return callback
    }

    /**
     * Binds two more binding classes to the same root, so all three resolve views from one layout.
     */
    open class DetailsViewHolder(val binding: DetailsOverviewBinding2) : FlavoredBaseDetailsOverviewPresenter.ViewHolder(binding.root) {
        val baseBinding: DetailScreenBinding = DetailScreenBinding.bind(binding.root)
        val overlayBinding: IconImageBinding = IconImageBinding.bind(binding.root)
        var pendingRunnable: Runnable? = null
        var recordingObserver: Observer<TaskState>? = null
        /**
         * Null until the first onSubscribe; disposeQuietly is given this value even when it is
         * null.
         */
        var recordingDisposable: Disposable? = null

        override val progressIndicator: ProgressIndicatorView
            get() = baseBinding.detailsProgressBar

        override val gridView: HorizontalGridView
            get() = baseBinding.detailsActionGrid

        override val secondaryTextView: FontTextView
            get() = baseBinding.detailsInfoRow

        override val primaryTextView: FontTextView
            get() = baseBinding.detailsTitle

        override val posterView: ImageView
            get() = baseBinding.detailsImageCover

        override val backgroundView: ImageView
            get() = baseBinding.detailsImageCoverBig

        /**
         * The series icon container, which is separate from detailsIconContainer, where recording
         * status is shown.
         */
        override val iconsContainer: OrderedIconsContainer
            get() = binding.detailsSeriesIconContainer

        override val contentMarkersView: ContentMarkersView
            get() = binding.detailsContentMarker

        override val favoriteButton: ImageView
            get() = baseBinding.detailsShowMoreBtn

        override val descriptionSwitcher: TextSwitcher
            get() = baseBinding.detailsDescription
    }
}
