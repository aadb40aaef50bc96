/*
 * Shows one recording as a landscape card and animates a select/selected icon pair that follows
 * the item's Boolean selection stream. Text binding, marquee and focus are forwarded to a
 * VodLabelPresenterDelegate, and images are loaded with Glide into the holder's views.
 * bindModuleItem and bindViewHolder attach an AnimationObserver to item.selectionSubject and keep
 * its Disposable on the holder. unbindModuleItem clears the image request and that subscription.
 * onItemSelected and onUnbind slide the icons in or out, depending on item.listener and the
 * download state. logModuleItem pushes a new value into the subject, and that value reaches
 * animateSelection through the observer on the main thread.
 */
package tv.caldelio.threeready.ui.pvr.presenter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import app.binding2.CardItemBinding2
import app.binding2.ContentTileBinding2
import app.picture.CardPictureType
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter2
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.FallbackImageChecker
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.utils.ImageColorUtils
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.presenter.vod.VodLabelPresenterDelegate
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView
import tv.caldelio.threeready.ui.utils.getFadeInAnimation
import tv.caldelio.threeready.ui.utils.getFadeOutAnimation
import tv.caldelio.threeready.ui.utils.getSlideInAnimation
import tv.caldelio.threeready.ui.utils.getSlideOutAnimation
import tv.caldelio.threeready.ui.utils.getZoomToHideIconAnim
import tv.caldelio.threeready.ui.utils.getZoomToShowIconAnim

/**
 * Presenter class for Card Items
 */
class ManageRecordingsLandscapeCardPresenter(context: Context) : BaseCardPresenter2<ManageRecordingsLandscapeCardPresenter.ManageRecordingLandscapeViewHolder, ManageRecordingLandscape>(context), LabelPresenterDelegate<ManageRecordingLandscape> {
    /**
     * Holds no per-card state in this class. Every LabelPresenterDelegate call below is passed
     * straight to it with the same holder and item.
     */
    private val cardDelegate = VodLabelPresenterDelegate<ManageRecordingLandscape>()

    /**
     * The card keeps no item alignment offset; createViewHolder inflates CardItemBinding2 directly.
     */
    override fun getItemAlignmentOffset(): Int
        = 0

    /**
     * Only the id feeds the hash, so two items with equal ids share a stable id, and distinct ids
     * can still collide in 32 bits. Objects.hash of one value is 31 plus that value's hashCode: an
     * id hashing to 5 gives 36, and a null id gives 31.
     */
    override fun getStableId(contentItem: ManageRecordingLandscape) = Objects.hash(contentItem.id).toLong()

    /**
     * All four sizes come from fixed dimension resources. The item is ignored, so every card
     * measures the same and a null item is accepted.
     */
    override fun getItemWidth(item: ManageRecordingLandscape?) = appContext.resources.getDimensionPixelSize(R.dimen.itemWidth)

    override fun getItemHeight(item: ManageRecordingLandscape?) = appContext.resources.getDimensionPixelSize(R.dimen.itemHeight)

    override fun getImageHeight(item: ManageRecordingLandscape) = appContext.resources.getDimensionPixelSize(R.dimen.imageHeight)

    override fun getImageWidth(item: ManageRecordingLandscape) = appContext.resources.getDimensionPixelSize(R.dimen.imageWidth)

    /**
     * These overrides add no logic of their own. Changing label or focus behaviour means changing
     * VodLabelPresenterDelegate, not this class.
     */
    override fun unselectTitle(viewHolder: LabelPresenterDelegate.LabelViewHolder) = cardDelegate.unselectTitle(viewHolder)

    override fun resetLabel(viewHolder: LabelPresenterDelegate.LabelViewHolder) = cardDelegate.resetLabel(viewHolder)

    override fun clearIcons(viewHolder: LabelPresenterDelegate.LabelViewHolder) = cardDelegate.clearIcons(viewHolder)

    override fun bindCover(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) =
        cardDelegate.bindCover(viewHolder, item)

    override fun bindDetails(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) =
        cardDelegate.bindDetails(viewHolder, item)

    override fun focusCard(viewHolder: CardPresenter.CardViewHolder, overflowOffset: Int) =
        cardDelegate.focusCard(viewHolder, overflowOffset)

    override fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, overflowOffset: Int) =
        cardDelegate.unfocusCard(viewHolder, overflowOffset)

    /**
     * Passing false inflates the view with the parent's layout params but leaves attaching it to
     * the parent's owner.
     */
    override fun createViewHolder(parent: ViewGroup): ManageRecordingLandscapeViewHolder {
        val binding = CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManageRecordingLandscapeViewHolder(binding)
    }

    /**
     * release runs after the base bind and before progress binding. The Bookmark takes the item's
     * id and duration plus the stored bookmark's position and duration. Without a bookmark, null
     * is passed, so a recycled card does not keep the previous item's progress.
     */
    override fun onBindItem(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.onBindItem(holder, item)
        holder.release()

        item.bookmark?.let {
            bindProgress(holder, Bookmark(item, item.id, item.duration, it.position, it.duration))
        } ?: bindProgress(holder, null)
    }

    /**
     * Every bind builds a fresh observer, so the selection subscription always points at the item
     * just bound.
     */
    override fun bindViewHolder(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.bindViewHolder(holder, item)
        bindSelectionState(holder, item)
    }

    override fun startMarquee(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) =
        cardDelegate.startMarquee(viewHolder, item)

    override fun createTitleUpdater(holder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) =
        cardDelegate.createTitleUpdater(holder, item)

    /**
     * Does the reverse of applyHoveredState in the reverse order. The offset is a dimension
     * resource id handed to animateHeight, not a pixel value.
     */
    private fun applyUnhoveredState(holder: ManageRecordingLandscapeViewHolder, @DimenRes offset: Int) {
        holder.metadataHolder.detailsView?.visibility = View.GONE
        holder.view.isHovered = false
        holder.metadataHolder.labelView?.let { BaseCardPresenter.animateHeight(it, offset) }
    }

    /**
     * The label height animates first, and the details view becomes visible only after the hovered
     * flag is set.
     */
    private fun applyHoveredState(holder: ManageRecordingLandscapeViewHolder, @DimenRes offset: Int) {
        holder.metadataHolder.labelView?.let { BaseCardPresenter.animateHeight(it, offset) }
        holder.view.isHovered = true
        holder.metadataHolder.detailsView?.visibility = View.VISIBLE
    }

    /**
     * The cast throws if the view's parent does not supply RelativeLayout.LayoutParams. Only the
     * bottom margin changes, resolved in pixels from the resource id.
     */
    private fun setBottomMargin(view: View, marginRes: Int) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
            view.resources.getDimensionPixelSize(marginRes))
    }

    /**
     * Hovered layout goes first. The icons then slide in only when no listener exists or it
     * reports active, and the item is not downloaded. Downloaded items never show the icon pair on
     * focus.
     */
    override fun onItemSelected(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.onItemSelected(holder, item)
        applyHoveredState(holder, R.dimen.hoveredOffset)
        if (shouldApplyMargins()) setBottomMargin(holder.imageView, R.dimen.hoveredBottomMargin)
        if (isCompactLayout()) resetLabel(holder.metadataHolder)

        // Animate icon if not downloaded.
        if((item.listener.get() == null || item.listener.get()!!.isActive()) &&
            !item.isDownloaded()) {

            // The background starts half its width to the right and half its height up, so it
            // enters diagonally from the top-right.
            holder.iconBackground.startAnimation(
                holder.iconBackground.getSlideInAnimation(
                    holder.iconBackground.width / 2f, -holder.iconBackground.height / 2f
                )
            )

            // The select icon starts a full width and height away, so it travels twice as far as
            // the background in the same direction.
            holder.selectIcon.startAnimation(
                holder.selectIcon.getSlideInAnimation(
                    holder.selectIcon.width.toFloat(), -holder.selectIcon.height.toFloat()
                )
            )
            // The fade runs alongside the slide, so the icon appears and moves at once.
            holder.selectIcon.getFadeInAnimation().start()
        }
    }

    /**
     * Reverses the hovered state, then picks one of three icon outcomes. With a listener present,
     * and not busy, not all-selected and not downloaded, both icons hide at once and the method
     * returns. Otherwise, a null or active listener on a non-downloaded item with a visible
     * background makes them slide out. In every other case they stay as they are. Example: an
     * active but busy listener skips the first branch and the icons slide out.
     */
    override fun onUnbind(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.onUnbind(holder, item)

        applyUnhoveredState(holder, R.dimen.unhoveredOffset)
        if (shouldApplyMargins()) setBottomMargin(holder.imageView, R.dimen.unhoveredBottomMargin)
        if (isCompactLayout()) unselectTitle(holder.metadataHolder)

        // Reset icons if not downloaded.
        if ((item.listener.get() != null && !item.listener.get()!!.isBusy())
            && (item.listener.get() != null && !item.listener.get()!!.isAllSelected())
            && !item.isDownloaded()) {

            // Animations are cleared before hiding, so a running slide-in cannot bring the icons
            // back into view.
            holder.iconBackground.clearAnimation()
            holder.selectIcon.clearAnimation()
            holder.iconBackground.visibility = View.INVISIBLE
            holder.selectIcon.visibility = View.INVISIBLE
            return
        }

        // The negated test equals "listener is null or isActive() is true". The isVisible check keeps an
        // icon that is already hidden from sliding out again.
        if (!(item.listener.get() != null && !item.listener.get()!!.isActive()) &&
            !item.isDownloaded() && holder.iconBackground.isVisible) {

            // Uses the same offsets as the slide-in in onItemSelected, so the icons leave the way
            // they came.
            holder.iconBackground.startAnimation(
                holder.iconBackground.getSlideOutAnimation(
                    holder.iconBackground.width / 2f, -holder.iconBackground.height / 2f
                )
            )
            holder.selectIcon.startAnimation(
                holder.selectIcon.getSlideOutAnimation(
                    holder.selectIcon.width.toFloat(), -holder.selectIcon.height.toFloat()
                )
            )
            holder.selectIcon.getFadeOutAnimation().start()
        }
    }

    /**
     * Connects the selection stream to one holder and item. onSubscribe stores the Disposable on
     * the holder so a later subscribe or unbind can cancel it. Errors and completion are ignored,
     * so after either one the card stops reacting until it is bound again.
     */
    private inner class AnimationObserver(val holder: ManageRecordingLandscapeViewHolder,
                                          val item: ManageRecordingLandscape) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            holder.disposable2 = d
        }

        override fun onNext(value: Boolean) {
            onSelectionChanged(value)
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}

        /**
         * Every emitted value goes to animateSelection. That method ignores values equal to the
         * current state, apart from its focus-related slide-out.
         */
        fun onSelectionChanged(selected: Boolean) = animateSelection(holder, selected, item)
    }

    /**
     * Replaces any earlier observer on the holder before subscribing.
     */
    private fun bindSelectionState(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        holder.pendingSubscription = AnimationObserver(holder, item)
        subscribeToSelection(holder, item)
    }

    /**
     * The null check means nothing subscribes after unbindModuleItem has cleared
     * pendingSubscription. Disposing the old Disposable first keeps at most one live subscription
     * per holder. Emissions are observed on the Android main thread, so the view animations run on
     * the UI thread.
     */
    private fun subscribeToSelection(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        if (holder.pendingSubscription == null) return
        val selectionObservable = item.selectionSubject
        RxSchedulers.disposeQuietly(holder.disposable2)
        selectionObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.pendingSubscription!!)
    }

    /**
     * initializeCard resets the icons before the subscription starts, so the first emitted value
     * is compared against a hidden selected icon. When bindViewHolder also runs, the second
     * subscription disposes the first.
     */
    override fun bindModuleItem(config: ModuleConfig?, holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.bindModuleItem(config, holder, item)
        initializeCard(holder, item)
        bindSelectionState(holder, item)
    }

    /**
     * Returns a possibly recycled holder to a neutral state. Both icons and the background are
     * hidden, the select icon is at full scale and the border is off. animateSelection reads the
     * selected icon's visibility as the current selection, so hiding it here means "not selected".
     */
    private fun initializeCard(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        bindItem(holder.metadataHolder, item)
        loadCoverImage(holder, item)

        // Align the title to the left from the icon.
        holder.view.post {
            val params = holder.titleView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.LEFT_OF, holder.iconContainer.id)
            holder.titleView.layoutParams = params
        }

        holder.selectIcon.apply {
            visibility = View.INVISIBLE
            scaleX = 1.0f
            scaleY = 1.0f
        }
        holder.selectedIcon.visibility = View.INVISIBLE
        holder.iconBackground.visibility = View.INVISIBLE
        holder.borderedCard.hideBorder(false)
    }

    /**
     * The poster URL goes to providerLogo. The logo and its gradient are shown without waiting for
     * the load, so they are visible even if it fails.
     */
    private fun loadCoverImage(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        Glide.with(appContext)
            .load(item.posterUrl)
            .into(holder.providerLogo)
        holder.providerLogo.isVisible = true
        holder.logoGradient.isVisible = true
    }

    /**
     * Clearing the Glide request stops a late poster load from landing in a recycled view. Nulling
     * pendingSubscription makes subscribeToSelection a no-op until bindSelectionState runs again.
     */
    override fun unbindModuleItem(config: ModuleConfig?, holder: ManageRecordingLandscapeViewHolder) {
        super.unbindModuleItem(config, holder)

        Glide.with(appContext)
            .clear(holder.providerLogo)

        RxSchedulers.disposeQuietly(holder.disposable2)
        holder.pendingSubscription = null
    }

    /**
     * Only when no listener exists or it is active does this emit !isDownloaded. A downloaded item
     * emits false, and any other item emits true, which the observer turns into a select or
     * deselect animation. The listener, if present, is then cancelled.
     */
    override fun logModuleItem(config: ModuleConfig?, holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        super.logModuleItem(config, holder, item)

        if (item.listener.get() == null || item.listener.get()!!.isActive()) {
            // Notify changes
            item.selectionSubject.onNext(!item.isDownloaded())
            item.listener.get()?.cancel()
        }
    }

    /**
     * Constant flags: bottom margins are always applied, and the compact-layout branches in
     * onItemSelected and onUnbind never run.
     */
    private fun shouldApplyMargins() = true

    private fun isCompactLayout() = false

    /**
     * Animate the selection of the card.
     */
    private fun animateSelection(item: ManageRecordingLandscapeViewHolder, selected: Boolean, selectedItem: ManageRecordingLandscape) {
        // If selection state of the viewHolder did not change.
        if ((item.selectedIcon.visibility == View.VISIBLE) == selected) {
            // Hide the icons of an unselected card on focus change.
            if (selectedItem.listener.get() != null && !selectedItem.listener.get()!!.isActive()
                && item.view.isFocused && !selected) {
                // Hide icon background.
                if (item.iconBackground.isVisible) {
                    // The slide-out runs only if the background is still visible, so an already
                    // hidden card does not animate again.
                    val slideAnim = item.iconBackground.getSlideOutAnimation(
                        item.iconBackground.width / 2f, -item.iconBackground.height / 2f
                    )
                    item.iconBackground.startAnimation(slideAnim)

                    // Hide select icon.
                    val slideAnimIcon = item.selectIcon.getSlideOutAnimation(
                        item.selectIcon.width.toFloat(), -item.selectIcon.height.toFloat()
                    )
                    item.selectIcon.startAnimation(slideAnimIcon)
                    item.selectIcon.getFadeOutAnimation().start()
                }
            }
            // Nothing to toggle, so the border and icons keep their current state.
            return
        }
        // From here on the state flips. The background is made visible in both branches, even in
        // the slide-out branch that then animates it away.
        item.iconBackground.isVisible = true

        if (selected) {
            // Selecting shows the border and swaps the icons by zoom. Example: a hidden selected
            // icon with selected = true takes this path, while a visible one returns early above.
            item.borderedCard.showBorder()
            item.selectIcon.getZoomToHideIconAnim().start()
            item.selectedIcon.getZoomToShowIconAnim().start()
        } else {
            item.borderedCard.hideBorder()
            // This reduces to: the listener is null, or isActive() is true and the card is focused. In
            // that case the icons swap by zoom. In every other case both icons slide out.
            if ((selectedItem.listener.get() == null || selectedItem.listener.get()!!.isActive()) &&
                (selectedItem.listener.get() == null || !selectedItem.listener.get()!!.isActive() || item.view.isFocused)) {
                // The reverse zoom brings the select icon back. The background stays visible, so
                // the card can be selected again without a slide-in.
                item.selectedIcon.getZoomToHideIconAnim().start()
                item.selectIcon.getZoomToShowIconAnim().start()
            } else {
                // Hide icon background.
                val slideAnim = item.iconBackground.getSlideOutAnimation(
                    item.iconBackground.width / 2f, -item.iconBackground.height / 2f
                )
                // Same diagonal slide-out as onUnbind, here applied to the selected icon, which is
                // the one showing.
                item.iconBackground.startAnimation(slideAnim)

                // Hide selected icon.
                val slideAnimIcon = item.selectedIcon.getSlideOutAnimation(
                    item.selectedIcon.width.toFloat(), -item.selectedIcon.height.toFloat()
                )
                item.selectedIcon.startAnimation(slideAnimIcon)
                item.selectedIcon.getFadeOutAnimation().start()

                // Reset the select icon state.
                item.selectIcon.apply {
                    // Restores the full scale that initializeCard sets, so the select icon starts
                    // its next slide-in from the same scale after any earlier zoom.
                    scaleX = 1.0f
                    scaleY = 1.0f
                }
            }
        }
    }

    /**
     * Text binding of the metadata holder is handled by the shared delegate, the same as the other
     * label calls.
     */
    override fun bindItem(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) = cardDelegate.bindItem(viewHolder, item)
    override fun bindLabel(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: ManageRecordingLandscape) = cardDelegate.bindLabel(viewHolder, item)

    /**
     * Loads the main image into imageView on every bind. When the item is streamable, it also
     * loads the item into secondaryImageView, under a dark overlay and with the movie shape. Both
     * Glide targets tint iconBackground, so whichever load finishes last sets the final tint.
     */
    override fun bindImages(holder: ManageRecordingLandscapeViewHolder, item: ManageRecordingLandscape) {
        val labelViewHolder = holder.imageView
        val logoImageView = holder.secondaryImageView
        // The previous request is cleared first, so an earlier item's image cannot arrive after
        // this bind.
        Glide.with(appContext).clear(labelViewHolder)

        // Non-streamable cards drop the secondary image and the overlay a streamable bind may have
        // left on a recycled holder.
        if(!item.streamable) {
            Glide.with(appContext).clear(logoImageView)
            logoImageView.isVisible = false
            labelViewHolder.foreground = null
        }

        val imageWidth = getImageWidth(item)
        val imageHeight = getImageHeight(item)

        val isLightTheme = Components.get(ThemePrefs::class.java).isLightTheme
        // Fallback items load only the theme's placeholder drawable. Other items load the item
        // itself, with a centre-cropped theme placeholder at image size as the thumbnail.
        val imageLoader = if (FallbackImageChecker.isFallbackImage(item)) {
            val placeholder = if (isLightTheme)
                R.drawable.light_placeholder else R.drawable.dark_placeholder

            Glide.with(appContext)
                .load(placeholder)
        } else {
            val placeholder = if (isLightTheme)
                R.drawable.card_placeholder_light else R.drawable.card_placeholder_dark

            Glide.with(appContext)
                .load(item)
                .thumbnail(Glide.with(appContext)
                    .load(placeholder)
                    .override(imageWidth, imageHeight)
                    .optionalCenterCrop())
        }

        // The base default style applies unless the item is streamable. The chosen value is passed
        // as the shape option to both requests.
        var cardImage = getDefaultStyle()
        if(item.streamable) {
            cardImage = CardPictureType.CARD_MOVIE
            // In case of available program apply the
            // foreground which darkens background and sets logoImage small
            labelViewHolder.foreground = ColorDrawable(appContext.resources.getColor(R.color.card_overlay, null))

            val fallback = if (isLightTheme)
                R.drawable.light_fallback else R.drawable.dark_fallback

            val fallbackImageWidth = appContext.resources.getDimensionPixelSize(R.dimen.coverWidth)
            val fallbackImageHeight = appContext.resources.getDimensionPixelSize(R.dimen.coverHeight)

            // The holder's foreground ColorDrawable, coloured in the holder's init, serves as the
            // placeholder. The request is sized to the cover dimensions, while the error fallback
            // uses the image size.
            imageLoader.placeholder(holder.foreground)
                .override(fallbackImageWidth, fallbackImageHeight)
                .error(Glide.with(appContext)
                    .load(fallback)
                    .override(imageWidth, imageHeight))
                .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, cardImage)
                .into(object: ImageViewTarget<Drawable?>(logoImageView) {
                    override fun setResource(resource: Drawable?) {
                        logoImageView.setImageDrawable(resource)
                        resource?.let {
                            // Tints the background with an equal mix of the image's dominant
                            // colour and layer_icon_tint. Opaque black mixed with opaque white
                            // gives each channel 255 × 0.5 = 127.5, truncated to 0x7F.
                            holder.iconBackground.imageTintList = ColorStateList.valueOf(
                                ColorUtils.blendARGB(
                                    ImageColorUtils.getDominantColor(
                                        ImageColorUtils.toBitmap(
                                            resource
                                        )
                                    ),
                                    appContext.resources.getColor(
                                        R.color.layer_icon_tint,
                                        null
                                    ),
                                    0.5f
                                )
                            )
                        }
                    }
                })
            // The secondary image is shown as soon as its request is set up, not when it
            // completes.
            logoImageView.isVisible = true
        }

        val fallback = if (isLightTheme)
            R.drawable.light_fallback else R.drawable.dark_fallback

        // Unlike the secondary request, this one is sized to the image dimensions and
        // centre-cropped. It runs for every item, streamable or not.
        imageLoader.placeholder(holder.foreground)
            .override(imageWidth, imageHeight)
            .optionalCenterCrop()
            .error(Glide.with(appContext)
                .load(fallback)
                .override(imageWidth, imageHeight))
            .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, cardImage)
            .into(object : ImageViewTarget<Drawable?>(labelViewHolder) {
                override fun setResource(resource: Drawable?) {
                    labelViewHolder.setImageDrawable(resource)
                    resource?.let {
                        holder.iconBackground.imageTintList = ColorStateList.valueOf(
                            ColorUtils.blendARGB(
                                ImageColorUtils.getDominantColor(
                                    ImageColorUtils.toBitmap(
                                        resource
                                    )
                                ),
                                appContext.resources.getColor(
                                    R.color.layer_icon_tint,
                                    null
                                ),
                                0.5f
                            )
                        )
                    }
                }
            })
    }

    /**
     * Reads one inflated root through two bindings: CardItemBinding2 for the icon views and
     * ContentTileBinding2, bound to the same root, for the tile views.
     */
    class ManageRecordingLandscapeViewHolder(private val binding: CardItemBinding2) : BaseCardPresenter2.CardViewHolder(binding.root) {

        /**
         * bind attaches to views already in binding.root and inflates nothing new.
         */
        private val baseBinding = ContentTileBinding2.bind(binding.root)
        /**
         * Set by bindSelectionState and cleared by unbindModuleItem. While it is null,
         * subscribeToSelection does nothing.
         */
        var pendingSubscription: Observer<Boolean>? = null
        /**
         * Holds the live selection subscription. It is written in AnimationObserver.onSubscribe
         * and disposed before each new subscribe and on unbind.
         */
        var disposable2: Disposable? = null

        /**
         * One drawable instance serves as the foreground and as the Glide placeholder, so the
         * colour set in init shows in both places.
         */
        private val backgroundDrawable = ColorDrawable()
        private val settings = Components.get(ThemePrefs::class.java)
        /**
         * Read once when the holder is built, so a holder created before a theme switch keeps the
         * old colours.
         */
        private var isLightTheme = settings.isLightTheme

        val metadataHolder: LabelPresenterDelegate.LabelViewHolder
        val providerLogo: ImageView
        val logoGradient: ImageView
        /**
         * These names map onto the binding views as written: selectIcon is cardImage, selectedIcon
         * is overlayImage and iconBackground is logoImage.
         */
        val selectIcon = binding.cardImage
        val selectedIcon = binding.overlayImage
        val iconBackground = binding.logoImage
        val borderedCard = binding.borderedCard

        /**
         * The light theme takes the dark primary colour for the foreground, and the dark theme
         * takes the light one. A null config colour leaves the drawable's default colour in place.
         */
        init {
            if (isLightTheme) {
                layoutConfig.primaryTextColorDark?.toInt()?.let { foreground.color = it }
            } else {
                layoutConfig.primaryTextColorLight?.toInt()?.let { foreground.color = it }
            }

            // Must be assigned before applyTextColors, because that method reads
            // metadataHolder.detailsView.
            metadataHolder = createMetadataHolder()
            applyTextColors()
            providerLogo = baseBinding.thumbnailImage
            logoGradient = baseBinding.posterImage
        }

        /**
         * Each colour is optional, and a null one leaves that view's current colour. Under the
         * light theme, the label background is dark primary, the title is light primary and the
         * details are dark secondary. The dark theme swaps each pair.
         */
        private fun applyTextColors() {
            val config = layoutConfig
            if(isLightTheme) {
                config.primaryTextColorDark?.toInt()?.let { labelView.setBackgroundColor(it) }
                config.primaryTextColorLight?.toInt()?.let { titleView.setTextColor(it) }
                config.secondaryTextColorDark?.toInt()?.let { metadataHolder.detailsView?.setTextColor(it) }
            } else {
                config.primaryTextColorLight?.toInt()?.let { labelView.setBackgroundColor(it) }
                config.primaryTextColorDark?.toInt()?.let { titleView.setTextColor(it) }
                config.secondaryTextColorLight?.toInt()?.let { metadataHolder.detailsView?.setTextColor(it) }
            }
        }

        /**
         * The getters resolve on every access. The title role maps to subtitleText, the details
         * role to titleText, and labelTextView is always null.
         */
        private fun createMetadataHolder(): LabelPresenterDelegate.LabelViewHolder {
            return object : LabelPresenterDelegate.LabelViewHolder() {
                override val labelTextView: TextView? get() = null

                override val iconContainer: OrderedIconsContainer get() = binding.iconsContainer

                override val titleView: TextView get() = baseBinding.subtitleText

                override val detailsView: TextView get() = baseBinding.titleText

                override val labelView: View get() = baseBinding.divider
            }
        }

        /**
         * Overrides the base holder's views so that Glide, progress and markers bind into the
         * ContentTileBinding2 views.
         */
        override val imageView: ImageView
            get() = baseBinding.logoImage
        override val secondaryImageView: ImageView
            get() = baseBinding.badgeImage
        override val foreground: ColorDrawable
            get() = backgroundDrawable
        override val titleView: TextView
            get() = baseBinding.subtitleText
        override val markersView: ContentMarkersView
            get() = baseBinding.markersView
        override val progressView: ProgressIndicatorView
            get() = baseBinding.progressView

        /**
         * Exposed directly as well: applyTextColors sets its background, and initializeCard reads
         * iconContainer's id for the LEFT_OF rule.
         */
        val labelView: View
            get() = baseBinding.divider
        val iconContainer: OrderedIconsContainer
            get() = binding.iconsContainer
    }
}
