/*
 * Presents the details overview of a single content item and keeps it in step with the item's live
 * recording state. bindViewHolder is the entry point: it runs the parent binding, loads the images
 * through the abstract hooks, sets up the loading overlay and the header foregrounds, and
 * subscribes to a recording status stream. Each status the stream emits rebuilds the actions and
 * updates the recording icon. The holder stores the observer and its subscription, and
 * onHolderRecycled clears both, along with the pending Glide request.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import app.binding2.DetailScreenBinding
import app.binding2.DetailsOverviewBinding
import androidx.viewbinding.ViewBinding
import databinding.FragmentDetailsRecordingOverviewBinding
import app.binding2.IconImageBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.DrawableImageViewTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import parental.ParentalControl
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.animation.LoadingAnimation
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.generic.view.ResizableCardView
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * Base presenter for a single item's details overview: binds details, actions, cover images and
 * live recording status into a DetailsViewHolder.
 */
abstract class BaseSingleDetailsOverviewPresenter<THolder : FlavoredBaseDetailsOverviewPresenter.ViewHolder, TItem : ContentItem>(
    private val context: Context,
    private val channel: TvChannel?,
    private val callback: FlavoredBaseDetailsOverviewPresenter.Callback,
) : FlavoredBaseDetailsOverviewPresenter<BaseSingleDetailsOverviewPresenter.DetailsViewHolder, TItem>(context) {
    /**
     * Replaced on every bindViewHolder, so it holds the animation of the most recently bound
     * holder; the cover loaders stop it once an image or the fallback cover is shown.
     */
    protected var loadingAnimation: LoadingAnimation? = null
    /**
     * Not assigned in this class; isRecordingDisposed treats an unassigned value as disposed.
     */
    protected lateinit var createRecordingDisposable: Disposable
    protected val pvrHandler = Components.get(PvrHandler::class.java)
    protected val parentalControlManager: ParentalControl = Components.get(ParentalControl::class.java)

    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so a theme change only takes effect in a new
     * presenter instance.
     */
    private var isLightTheme: Boolean = themePrefs.isLightTheme

    /**
     * The base class reads the callback through getCallback() rather than the field, so an
     * override of these getters is what the base class uses.
     */
    open fun getPresenterContext(): Context {
        return context
    }

    open fun getChannel(): TvChannel? = channel

    open fun getCallback(): FlavoredBaseDetailsOverviewPresenter.Callback = callback

    override fun bindViewHolder(holder: DetailsViewHolder, item: TItem) {
        // The parent binding runs first, before the details, recording status and header of this
        // layout are bound.
        super.bindViewHolder(holder, item)

        bindDetails(holder, item)

        // Posted to the view's message queue, so the callback runs after this whole bind method
        // has returned.
        holder.view.post { getCallback().onBindFinished() }

        val binding: DetailScreenBinding = holder.baseBinding
        // Only the dark theme gets the darkened foreground and the overlay colour here, falling
        // back to black when the layout config has no dark background colour.
        if (!isLightTheme) {
            binding.loadingImage.foreground = ContextCompat.getDrawable(context, R.drawable.details_foreground)
            binding.loadingImageOverlay.setBackgroundColor(
                layoutConfig.backgroundColorDark ?: Color.BLACK
            )
        }
        loadingAnimation = LoadingAnimation(
            binding.loadingImage, binding.loadingImageOverlay
        )

        // Uses the concrete loadRecordingStatus stream; each emission rebuilds the actions and the
        // recording icon.
        bindRecordingStatus(holder, item)

        bindHeader(holder)
    }

    override fun bindHeader(holder: DetailsViewHolder) {
        // Both the loading image and the big cover get the foreground that matches the theme
        // chosen at construction.
        if (isLightTheme) {
            holder.baseBinding.loadingImage.foreground = ContextCompat.getDrawable(context, R.drawable.details_foreground_light)
            holder.baseBinding.detailsImageCoverBig.foreground = ContextCompat.getDrawable(context, R.drawable.details_foreground_light)
        } else {
            holder.baseBinding.loadingImage.foreground = ContextCompat.getDrawable(context, R.drawable.details_foreground)
            holder.baseBinding.detailsImageCoverBig.foreground = ContextCompat.getDrawable(context, R.drawable.details_foreground)
        }
    }

    override fun onHolderRecycled(holder: DetailsViewHolder) {
        super.onHolderRecycled(holder)

        // Cancels any Glide request still targeting the icon image, so a late load cannot land in
        // a reused holder.
        Glide.with(context).clear(holder.coverBinding.iconImage)

        // Dispose recording disposable.
        RxSchedulers.disposeQuietly(holder.recordingDisposable)
        // With the observer gone, subscribeRecordingStatus returns early until bindRecordingStatus
        // creates a new one.
        holder.recordingStatusObserver = null
    }

    /**
     * Bind the programme related details.
     */
    protected open fun bindDetails(holder: DetailsViewHolder, item: TItem) {
        // The small image is requested before the large cover; subclasses supply both loaders.
        bindImage(holder, item)
        updateCoverImage(holder, item)
    }

    /**
     * Load the small image of the item.
     */
    protected abstract fun bindImage(holder: DetailsViewHolder, item: TItem)

    /**
     * Load the large cover image of the item.
     */
    protected abstract fun updateCoverImage(holder: DetailsViewHolder, item: TItem)

    /**
     * Bind the item's bookmark progress.
     */
    protected abstract fun bindBookmark(holder: DetailsViewHolder, item: TItem)

    /**
     * Bind the metadata icons.
     */
    protected open fun bindIcons(holder: DetailsViewHolder, item: TItem) {
        bindMarkers(holder, item)
    }

    override fun bindContent(holder: DetailsViewHolder, item: TItem) {
        // Icons (content markers by default) are bound before the bookmark progress.
        bindIcons(holder, item)
        bindBookmark(holder, item)
    }

    /**
     * The actions depend on the favorite and recording state, so they are built again.
     */
    override fun onFavoriteStateChanged(holder: DetailsViewHolder, item: TItem) {
        // Called again by the recording observer for every status it receives, so the action list
        // follows both favourite and recording changes.
        bindActions(holder, item)
    }

    /**
     * Bind the details action/settings.
     */
    protected fun bindActions(holder: DetailsViewHolder, actions: List<ItemAdapter.Item>) {
        if (!actions.isEmpty()) {
            // When the list is not empty, the adapter is refilled and focus may move to the grid.
            holder.adapter.setItems(actions)

            // Move the focus to the action grid unless a card is focused.
            val focusedView = navigator.getCurrentFragment()?.focusedView
            // A focused ResizableCardView keeps its focus; any other focused view, or none, lets
            // the action grid take focus after the current pass.
            if (focusedView !is ResizableCardView) {
                holder.view.post { holder.gridView.requestFocus() }
            }
        } else {
            // With no actions, focus goes to the favourite button or is handed to the callback.
            restoreFocus(holder)
        }

        // Show/Hide action row.
        holder.baseBinding.detailsActionGrid.visibility =
            if (actions.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Check if the recording is already disposed.
     */
    protected val isRecordingDisposed: Boolean
        get() = !this::createRecordingDisposable.isInitialized
                || createRecordingDisposable.isDisposed

    override fun bindInfo(holder: DetailsViewHolder, item: TItem) {
        // Pieces are joined with a separator that is only inserted after a non-empty earlier
        // piece. For example, a duration of "1h 30m", an empty thumbnailUrl and the genres Drama,
        // Crime and Thriller give "1h 30m  I  Drama, Crime".
        val builder = SpannableStringBuilder()

        val title = getDurationText(item)
        val titleSeparator = "  I  "
        var separator = ""

        // Title.
        if (!TextUtils.isEmpty(title)) {
            builder.append(title)
            separator = titleSeparator
        }

        val thumbnailUrl: String? = item.thumbnailUrl
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            builder.append(separator)
                .append(thumbnailUrl)
            separator = titleSeparator
        }

        // Genres.
        val genres = TextUtils.join(", ", item.genres.stream().limit(2).toArray())
        if (!TextUtils.isEmpty(genres)) {
            builder.append(separator)
                .append(genres)
        }

        // An empty result leaves the info row's text, colour and visibility as they were.
        if (!TextUtils.isEmpty(builder)) {
            val infoRow = holder.baseBinding.detailsInfoRow
            val color = if (isLightTheme) layoutConfig.secondaryTextColorLight
                else layoutConfig.secondaryTextColorDark
            // A missing colour in the layout config keeps the view's current text colour.
            if (color != null) {
                infoRow.setTextColor(color)
            }
            infoRow.text = builder
            infoRow.visibility = View.VISIBLE
        }
    }

    protected open fun bindMarkers(holder: DetailsViewHolder, item: TItem) {
        holder.detailsContentMarker.loadMarkers(item)
    }

    /**
     * Bind the episode title.
     */
    override fun <TContentItem: ContentItem> bindTitle(holder: DetailsViewHolder, item: TContentItem) {
        val color = if (isLightTheme) layoutConfig.primaryTextColorLight
            else layoutConfig.primaryTextColorDark
        if (color != null) {
            holder.baseBinding.detailsTitle.setTextColor(color)
        }
        // With a title, the formatted text goes to the rating view as a bold secondary line, but
        // only for new items, items with a season or episodes. Without a title, the formatted text
        // is shown as the title instead.
        if (!TextUtils.isEmpty(item.title)) {
            holder.baseBinding.detailsTitle.text = item.title
            if (item.isNew || item.hasSeason() || item.isEpisode) {
                val titleText = formatItemText(item)
                if (!TextUtils.isEmpty(titleText)) {
                    val rating = holder.baseBinding.rating
                    val color1 = if (isLightTheme) layoutConfig.secondaryTextColorLight
                      else layoutConfig.secondaryTextColorDark
                    if (color1 != null) {
                        rating.setTextColor(color1)
                    }
                    rating.setTypeface(rating.typeface, Typeface.BOLD)
                    rating.text = titleText
                    rating.visibility = View.VISIBLE
                }
            }
        } else {
            val titleText = formatItemText(item)
            if (!TextUtils.isEmpty(titleText)) {
                holder.baseBinding.detailsTitle.text = titleText
            }
        }
    }

    /**
     * Get the formatted time of the item, which leads the info row.
     */
    protected abstract fun getDurationText(item: TItem): String?

    /**
     * Loads the recording status of the programme.
     */
    protected abstract fun loadRecordingStatus(
        holder: DetailsViewHolder,
        data: TItem
    ): Observable<TaskState>

    /**
     * The Translator is looked up from Components on every call; the original title is passed with
     * a single-space separator.
     */
    private fun formatItemText(item:ContentItem): String?  {
        val translator = Components.get(Translator::class.java)
        return item.formatTitle(translator, item.originalTitle, " ")
    }

    /**
     * Creates the observer of the recording status and subscribes it.
     */
    private fun bindRecordingStatus(holder: DetailsViewHolder, data: TItem) {
        // The observer is stored on the holder before subscribing, because
        // subscribeRecordingStatus does nothing while the holder has no observer.
        holder.recordingStatusObserver = RecordingStatusObserver(holder, data)
        subscribeRecordingStatus(holder, data)
    }

    /**
     * Subscribe to recording status changes.
     */
    private fun subscribeRecordingStatus(holder: DetailsViewHolder, data: TItem) {
        if (holder.recordingStatusObserver == null) {
            return
        }
        val recordingStatus = loadRecordingStatus(holder, data)
        // Ends the previous subscription of this holder before a new one starts, so two streams
        // never drive the same views.
        RxSchedulers.disposeQuietly(holder.recordingDisposable)
        // The stream is subscribed on the IO scheduler and delivered on the main thread, because
        // onNext touches views. The observer's onSubscribe stores the new Disposable on the
        // holder.
        recordingStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.recordingStatusObserver!!)
    }

    /**
     * Shows the default big cover image instead of the poster.
     */
    protected fun showBigCover(holder: DetailsViewHolder) {
        val binding: DetailScreenBinding = holder.baseBinding
        // The default cover follows the theme chosen at construction.
        val resId = if (isLightTheme) R.drawable.details_cover_big_light else R.drawable.details_cover_big
        binding.detailsImageCoverBig.visibility = View.VISIBLE
        // The poster is GONE here, while a successful poster load only makes the big cover
        // INVISIBLE.
        binding.detailsImageCover.visibility = View.GONE
        if (loadingAnimation != null) {
            loadingAnimation!!.setLoading(false)
        }
        Glide.with(context)
            .load(resId).into(binding.detailsImageCoverBig)
    }

    protected fun loadCoverImage(holder: DetailsViewHolder, imageUrl: String?) {
        val binding = holder.baseBinding
        // A null URL is handed to Glide as is; if the load fails, the default big cover is shown.
        val glideJob: RequestBuilder<Drawable?> = Glide.with(context).load(imageUrl)

        glideJob.into(object : DrawableImageViewTarget(binding.detailsImageCover) {
            // After the default failure handling of the target, the fallback big cover replaces
            // the poster.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                showBigCover(holder)
            }

            // Overrides the default drawable assignment to also switch visibility from the big
            // cover to the poster and stop the loading animation.
            override fun setResource(loadedDrawable: Drawable?) {
                binding.detailsImageCover.setImageDrawable(loadedDrawable)
                binding.detailsImageCover.visibility = View.VISIBLE
                binding.detailsImageCoverBig.visibility = View.INVISIBLE
                if (loadingAnimation != null) {
                    loadingAnimation!!.setLoading(false)
                }
            }
        })
    }

    /**
     * Restore focus when the action list is empty.
     */
    private fun restoreFocus(holder: DetailsViewHolder) {
        // The favourite button only takes focus while it is visible; otherwise the callback
        // decides where focus goes.
        if (holder.favoriteButton.visibility == View.VISIBLE) {
            holder.favoriteButton.requestFocus()
        } else {
            // No focusable button is visible.
            getCallback().onFocusRequested()
        }
    }

    /**
     * Bound to one holder and item; errors and completion are ignored, so the last status shown
     * stays on screen.
     */
    private inner class RecordingStatusObserver(val holder: DetailsViewHolder, val item: TItem):
        Observer<TaskState> {
        override fun onSubscribe(disposable: Disposable) {
            // Keeping the Disposable on the holder lets both a resubscription and recycling end
            // this subscription.
            holder.recordingDisposable = disposable
        }

        override fun onComplete() {}
        override fun onError(throwable: Throwable) {}
        override fun onNext(recordingStatus: TaskState) {
            // Actions are rebuilt before the recording icon is updated with the new status.
            onFavoriteStateChanged(holder, item)
            holder.detailsIconContainer.showRecordingStatus(recordingStatus)
        }
    }

    /**
     * Maps the generic accessors of the parent ViewHolder onto views of this layout; baseBinding
     * and coverBinding both bind the same root view. Broadcast details inflate
     * DetailsOverviewBinding, recording details FragmentDetailsRecordingOverviewBinding; both
     * carry the content markers and the icon container.
     */
    class DetailsViewHolder private constructor(
        val binding: ViewBinding,
        val detailsContentMarker: ContentMarkersView,
        val detailsIconContainer: OrderedIconsContainer,
    ) : FlavoredBaseDetailsOverviewPresenter.ViewHolder(binding.root) {

        /**
         * Each public constructor pulls the markers and icon container from its own binding type,
         * while the shared views are reached through DetailScreenBinding.
         */
        constructor(binding: DetailsOverviewBinding) :
            this(binding, binding.detailsContentMarker, binding.detailsIconContainer)

        constructor(binding: FragmentDetailsRecordingOverviewBinding) :
            this(binding, binding.detailsContentMarker, binding.detailsIconContainer)

        /**
         * Both extra bindings are created from the same root as the inflated binding, so the
         * layout must contain the views they expect.
         */
        val baseBinding = DetailScreenBinding.bind(binding.root)
        val coverBinding = IconImageBinding.bind(binding.root)
        var pendingAction : Runnable? = null
        /**
         * Set by bindRecordingStatus and cleared on recycle; a null value blocks new
         * subscriptions.
         */
        var recordingStatusObserver: Observer<TaskState>? = null
        /**
         * Assigned in RecordingStatusObserver.onSubscribe and disposed on resubscribe or recycle.
         */
        var recordingDisposable: Disposable? = null

        override val gridView: HorizontalGridView
            get() = baseBinding.detailsActionGrid

        override val descriptionSwitcher: TextSwitcher
            get() = baseBinding.detailsDescription

        override val primaryTextView: FontTextView
            get() = baseBinding.detailsTitle

        override val secondaryTextView: FontTextView
            get() = baseBinding.detailsInfoRow

        override val posterView: ImageView
            get() = baseBinding.detailsImageCover

        override val backgroundView: ImageView
            get() = baseBinding.detailsImageCoverBig

        /**
         * The favourite role is filled by the show-more button of the details layout.
         */
        override val favoriteButton: ImageView
            get() = baseBinding.detailsShowMoreBtn

        override val contentMarkersView: ContentMarkersView
            get() = detailsContentMarker

        override val iconsContainer: OrderedIconsContainer
            get() = detailsIconContainer

        override val progressIndicator: ProgressIndicatorView
            get() = baseBinding.detailsProgressBar
    }

}
