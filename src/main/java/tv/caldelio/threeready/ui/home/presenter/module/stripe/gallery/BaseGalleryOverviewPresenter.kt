/*
 * Presents gallery overview cards in a leanback home stripe, binding each holder's title and image
 * while masking items that parental control blocks. Each bind registers a playback callback, a
 * parental listener and a favorite-state subscription on the holder, and onHolderRecycled undoes
 * all three. Those listeners post back to the holder's view, so the subclass hooks
 * onPlaybackUpdated, onFavoriteChanged and refreshItem run on the main thread. A key intercept on
 * the action grid fades the card out before passing DPAD_LEFT to a KeyHandler, and offers
 * DPAD_RIGHT on the last action to it. loadingAnimation and keyAnimating live on the presenter, so
 * every holder it binds shares them.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.DrawableImageViewTarget
import app.binding2.ContentDetailBinding
import favorites.FavoriteHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import parental.ParentalControl
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.BroadcastAwareListener
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.commands.base.Command
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.ui.generic.activity.BaseActivity
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.animation.LoadingAnimation
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer

/**
 * Base class for gallery item presenters overview content items.
 */
abstract class BaseGalleryOverviewPresenter<THolder : BaseGalleryOverviewPresenter.GalleryViewHolder, TItem : ContentItem> @JvmOverloads constructor(
    context: Context,
    val moduleConfig: ModuleConfig,
    var keyHandler: KeyHandler? = null
) : BaseItemPresenter<THolder, TItem>(context) {

    /**
     * Each service here is fetched once from Components when the presenter is built and is shared
     * by every holder it binds.
     */
    protected val parentalControl: ParentalControl = Components.get(ParentalControl::class.java)

    protected val playerController: PlayerController2 = Components.get(PlayerController2::class.java)

    protected val translator: Translator = Components.get(Translator::class.java)

    protected val navigator: BaseNavigationFragment = Components.get(BaseNavigationFragment::class.java)

    protected val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

    protected val favoriteHandler: FavoriteHandler = Components.get(FavoriteHandler::class.java)

    /**
     * Replaced on every bindViewHolder, so it drives the loading views of the most recently bound
     * holder. showSmallImage and FallbackImageTarget act on it whichever holder they are given.
     */
    protected var loadingAnimation: LoadingAnimation? = null

    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so a theme switch made later is not seen by this presenter.
     */
    private var lightTheme: Boolean = themePrefs.isLightTheme

    /**
     * Subclasses assign these; the idle checks below treat a never-assigned disposable the same as
     * a disposed one.
     */
    protected lateinit var addToFavoritesDisposable: Disposable
    protected lateinit var removeFromFavoritesDisposable: Disposable

    /**
     * One flag for all holders: while a DPAD_LEFT exit animation runs, the intercept consumes
     * DPAD_LEFT and DPAD_RIGHT on every card.
     */
    private var keyAnimating = false

    protected fun isAddToFavoritesIdle(): Boolean {
        return !this::addToFavoritesDisposable.isInitialized || addToFavoritesDisposable.isDisposed
    }

    protected fun isRemoveFromFavoritesIdle(): Boolean {
        return !this::removeFromFavoritesDisposable.isInitialized || removeFromFavoritesDisposable.isDisposed
    }

    /**
     * The root starts fully transparent and, 100 ms later, is set back to alpha 1 before fade_in
     * starts, because the animation's alpha is applied on top of the view's own alpha.
     */
    override fun onHolderAttached(holder: THolder) {
        holder.getRootView().alpha = 0f
        holder.getRootView().postDelayed({
            holder.getRootView().alpha = 1f
            holder.getRootView().startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.fade_in))
        }, FADE_IN_DELAY.toLong())

        super.onHolderAttached(holder)
    }

    override fun bindViewHolder(holder: THolder, item: TItem) {
        // The DPAD_LEFT path leaves the root INVISIBLE, so a reused holder must be made visible
        // again.
        holder.getRootView().visibility = View.VISIBLE
        holder.item = item

        loadingAnimation = LoadingAnimation(holder.getLoadingImage(), holder.getLoadingImageOverlay())

        bindTitle(holder, item)
        bindImage(holder, item, moduleConfig)

        holder.playbackListener = PlaybackListener(holder, item)
        // The value returned by registerCallback is kept only so onHolderRecycled can unregister
        // the same callback.
        holder.position = playerController.registerCallback(holder.playbackListener)

        holder.parentalListener = ParentalListener(holder, item)
        parentalControl.addListener(holder.parentalListener)

        // Only the adapter is attached here; its items arrive later through bindActions.
        holder.getGridView().adapter = holder.itemAdapter

        bindFavoriteState(holder, item)
    }

    override fun onHolderDetached(holder: THolder) {
        // Restores visibility for the same reason as in bindViewHolder, so a card hidden by the
        // exit animation is not left invisible.
        holder.getRootView().visibility = View.VISIBLE
        super.onHolderDetached(holder)
    }

    /**
     * Called by ParentalListener when parental settings change, so the title and image switch
     * between masked and real content.
     */
    protected open fun refreshItem(holder: THolder, item: TItem) {
        bindTitle(holder, item)
        bindImage(holder, item, moduleConfig)
    }

    /**
     * Empty by default; PlaybackListener calls it on the main thread after every player command,
     * whether it succeeded or failed.
     */
    protected open fun onPlaybackUpdated(holder: THolder, item: TItem) {
    }

    override fun onHolderRecycled(holder: THolder) {
        super.onHolderRecycled(holder)
        // Uses the id stored by bindViewHolder; the playback listener reference is then dropped.
        playerController.unregisterCallback(holder.position)
        holder.playbackListener = null
        // Clearing the logo view cancels any pending fallback load so it cannot land in a view
        // that now belongs to another item.
        Glide.with(appContext).clear(holder.getLogoImage())

        val parentalListener = holder.parentalListener
        if (parentalListener != null) {
            parentalControl.removeListener(parentalListener)
        }

        // Ends the favorite subscription whose disposable FavoriteStateObserver stored in
        // onSubscribe.
        RxSchedulers.disposeQuietly(holder.favoriteDisposable)
    }

    protected fun applyThemeColors(binding: ContentDetailBinding, holder: THolder) {
        // A light theme takes the _dark resume icon and the *Light text colors; a dark theme takes
        // the reverse. A null configured color leaves that text view's current color unchanged.
        if (lightTheme) {
            binding.logoImage.foreground = ContextCompat.getDrawable(appContext, R.drawable.ic_resume_dark)
            binding.arrowImage.foreground = ContextCompat.getDrawable(appContext, R.drawable.ic_resume_dark)
            var textColor = layoutConfig.primaryTextColorLight
            if (textColor != null) {
                val theme: Int = textColor
                holder.getTitleText().setTextColor(theme)
            }

            textColor = layoutConfig.secondaryTextColorLight
            if (textColor != null) {
                val theme: Int = textColor
                holder.getSubtitleText().setTextColor(theme)
            }
        } else {
            binding.logoImage.foreground = ContextCompat.getDrawable(appContext, R.drawable.ic_resume_light)
            binding.arrowImage.foreground = ContextCompat.getDrawable(appContext, R.drawable.ic_resume_light)
            var textColor = layoutConfig.primaryTextColorDark
            if (textColor != null) {
                val theme: Int = textColor
                holder.getTitleText().setTextColor(theme)
            }

            textColor = layoutConfig.secondaryTextColorDark
            if (textColor != null) {
                val theme: Int = textColor
                holder.getSubtitleText().setTextColor(theme)
            }
        }
    }

    /**
     * Bind gallery actions.
     */
    protected open fun bindActions(holder: THolder, item: TItem, actions: List<ItemAdapter.Item>) {
        // With no actions the grid is only hidden; the adapter keeps any items it held before.
        if (actions.isEmpty()) {
            holder.getGridView().visibility = View.GONE
        } else {
            holder.itemAdapter.setItems(actions)
            holder.getGridView().visibility = View.VISIBLE
        }
    }

    /**
     * Hook invoked on the main thread each time the favorite subject emits; the emitted value is
     * not passed in.
     */
    open fun onFavoriteChanged(holder: THolder, item: TItem) {

    }

    protected open fun bindImage(holder: THolder, contentItem: TItem, moduleConfig: ModuleConfig) {
        // The order of checks below decides the image: a blocked item always gets the placeholder,
        // even when the style has a background URL. Otherwise, without a style background, the
        // content item itself is the Glide model; with one, the URL is loaded.
        val imageUrl = moduleConfig.getStyle()?.getBackground()
        holder.getIconImage().visibility = View.VISIBLE
        val placeholder = if (lightTheme) R.drawable.ic_blocked_thumbnail_light else R.drawable.ic_blocked_thumbnail_dark

        val builder: RequestBuilder<Drawable>
        if (parentalControl.isAdultBlocked(contentItem)) {
            builder = Glide.with(appContext).load(placeholder)
        } else if (TextUtils.isEmpty(imageUrl)) {
            builder = Glide.with(appContext).load(contentItem)
        } else {
            builder = Glide.with(appContext).load(imageUrl)
        }

        builder.into(holder.getIconImage())
    }

    protected fun bindTitle(holder: THolder, contentItem: TItem) {
        // Blocked items show the translated mask text instead of their title, and refreshItem
        // re-runs this when parental settings change.
        holder.getTitleText().text = if (parentalControl.isAdultBlocked(contentItem)) translator.translate("PARENTAL_CONTROL_MASKED_TITLE") else contentItem.title
    }

    protected fun addNavigationAnimations(holder: THolder) {
        // Any selection inside the grid makes it visible, which also undoes an earlier GONE set by
        // bindActions.
        holder.getGridView().setOnChildViewHolderSelectedListener(NavigationAnimationListener(holder))
        holder.getGridView().setOnKeyInterceptListener { event ->
            if (event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyInterceptListener false
            }

            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val handler = keyHandler
                    // The handler is asked first; only when prepareKey returns true is the key
                    // held back for the exit animation.
                    if (!keyAnimating && handler != null) {
                        val animating = handler.prepareKey(event)
                        if (animating) {
                            keyAnimating = true

                            // Play the exit animation first and forward the key once it has ended.
                            val animation: Animation = AnimationUtils.loadAnimation(appContext, R.anim.fade_out)
                            holder.getRootView().startAnimation(animation)
                            // After 250 ms the card is hidden and the saved event is forwarded;
                            // the flag is cleared only after handleKey returns.
                            holder.getRootView().postDelayed({
                                holder.getRootView().visibility = View.INVISIBLE
                                handler.handleKey(event)
                                keyAnimating = false
                            }, KEY_ANIMATION_DELAY.toLong())

                            return@setOnKeyInterceptListener true
                        }
                    }

                    // No animation started: consume the key if another card's animation is
                    // running, otherwise let the grid move left.
                    keyAnimating
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // For example, with four actions and index 3 selected, the key is offered to
                    // the handler; at index 1 it is left to the grid unless an animation is
                    // running.
                    val position = holder.getGridView().selectedPosition
                    val total = holder.getGridView().adapter?.itemCount ?: 0
                    if (position == total - 1) {
                        val handler = keyHandler
                        // If the handler is absent or declines, the grid gets the key; during an
                        // animation the key is consumed without reaching the handler.
                        if (!keyAnimating && (handler == null || !handler.handleKey(event))) {
                            return@setOnKeyInterceptListener false
                        }

                        return@setOnKeyInterceptListener true
                    }

                    keyAnimating
                }
                else -> false
            }
        }
    }

    /**
     * Loads the image into the logo view; if it fails, FallbackImageTarget switches the card to
     * the small thumbnail.
     */
    protected fun fallbackToSmall(holder: GalleryViewHolder, imageUrl: String?) {
        Glide.with(appContext)
                .load(imageUrl)
                .into(FallbackImageTarget(holder, holder.getLogoImage()))
    }

    protected fun showSmallImage(holder: GalleryViewHolder) {
        // Under a light theme the _dark thumbnail drawable is chosen, matching the resume icons in
        // applyThemeColors.
        val placeholder = if (lightTheme) R.drawable.ic_small_thumbnail_dark else R.drawable.ic_small_thumbnail_light
        holder.getIconImage().visibility = View.VISIBLE
        holder.getLogoImage().visibility = View.GONE
        loadingAnimation?.setLoading(false)

        // The thumbnail load is posted rather than run at once, and it is skipped when holder.view is
        // null.
        holder.view?.post { Glide.with(appContext).load(placeholder).into(holder.getIconImage()) }
    }

    /**
     * Keeps each bind's listeners and subscription so the presenter can release them when the
     * holder is recycled.
     */
    abstract class GalleryViewHolder(view: View?) : Presenter.ViewHolder(view) {

        var playbackListener: BroadcastAwareListener? = null

        /**
         * Holds the id returned by PlayerController2.registerCallback, not an adapter position.
         */
        var position = 0

        var item: BaseContentItem? = null

        var parentalListener: ParentalControl.ParentalControlListener? = null

        /**
         * Assigned in bindFavoriteState before each subscription, so it always refers to the item
         * currently bound.
         */
        lateinit var favoriteStateObserver: Observer<Boolean>

        var favoriteDisposable: Disposable? = null

        /**
         * Created once per holder and reused across binds; bindViewHolder attaches it to the grid.
         */
        val itemAdapter = ItemAdapter()

        abstract fun getRootView(): ConstraintLayout

        abstract fun getIconsContainer(): OrderedIconsContainer

        abstract fun getTitleText(): FontTextView

        abstract fun getSubtitleText(): FontTextView

        abstract fun getLogoImage(): ImageView

        /**
         * May be null when a layout has no badge view.
         */
        abstract fun getBadgeImage(): ImageView?

        abstract fun getIconImage(): ImageView

        abstract fun getGridView(): HorizontalGridView

        abstract fun getLoadingImage(): ImageView

        abstract fun getLoadingImageOverlay(): View
    }

    /**
     * Handle key down events from the movie gallery.
     */
    interface KeyHandler {

        /**
         * @return True if the key was handled.
         */
        fun handleKey(event: KeyEvent): Boolean

        /**
         * @return True if the key is prepared to be handled and an animation should be started.
         */
        fun prepareKey(event: KeyEvent): Boolean
    }

    /**
     * Handles the playback changes.
     */
    private inner class PlaybackListener(var holder: THolder, var item: TItem) : BroadcastAwareListener {

        override fun onCommandExecuted(command: Command?, playbackDetails: PlaybackDetails?) {
            // Success and failure both lead to the same refresh.
            postPlaybackUpdate()
        }

        override fun onCommandFailed(command: Command?, playbackDetails: PlaybackDetails?, reason: FailureReason?, throwable: Throwable?) {
            postPlaybackUpdate()
        }

        /**
         * The hook is posted to the holder's view, so it runs on the main thread whatever thread
         * the player calls back on.
         */
        fun postPlaybackUpdate(): Boolean {
            return holder.view.post {
                onPlaybackUpdated(holder, item)
            }
        }
    }

    private fun bindFavoriteState(holder: THolder, item: TItem) {
        // A fresh observer per bind captures the current item; the old subscription is disposed in
        // observeFavoriteState.
        holder.favoriteStateObserver = FavoriteStateObserver(holder, item)
        observeFavoriteState(holder, item)
    }

    /**
     * Observe the favorite state of a given item.
     */
    private fun observeFavoriteState(holder: THolder, item: TItem) {
        val favoriteState: Observable<Boolean> = favoriteHandler.getFavoriteSubject(item)

        // The previous subscription is disposed before subscribing again, so a rebound holder
        // never gets two favorite streams.
        RxSchedulers.disposeQuietly(holder.favoriteDisposable)
        // The subject is subscribed on the io scheduler and delivers on the main thread; the
        // disposable reaches the holder through onSubscribe.
        favoriteState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder.favoriteStateObserver)
    }

    /**
     * Handle the parental rating change for the descriptor.
     */
    private inner class ParentalListener(var holder: THolder, var item: TItem) : ParentalControl.ParentalControlListener {

        override fun onChanged() {
            // When the context is a BaseActivity whose state is already saved, the refresh is
            // skipped. Any other context always refreshes.
            if (holder.view.context is BaseActivity) {
                val activity = holder.view.context as BaseActivity
                if (Objects.isNull(activity) || activity.isStateSaved()) {
                    // The activity state is already saved.
                    return
                }
            }

            refreshItem(holder, item)
        }
    }

    /**
     * Holder listener to update the holder content on favorite state changes.
     */
    private inner class FavoriteStateObserver(val holder: THolder, val item: TItem) : Observer<Boolean> {

        override fun onSubscribe(disposable: Disposable) {
            // Stored so onHolderRecycled and the next observeFavoriteState can dispose this
            // subscription.
            holder.favoriteDisposable = disposable
        }

        override fun onNext(state: Boolean) {
            // The state value is dropped; subclasses read the favorite state themselves inside
            // onFavoriteChanged.
            holder.view.post { onFavoriteChanged(holder, item) }
        }

        /**
         * Errors are swallowed, and under the Rx contract the stream then ends, so no further
         * updates arrive until the holder is bound again.
         */
        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    /**
     * Target to handle when the provided image for the left side fails and
     * we must fall back to the small image only
     */
    private inner class FallbackImageTarget(private val holder: GalleryViewHolder, view: ImageView) : DrawableImageViewTarget(view) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // The error drawable is set first, then showSmallImage hides the logo and shows the
            // thumbnail in the icon view.
            super.onLoadFailed(errorDrawable)
            showSmallImage(holder)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            // The default placeholder handling is replaced: the logo becomes visible with the
            // placeholder, the icon view is hidden and the loading animation is stopped.
            val view = holder.getLogoImage()
            view.setImageDrawable(placeholder)
            view.visibility = View.VISIBLE

            val loadingAnimation = this@BaseGalleryOverviewPresenter.loadingAnimation
            if (loadingAnimation != null) {
                loadingAnimation.setLoading(false)
            }

            holder.getIconImage().visibility = View.INVISIBLE
        }
    }

    /**
     * Makes the action grid visible once a child view holder gets selected.
     */
    private class NavigationAnimationListener(private val holder: GalleryViewHolder) : OnChildViewHolderSelectedListener() {

        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            super.onChildViewHolderSelected(parent, child, position, subposition)
            holder.getGridView().visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Both values are milliseconds, passed to postDelayed: the fade-in delay after attach and
         * the exit animation time before a DPAD_LEFT is forwarded.
         */
        private const val FADE_IN_DELAY = 100
        private const val KEY_ANIMATION_DELAY = 250
    }
}
