/*
 * Base presenter for a content item's details overview: it binds title, header, content, extras,
 * actions, description, poster and info through hooks that subclasses supply, and keeps the view
 * in sync with playback commands and favorite state. Binding registers a playback listener with
 * the player controller, creates the poster/background image target and subscribes to the item's
 * favorite subject. Recycling undoes each of these: it unregisters the listener, clears the Glide
 * target and disposes the holder's subscriptions. Description text is shown in a TextSwitcher, and
 * once it is laid out the code decides whether to offer a button that opens the full text in a
 * dialog.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import font.FontFamily
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import favorites.FavoriteHandler
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.data.generic.glide.ShapeSelectingImageTarget
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.BroadcastAwareListener
import tv.caldelio.threeready.player.PlaybackEventListener
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.commands.base.Command
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Base presenter for detail pages.
 */
abstract class FlavoredBaseDetailsOverviewPresenter<THolder : FlavoredBaseDetailsOverviewPresenter.ViewHolder, TItem : ContentItem>(
    context: Context,
) : BaseItemPresenter<THolder, TItem>(context) {

    /**
     * These collaborators are resolved from Components once, when the presenter is constructed,
     * and shared by every holder it binds.
     */
    @JvmField
    protected val navigator = Components.get(BaseNavigationFragment::class.java)
    @JvmField
    protected val playerController = Components.get(PlayerController2::class.java)
    protected val translator = Components.get(Translator::class.java)
    protected val layoutConfig = Components.get(LayoutConfig::class.java)

    protected val favoriteHandler = Components.get(FavoriteHandler::class.java)
    /**
     * Both disposables are lateinit and may never be assigned, so check them through the
     * isAddToFavoritesDisposed and isRemoveFromFavoritesDisposed helpers rather than reading them
     * directly.
     */
    protected lateinit var addToFavoritesDisposable: Disposable
    protected lateinit var removeFromFavoritesDisposable: Disposable

    private val themeManager = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so a theme change takes effect only for presenters created after
     * it; it picks the text colors and poster drawables below.
     */
    private val useAlternateColors = themeManager.isLightTheme

    protected  abstract fun createViewHolder2(parent: ViewGroup):ViewHolder
    /**
     * Looked up again from Components on every access rather than cached.
     */
    protected val appConfig: AppConfig
        get() = Components.get(AppConfig::class.java)
    protected fun isAddToFavoritesDisposed(): Boolean {
        // An uninitialized lateinit counts as disposed, so callers can use this check before any
        // subscription exists without an exception.
        return !this::addToFavoritesDisposable.isInitialized || addToFavoritesDisposable.isDisposed
    }
    protected fun isRemoveFromFavoritesDisposed(): Boolean {
        return !this::removeFromFavoritesDisposable.isInitialized || removeFromFavoritesDisposable.isDisposed
    }
    protected open fun getMaxLines(): Int {
        return 3
    }
    override fun getStableId(item: TItem): Long {
        // Objects.hash over the single id gives 31 plus the id's hashCode, so items with equal ids
        // share a stable id.
        return Objects.hash(item.id).toLong()
    }

    @CallSuper
    override fun bindViewHolder(holder: THolder, item: TItem) {
        // The listener is stored on the holder, and registerCallback returns an Int handle that is
        // kept in bookmarkProgress and later passed to unregisterCallback in onHolderRecycled.
        holder.playbackState = PlaybackListener(holder,item)
        holder.bookmarkProgress = playerController.registerCallback(holder.playbackState)
        // Must be created before bindPoster, which loads into this target with a non-null
        // assertion.
        holder.imageTarget = ShapeSelectingImageTarget(holder.backgroundView, holder.posterView)

        bindTitle(holder, item)

        bindHeader(holder)

        bindContent(holder, item)

        bindExtras(holder, item)

        bindActions(holder, item)

        bindDescription(holder, item)

        bindPoster(holder, item)

        bindInfo(holder, item)

        // Notify the favorite state once the view is laid out.
        holder.view.post {
            onFavoriteStateChanged(holder, item)
        }

        // Runs last, so any value the favorite subject emits reaches a holder that is already
        // fully bound.
        observeFavorites(holder,item)
    }



    private fun subscribeFavoriteState(holder: THolder, item: TItem) {
        val favoriteStateObserverable = favoriteHandler.getFavoriteSubject(item)
        // Observe the favorite flag.
        RxSchedulers.disposeQuietly(holder.removeFavoriteDisposable)
        // The subject is subscribed on the io scheduler, but results are observed on the main
        // thread because onFavoriteStateChanged touches views.
        favoriteStateObserverable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.favoriteStateObserver)

    }

    private fun observeFavorites(holder: THolder, item: TItem) {
        // Must be assigned before subscribeFavoriteState, which reads this lateinit observer and
        // would throw if it were unset.
        holder.favoriteStateObserver = FavoriteObserver(holder, item)

        subscribeFavoriteState(holder, item)
    }

    protected fun refreshFavoriteIcon(holder: THolder, item: TItem){
        // Re-running bindContent is how a holder is refreshed after a playback command.
        bindContent(holder,item)
    }
    protected abstract fun bindHeader(holder: THolder)

    override fun onHolderRecycled(holder: THolder) {
        super.onHolderRecycled(holder)

        // Reset any transition effect on the poster or background.
        ThemeDrawables.resetTransition2(holder.backgroundView)
        ThemeDrawables.resetTransition2(holder.posterView)

        // The Int handle saved at bind time identifies the listener to remove; the listener
        // reference is then dropped.
        playerController.unregisterCallback(holder.bookmarkProgress)
        holder.playbackState = null

        // Clearing the target cancels any pending poster load so it cannot land in a reused
        // holder.
        with(Glide.with(appContext)) {
            clear(holder.imageTarget)
        }

        holder.release()
        RxSchedulers.disposeAll(holder.progressDisposable, holder.addFavoriteDisposable)
        // Stops the favorite-state stream, so FavoriteObserver no longer calls
        // onFavoriteStateChanged for this holder.
        RxSchedulers.disposeQuietly(holder.removeFavoriteDisposable)

    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val viewHolder=createViewHolder2(parent)
        val config=Components.get(LayoutConfig::class.java)

        // In the light theme the text color comes from primaryTextColorLight, otherwise from primaryTextColorDark.
        // When the chosen value is null, the views keep their layout color. Secondary text uses
        // the same color at 70% alpha.
        if(useAlternateColors) {
            // When the config color is null, the layout's own text colors stay in place.
            config.primaryTextColorLight?.let {
                viewHolder.primaryTextView.setTextColor(it)
                // The secondary text uses the primary color at 70% alpha.
                viewHolder.secondaryTextView.setTextColor(ColorUtils.adjustAlpha(it,.7f))
            }
        }else{
            config.primaryTextColorDark?.let{
                viewHolder.primaryTextView.setTextColor(it)
                viewHolder.secondaryTextView.setTextColor(ColorUtils.adjustAlpha(it,.7f))
            }
        }

        // The TextSwitcher calls this factory to build its child views, so both children get the
        // same color, line limit and font.
        viewHolder.descriptionSwitcher.setFactory {
            createDescriptionView(parent, viewHolder,this,config)
        }
        viewHolder.gridView.adapter = viewHolder.adapter

        return viewHolder
    }

    protected abstract fun onFavoriteStateChanged(holder: THolder, item: TItem)


    protected open fun bindDescription(holder: THolder, item: TItem) {
        // Falls back to the tag when the description is empty; for example, an empty description
        // with tag "Drama" displays "Drama".
        val descriptionText = if (TextUtils.isEmpty(item.description)) item.tag else item.description
        if (!TextUtils.isEmpty(descriptionText)) {
            updateDescription(holder, item.title, descriptionText)
        } else {
            // With no text at all, the switcher and the button that opens the full text are
            // hidden, and the text is cleared so a reused holder shows nothing stale.
            holder.descriptionSwitcher.visibility = View.GONE
            holder.favoriteButton.visibility = View.GONE
            holder.descriptionSwitcher.setCurrentText(null)
        }
    }

    protected open fun bindExtras(holder: THolder, item: TItem) {

    }

    protected open fun bindPoster(holder: THolder, item: TItem) {
        // The light-theme variants are chosen here, as for text colors.
        val placeholder=if(useAlternateColors){
            R.drawable.poster_default_week_alt
        }else{
            R.drawable.poster_default
        }
        val error=if(useAlternateColors){
            R.drawable.poster_default_week_alt_error
        }else{
            R.drawable.poster_default_error
        }
        // The placeholder drawable is loaded as a thumbnail request, while the error drawable
        // serves as both placeholder and error image; animation is turned off.
        Glide.with(appContext)
                .load(item)
                .thumbnail(Glide.with(appContext).load(placeholder))
                .apply(RequestOptions().placeholder(error).error(error))
                .apply(RequestOptions().dontAnimate())
                .into(holder.imageTarget!!)
    }

    protected fun updateDescription(holder: THolder, title: String?, description: String?, directors: String? = null, message: String? = null) {
        holder.descriptionSwitcher.visibility = View.VISIBLE
        // setCurrentText replaces the text without running the switcher's animation.
        holder.descriptionSwitcher.setCurrentText(description)
        val descriptionView = holder.descriptionSwitcher.currentView as TextView
        // Posted because the TextView's layout exists only after measurement; updateMoreButton
        // reads descriptionView.layout.
        descriptionView.post {
            updateMoreButton(descriptionView, description, holder, title, directors, message,this)
        }
    }

    protected abstract fun <TContentItem: ContentItem> bindTitle(holder: THolder, item: TContentItem)

    protected abstract fun bindInfo(holder: THolder, item: TItem)

    protected abstract fun bindActions(holder: THolder, item: TItem)

    protected abstract fun bindContent(holder: THolder, item: TItem)

    interface Callback {
        /** Posted once the overview has been bound. */
        fun onBindFinished() {}
        /** The overview offers no action to focus: the page moves focus elsewhere. */
        fun onFocusRequested()
    }

    /**
     * Holder for a detail item.
     */
    abstract class ViewHolder(view: View?) : Presenter.ViewHolder(view) {
        /**
         * Set in bindViewHolder and cleared on recycle.
         */
        var playbackState: PlaybackEventListener? = null

        var imageTarget: ShapeSelectingImageTarget? = null

        /**
         * Holds the handle returned by registerCallback, not a bookmark position.
         */
        var bookmarkProgress = 0
        protected var bookmark: Bookmark<*>? = null

        /**
         * Disposed on recycle.
         */
        var addFavoriteDisposable: Disposable? = null

        var progressDisposable: Disposable? = null

        /**
         * Holds the favorite-state subscription, assigned by FavoriteObserver.onSubscribe.
         */
        var removeFavoriteDisposable: Disposable? = null

        /**
         * Lateinit, assigned in observeFavorites before any subscription.
         */
        lateinit var favoriteStateObserver: Observer<Boolean>

        @JvmField
        val adapter = ItemAdapter()

        abstract val gridView: HorizontalGridView
        abstract val posterView: ImageView?
        abstract val backgroundView: ImageView?
        abstract val descriptionSwitcher: TextSwitcher
        /**
         * Used as the button that opens the full description in a dialog; updateMoreButton sets
         * its visibility and click listener.
         */
        abstract val favoriteButton:ImageView
        abstract val primaryTextView:FontTextView
        abstract val secondaryTextView:FontTextView
        protected abstract val iconsContainer: OrderedIconsContainer?
        protected abstract val contentMarkersView: ContentMarkersView?

        private fun hideProgressIndicator(holder: ViewHolder) {
            holder.progressIndicator.visibility = View.GONE
        }
        protected abstract val progressIndicator : ProgressIndicatorView

        fun bindBookmark(bookmark: Bookmark<*>?) {
            this.bookmark = bookmark
            // The indicator is shown only for a non-null, resumable bookmark; otherwise it is
            // hidden.
            if (bookmark != null && bookmark.isResumable) {
                progressIndicator.setProgressData(this.bookmark)
                // When the indicator invokes this listener, the indicator hides itself.
                progressIndicator.setProgressListener { hideProgressIndicator(this) }
                progressIndicator.visibility = View.VISIBLE
            } else {
                progressIndicator.visibility = View.GONE
            }
        }

        @JvmField
        var bookmarkDisposable: Disposable? = null

        /**
         * Called from onHolderRecycled; drops the bookmark and ends its load.
         */
        fun release() {
            bookmark = null
            RxSchedulers.disposeQuietly(bookmarkDisposable)
        }

    }
    protected fun appendIconAndScore(stringBuilder: SpannableStringBuilder,score:Double,@DrawableRes res:Int) {
        // Appends a space carrying the image span (flags 0), then a space and the score text, for
        // example 7.5 becomes icon, space, "7.5".
        stringBuilder.append(" ", ImageSpan(appContext,res),0).append(" ").append(score.toString())
    }

    protected fun reorderSubtitles(subtitleList:List<String?>, getDirectors: String?):List<String?> {
        // A null or absent director string returns the same list instance unchanged.
        if (getDirectors == null || !subtitleList.contains(getDirectors)) {
            return subtitleList
        }

        // Moves the first match to the front. For example, ["A","B","D"] with "D" at index 2
        // becomes ["D","A","B","D"], and removeAt(3) gives ["D","A","B"]; only the first of any
        // duplicates moves.
        return subtitleList.indexOf(getDirectors).let {
            ArrayList<String?>().apply {
                add(getDirectors)
                addAll(subtitleList)
                removeAt(it+1)
            }
        }
    }

    private inner class FavoriteObserver(val holder: THolder, val item: TItem) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            holder.removeFavoriteDisposable = d
        }

        /**
         * The emitted flag itself is not used here: the subclass reads the favorite state again in
         * onFavoriteStateChanged.
         */
        override fun onNext(t: Boolean) {
            onFavoriteResult(t)
        }

        /**
         * Errors are swallowed; after onError the subject sends nothing more, so the holder keeps
         * its last favorite state until it is rebound.
         */
        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }

        fun onFavoriteResult(isFavorite: Boolean) {
            onFavoriteStateChanged(holder,item)
        }
    }
    private inner class PlaybackListener(private val holder: THolder,private val item: TItem) :BroadcastAwareListener{

        /**
         * A successful command and a failed one both lead to the same refresh.
         */
        override fun onCommandExecuted(action: Command?, playbackDetails: PlaybackDetails?) {
            refreshOnPlayback()
        }

        override fun onCommandFailed(
            command: Command?,
            playbackDetails: PlaybackDetails?,
            reason: FailureReason?,
            throwable: Throwable?) {
            refreshOnPlayback()
        }
        private fun refreshOnPlayback(){
            // Posted to the holder's view so the refresh runs on the UI thread, whatever thread
            // reports the command.
            holder.view.post {
                refreshHolder(this@FlavoredBaseDetailsOverviewPresenter, this)
            }
        }
        private fun refreshHolder(
                presenter: FlavoredBaseDetailsOverviewPresenter<THolder, TItem>, listener: PlaybackListener) {
            presenter.refreshFavoriteIcon(listener.holder, listener.item)
        }

    }

    companion object{
        private fun openDescriptionDialog(
            title:String?,
            directors: String?,
            message: String?,
            description: String?,
            presenter: FlavoredBaseDetailsOverviewPresenter<*,*>,
            view: View?
        ){
            // The dialog shows title, directors, message and full description and can be cancelled
            // by the user.
            presenter.navigator.showDialogWithPriority(
                AlertDialogFragment.AlertDialogFragmentBuilder()
                    .setTitle(title)
                    .setDirectors(directors)
                    .setMessage(message)
                    .setDescription(description)
                    .setCancelable(true)
                    .createDialog()
            )
        }
        private fun updateMoreButton(
            descriptionView: TextView,
            description: String?,
            holder: ViewHolder,
            title: String?,
            directors: String?,
            message: String?,
            presenter: FlavoredBaseDetailsOverviewPresenter<*,*>)
        {
            // When the laid-out text equals the description, the button is hidden; any other
            // result shows it and wires it to the dialog.
            if(TextUtils.equals(descriptionView.layout.text, description)){
                holder.favoriteButton.visibility = View.GONE
            }else{
                holder.favoriteButton.visibility = View.VISIBLE
                holder.favoriteButton.setOnClickListener { v ->
                    openDescriptionDialog(
                            title,
                            directors,
                            message,
                            description,
                            presenter,
                            v
                    )
                }
            }
        }
        private fun createDescriptionView(
            parent: ViewGroup,
            viewHolder: ViewHolder,
            presenter: FlavoredBaseDetailsOverviewPresenter<*, *>,
            config:LayoutConfig
        ): View {
            // Inflated with attachToRoot false because the TextSwitcher adds the view itself; the
            // cast requires the layout's root to be a FontTextView.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_description, viewHolder.descriptionSwitcher, false)
            val descriptionTextView = view as FontTextView
            if(presenter.useAlternateColors) {
                config.primaryTextColorLight?.let{
                    descriptionTextView.setTextColor(it)
                }
            }else{
                config.primaryTextColorDark?.let{
                    descriptionTextView.setTextColor(it)
                }
            }
            // The line limit comes from getMaxLines, which is 3 unless a subclass overrides it;
            // together with END ellipsizing it bounds how much text is visible.
            descriptionTextView.setMaxLines(presenter.getMaxLines())
            descriptionTextView.setFontType(FontFamily.SANS)
            descriptionTextView.ellipsize = TextUtils.TruncateAt.END
            return descriptionTextView
        }
    }
}
