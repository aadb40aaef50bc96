/*
 * Binds content items to landscape card tiles, loading the cover and an optional badge with Glide
 * and filling the title label through the label delegate it implements. Both bind paths,
 * bindViewHolder and bindModuleItem, let the base class bind first, then run bindItem on the
 * holder's labelHolder and post a layout rule that keeps the title left of the icon container.
 * Selection and unbinding switch the label between its focused and unfocused heights and move the
 * cover's bottom margin to match. CardViewHolder maps the inflated card views onto the base
 * holder's properties and colors the label and placeholder from the theme once, when the holder is
 * created.
 */
package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.binding2.ContentTileBinding2
import app.binding2.ResizableCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.picture.CardPictureType
import recording.TaskState
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * Presenter for landscape content cards with a title label and an icon container.
 */
abstract class CardPresenter<THolder : CardPresenter.CardViewHolder, TItem : BaseContentItem>(context: Context) : BaseCardPresenter2<THolder, TItem>(context), LabelPresenterDelegate<TItem> {
    /**
     * No alignment offset is supplied here. The card view is inflated from ResizableCardBinding in
     * createViewHolder.
     */
    override fun getItemAlignmentOffset(): Int = 0

    /**
     * Returns true, so onUnbind and onItemSelected adjust the cover's bottom margin on every call.
     */
    private fun shouldUseMargins(): Boolean {
        return true
    }

    private fun shouldClearIcons(): Boolean {
        return false
    }

    /**
     * bottomPadding is a dimension resource id, resolved to pixels here, and only the bottom
     * margin changes. The cast requires the view to sit in a RelativeLayout, or it throws
     * ClassCastException. The existing params object is changed in place.
     */
    private fun applyBottomMargin(view: View, bottomPadding: Int) {
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, view.resources.getDimensionPixelSize(bottomPadding))
    }

    // Keeps the title to the left of the icon container.
    private fun alignContentToIcons(holder: CardViewHolder) {
        // The rule needs the icon container to have a view id, because RelativeLayout anchors
        // LEFT_OF by id.
        val subtitleLayoutParams = holder.titleView.layoutParams as RelativeLayout.LayoutParams
        subtitleLayoutParams.addRule(RelativeLayout.LEFT_OF, holder.iconContainer.id)
        // Assigning the params back makes the view request a new layout, so the added rule takes
        // effect.
        holder.titleView.layoutParams = subtitleLayoutParams
    }

    /**
     * bindItem fills the label in a fixed order: cover, details, marquee, then label. The
     * alignment is queued with post, so it runs on a later pass of the UI loop, after the current
     * bind returns.
     */
    private fun bindCardAndLayout(holder: THolder, item: TItem) {
        bindItem(holder.labelHolder, item)
        holder.view.post { alignContentToIcons(holder) }
    }

    protected override fun bindImages(tile: THolder, item: TItem) {
        // The theme is read on each bind, so every bind picks the light or dark placeholder
        // drawables anew.
        val lightTheme = Components.get(ThemePrefs::class.java).isLightTheme
        val brokenPlaceholder = if (lightTheme) R.drawable.card_fallback_light else R.drawable.card_fallback_dark
        val coverView = tile.imageView
        val badgeView = tile.secondaryImageView
        val brokenRequest: RequestBuilder<Drawable>
        var coverShape = getDefaultStyle()
        // Clearing cancels any load still pending on a recycled view, so an earlier item's image
        // cannot land on this card.
        Glide.with(appContext).clear(coverView)
        // Items must be ContentItem, even though TItem only requires BaseContentItem, or this cast
        // throws.
        val contentItem = item as ContentItem
        // For items that are not movies the badge is cleared and hidden, and the cover overlay is removed.
        // coverShape stays defaultStyle.
        if (!contentItem.isMovie && badgeView != null) {
            Glide.with(appContext).clear(badgeView)
            badgeView.visibility = View.GONE
            coverView.foreground = null
        }
        val coverSize = getImageWidth(item)
        val coverHeight = getImageHeight(item)
        // An item blocked by parental control never loads its own image: the request loads only
        // the parental placeholder. Any other item loads the item itself, with the theme's card
        // placeholder shown as a center-cropped thumbnail at cover size.
        if (parentalControl.isAdultBlocked(item)) {
            val adultPlaceHolder = if (lightTheme) R.drawable.parental_placeholder_light else R.drawable.parental_placeholder_dark
            brokenRequest = Glide.with(appContext).load(adultPlaceHolder)
        } else {
            val defaultPoster = if (lightTheme) R.drawable.card_placeholder_light else R.drawable.card_placeholder_dark
            brokenRequest = Glide.with(appContext)
                    .load(item)
                    .thumbnail(Glide.with(appContext)
                            .load(defaultPoster)
                            .override(coverSize, coverHeight)
                            .centerCrop())
        }
        // Only movies get the CARD_MOVIE shape, the overlay color and a visible badge.
        // The badge loads with the overlay size instead of the cover size.
        if (contentItem.isMovie) {
            // For a movie the cover gets the CARD_MOVIE shape and an overlay color as its
            // foreground. For example, a movie card shows the overlay, the movie shape and a
            // visible badge, while a non-movie keeps the default shape with no foreground and a
            // hidden badge.
            coverShape = CardPictureType.CARD_MOVIE
            coverView.foreground = ColorDrawable(appContext.resources
                    .getColor(R.color.card_overlay, null))
            val overlayWidth = appContext.resources.getDimensionPixelSize(R.dimen.card_overlay_width)
            val overlayHeight = appContext.resources.getDimensionPixelSize(R.dimen.card_overlay_height)
            if (badgeView != null) {
                // The badge request is built from the same builder before the cover options below
                // are applied. It is sized to the overlay dimensions, not the cover, and has no
                // centerCrop. Its error fallback still uses the cover size.
                brokenRequest.placeholder(tile.foreground)
                        .override(overlayWidth, overlayHeight)
                        .error(Glide.with(appContext)
                                .load(brokenPlaceholder)
                                .override(coverSize, coverHeight))
                        .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, coverShape)
                        .into(badgeView)
            }
            if (badgeView != null) {
                badgeView.visibility = View.VISIBLE
            }
        }
        // Every item reaches this cover load, whether or not it is a movie. The holder's
        // fallbackColor is the placeholder, and the theme's fallback drawable is shown if loading
        // fails.
        brokenRequest.placeholder(tile.foreground)
                .override(coverSize, coverHeight)
                .centerCrop()
                .error(Glide.with(appContext)
                        .load(brokenPlaceholder)
                        .override(coverSize, coverHeight))
                .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, coverShape)
                .into(coverView)
    }

    /**
     * Card and image sizes come only from dimension resources and ignore the item, so a null item
     * is accepted here.
     */
    override fun getItemWidth(item: TItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.card_width)
    }

    override fun getItemHeight(item: TItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.card_height)
    }

    protected override fun getImageHeight(item: TItem): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.card_image_height)
    }

    protected override fun getImageWidth(item: TItem): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.card_image_width)
    }

    /**
     * The base binding runs before the label is filled and aligned, so the label steps see the
     * state the base class sets.
     */
    override fun bindModuleItem(config: ModuleConfig?, holder: THolder, item: TItem) {
        super.bindModuleItem(config, holder, item)
        bindCardAndLayout(holder, item)
    }

    override fun bindViewHolder(tile: THolder, item: TItem) {
        super.bindViewHolder(tile, item)
        bindCardAndLayout(tile, item)
    }

    override fun createViewHolder(parent: ViewGroup): CardViewHolder {
        // attachToRoot is false, so the parent supplies layout params and the list adds the view
        // itself later.
        val binding = ResizableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    /**
     * The dimension id passed to unfocusCard sets the label's unfocused height, and the cover
     * margin returns to its unfocused value.
     */
    override fun onUnbind(tile: THolder, tItem: TItem) {
        super.onUnbind(tile, tItem)
        unfocusCard(tile, R.dimen.card_label_unfocused)
        if (shouldUseMargins()) {
            applyBottomMargin(tile.imageView, R.dimen.card_cover_bottom_margin)
        }
        if (shouldClearIcons()) {
            unselectTitle(tile.labelHolder)
        }
    }

    override fun onItemSelected(holder: THolder, item: TItem) {
        super.onItemSelected(holder, item)
        // This mirrors onUnbind, with the focused label height and the focused cover margin.
        focusCard(holder, R.dimen.card_label_focused)
        if (shouldUseMargins()) {
            applyBottomMargin(holder.imageView, R.dimen.card_cover_bottom_margin_focused)
        }
        if (shouldClearIcons()) {
            resetLabel(holder.labelHolder)
        }
    }

    protected override fun onItemClicked(holder: THolder, item: TItem) {
        super.onItemClicked(holder, item)
        // The label is bound again after a click so that it reflects any state the base click
        // handling changed.
        bindItem(holder.labelHolder, item)
    }

    /**
     * Two bindings are made on the same root: ResizableCardBinding supplies the icon container,
     * and ContentTileBinding2 supplies the other views. Because of this, the card layout must
     * contain the views of both.
     */
    open class CardViewHolder(private val binding: ResizableCardBinding) : BaseCardPresenter2.CardViewHolder(binding.root) {
        /**
         * One drawable per holder, exposed as foreground and used as the Glide placeholder. Its
         * color is set once in init.
         */
        private val fallbackColor = ColorDrawable()
        private val themePrefs: ThemePrefs = Components.get(ThemePrefs::class.java)
        protected val baseBinding: ContentTileBinding2 = ContentTileBinding2.bind(binding.root)
        /**
         * The theme is captured once at construction, so an existing holder keeps its colors after
         * a theme change.
         */
        private var isLightTheme: Boolean = themePrefs.isLightTheme
        /**
         * The getters read the bindings on each access. labelTextView is always null, so delegate
         * code that uses it receives null.
         */
        val labelHolder: LabelPresenterDelegate.LabelViewHolder = object : LabelPresenterDelegate.LabelViewHolder() {
            override val labelView: View
                get() = baseBinding.label
            override val labelTextView: TextView?
                get() = null
            override val detailsView: TextView
                get() = baseBinding.subtitleText
            override val titleView: TextView
                get() = baseBinding.titleText
            override val iconContainer: OrderedIconsContainer
                get() = binding.iconsContainer
        }

        override val imageView: ImageView
            get() = baseBinding.posterImage

        override val secondaryImageView: ImageView?
            get() = baseBinding.badgeImage

        override val foreground: ColorDrawable
            get() = fallbackColor

        override val titleView: TextView
            get() = baseBinding.titleText

        override fun applyTextColor() {
            applyThemeColors()
        }

        override val markersView: ContentMarkersView
            get() = baseBinding.markersView

        override val progressView: ProgressIndicatorView?
            get() = baseBinding.progressView

        open val iconContainer: OrderedIconsContainer
            get() = binding.iconsContainer

        open val labelView: View
            get() = baseBinding.label

        var loadSingle: Observer<TaskState>? = null

        var loadDisposable: Disposable? = null

        @RequiresApi(28)
        private fun applyThemeColors() {
            // The light and dark branches swap the two primary text colors between the label
            // background and the title. Each value is applied only when the config provides it;
            // otherwise the layout's own color remains.
            if (isLightTheme) {
                val labelBackground = layoutConfig.primaryTextColorDark
                if (labelBackground != null) {
                    val cv = labelBackground
                    labelView.setBackgroundColor(cv)
                }
                val titleColor = layoutConfig.primaryTextColorLight
                if (titleColor != null) {
                    val cv = titleColor
                    titleView.setTextColor(cv)
                }
                val details = layoutConfig.stepSize
                if (details != null) {
                    val cv = details
                    labelHolder.detailsView?.setTextColor(cv)
                }
            } else {
                val labelBackground = layoutConfig.primaryTextColorLight
                if (labelBackground != null) {
                    val cv = labelBackground
                    labelView.setBackgroundColor(cv)
                }
                val titleColor = layoutConfig.primaryTextColorDark
                if (titleColor != null) {
                    val cv = titleColor
                    titleView.setTextColor(cv)
                }
                val details = layoutConfig.marginStart
                if (details != null) {
                    val cv = details
                    labelHolder.detailsView?.setTextColor(cv)
                }
            }
        }

        /**
         * This runs after the properties declared above it, so baseBinding, isLightTheme and
         * labelHolder already exist. providerLogo and logoGradient are declared below and are not
         * yet set, and nothing here uses them.
         */
        init {
            // The placeholder color follows the same pairing as the label background: dark text
            // color in the light theme, light text color in the dark theme. If the config value is
            // null, the ColorDrawable keeps its default color.
            if (isLightTheme) {
                val iconColor = layoutConfig.primaryTextColorDark
                if (iconColor != null) {
                    val color = iconColor
                    foreground.color = color
                }
            } else {
                val iconColor = layoutConfig.primaryTextColorLight
                if (iconColor != null) {
                    val color = iconColor
                    foreground.color = color
                }
            }
            // This call runs inside the base constructor chain of any subclass. A subclass
            // override of applyTextColor would therefore run before the subclass's own properties
            // are initialized.
            applyTextColor()
        }

        val providerLogo: ImageView = baseBinding.logoImage

        val logoGradient: ImageView = baseBinding.logoGradient
    }

    override fun getDefaultSpacing(): Int = DEFAULT_SPACING

    companion object {
        private const val DEFAULT_SPACING = 50
    }
}
