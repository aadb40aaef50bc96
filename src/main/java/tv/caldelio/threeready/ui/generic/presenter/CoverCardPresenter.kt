/*
 * Binds cover-style cards for a modular content row: each bind clears earlier image loads, loads
 * the cover through Glide and then lets the subclass fill in the text. Subclasses supply the image
 * size, the alignment offset, the content binding and the holder's views. bindImages uses that
 * size to choose horizontal or vertical drawables, and for wide content items that are not new it
 * also loads into a secondary image view. The theme is read once, when the presenter is built, and
 * picks light or dark drawables. Selecting and unbinding a card post title size and line height
 * changes to the card's view.
 */
package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.picture.CardPictureType
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.databinding.Bindable
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import java.util.Objects

/**
 * Modular content card presenter generic to module items.
 * Renders a cover
 *
 */
public abstract class CoverCardPresenter<THolder : CoverCardPresenter.ViewHolder, TItem : BaseContentItem>(
    context: Context
) : BaseModularCardPresenter<THolder, TItem>(context) {

    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read only at construction and never reassigned here, so a theme switch needs a new presenter
     * before the light or dark drawables change.
     */
    private var useAltLayout: Boolean = themePrefs.isLightTheme

    private val fallbackChecker = FallbackImageChecker

    /**
     * getDimension keeps the fractional pixel value, which applyTextStyle passes to setTextSize in
     * pixels.
     */
    private val textSize =
        context.resources.getDimension(R.dimen.cover_card_text_size)


    private val lineHeight =
        context.resources.getDimension(R.dimen.cover_card_line_height)

    /**
     * These two sizes are rounded to whole pixels, because applyTextStyle takes the line height as
     * an Int.
     */
    private val compactTextSize = context.resources.getDimensionPixelSize(R.dimen.cover_card_compact_text_size)
    private val compactLineHeight = context.resources.getDimensionPixelSize(R.dimen.cover_card_compact_line_height)

    override fun getLogTitle(holder: THolder, item: TItem): String = item.id.toString()

    override fun getLogContent(holder: THolder, item: TItem): String = item.title.toString()

    protected abstract fun getImageWidth(content: TItem): Int
    protected abstract fun getImageHeight(content: TItem): Int

    /**
     * @return The item alignment offset of the card, in pixels.
     */
    protected abstract fun getItemAlignmentOffset(): Int

    protected abstract fun bindContent(holder: THolder, content: TItem)

    /**
     * Runs on every bind and click; it clears both views first, so a recycled holder never shows a
     * previous item's image or movie tint.
     */
    protected open fun bindImages(holder: THolder, item: TItem) {
        // Figure out main and secondary image.
        val imageView = holder.imageView
        val secondaryImageView = holder.secondaryImageView

        // Cancel previous request.
        Glide.with(appContext).clear(imageView)
        if (secondaryImageView != null) {
            Glide.with(appContext).clear(secondaryImageView)

            // The secondary view is hidden and the tint removed, and both come back only when the
            // movie-card branch below matches again.
            secondaryImageView.visibility = View.GONE
            imageView.foreground = null
        }

        val imageWidth = getImageWidth(item)
        val imageHeight = getImageHeight(item)
        // Width must be strictly greater than height: 320x180 counts as horizontal, but a square
        // 200x200 uses the vertical drawables.
        val isHorizontal = imageWidth > imageHeight

        val request: RequestBuilder<Drawable>
        // A fallback item loads a bundled drawable and never the item itself: the horizontal case
        // gets the card_fallback light or dark drawable, every other case gets the
        // card_fallback_vertical variant.
        if (fallbackChecker.isFallbackImage(item)) {
            val placeholderId = if (useAltLayout) R.drawable.card_fallback_light else R.drawable.card_fallback_dark
            val errorId = if (useAltLayout) R.drawable.card_fallback_vertical_light else R.drawable.card_fallback_vertical_dark

            // If fallback image use default placeholder or error drawable.
            request = Glide.with(appContext)
                .load(if(isHorizontal) placeholderId else errorId)
        } else {
            // Try to load the thumbnail as placeholder first.
            val placeholderId = if (useAltLayout) R.drawable.card_placeholder_light else R.drawable.card_placeholder_dark
            // This themed placeholder is sized and cropped to the target, and it serves as the
            // thumbnail while the item's own image loads.
            val replacePlaceholder = Glide.with(appContext)
                .load(placeholderId)
                .override(imageWidth, imageHeight)
                .centerCrop()

            request = Glide.with(appContext)
                .load(item)
                .thumbnail(replacePlaceholder)
        }

        //If there is no image available then use a fallback drawable.
        val errorImage = if(isHorizontal) R.drawable.card_error_horizontal else R.drawable.card_error_vertical
        // Starts from the subclass's default style and changes to CARD_MOVIE only when the branch
        // below is taken. The chosen style is passed to Glide as the shape selector option.
        var cardPictureType = getDefaultStyle()

        // All four checks must hold: the holder has a secondary view, the item is a ContentItem,
        // it is not new, and its image is horizontal.
        if (secondaryImageView != null
            && item is ContentItem
            && !item.isNew
            && isHorizontal
        ) {
            cardPictureType = CardPictureType.CARD_MOVIE
            // Tints the main image with the movie foreground colour while the secondary view shows
            // the cover on top.
            imageView.foreground = ColorDrawable(appContext.resources.getColor(R.color.card_movie_foreground, null))
            request.placeholder(holder.foreground)
                .override(imageWidth, imageHeight)
                .error(Glide.with(appContext).load(errorImage)
                    .override(imageWidth, imageHeight))
                .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, cardPictureType)
                .into(secondaryImageView)

            secondaryImageView.visibility = View.VISIBLE
        }

        // This load into the main view always runs, whether or not the secondary branch ran. On
        // error it shows the horizontal or vertical error drawable at the same size.
        request.placeholder(holder.foreground)
            .override(imageWidth, imageHeight)
            .centerCrop()
            .error(Glide.with(appContext).load(errorImage)
                .override(imageWidth, imageHeight)
                .centerCrop())
            .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, cardPictureType)
            .into(imageView)
    }

    protected open fun getDefaultStyle(): CardPictureType {
        return CardPictureType.DEFAULT
    }

    protected fun getNavigator(): BaseNavigationFragment {
        return Components.get(BaseNavigationFragment::class.java)
    }

    override fun getStableId(contentItem: TItem): Long {
        // Objects.hash of one value gives 31 plus the id's hash code, widened to Long. Ids whose
        // hashes collide therefore share a stable id.
        return Objects.hash(contentItem.id).toLong()
    }

    /**
     * With a null config, the card height is still set and continueWatching becomes false.
     */
    override fun bindModuleItem(
        config: ModuleConfig?,
        holder: THolder,
        item: TItem
    ) {
        // The base class binds first, then images, then content.
        super.bindModuleItem(config, holder, item)

        bindImages(holder, item)
        bindContent(holder, item)

        // A null config gives a null variety, which is not COLLECTION, so it still takes this
        // branch.
        if (config?.variety != ModuleVariety.COLLECTION) {
            setCardHeight(holder, getItemAlignmentOffset())
        }

        // Check if the module is for continue watching.
        holder.continueWatching =
            config?.dataSource?.request?.requestKey == "continue_watching"
    }

    override fun bindViewHolder(holder: THolder, item: TItem) {
        super.bindViewHolder(holder, item)

        bindImages(holder, item)
        bindContent(holder, item)
    }

    override fun onUnbind(holder: THolder, tItem: TItem) {
        super.onUnbind(holder, tItem)
        // Title restyling is posted, so it runs after the current callback returns. The title size
        // is textSize both here and on selection.
        scheduleTextStyle(holder, textSize, compactTextSize)
    }

    override fun onItemSelected(holder: THolder, tItem: TItem) {
        super.onItemSelected(holder, tItem)
        scheduleTextStyle(holder, textSize, compactLineHeight)
    }

    override fun onItemClicked(holder: THolder, item: TItem) {
        super.onItemClicked(holder, item)

        // Reloads the images on click with the same rules as a full bind.
        bindImages(holder, item)
    }

    override fun unbindModuleItem(
        config: ModuleConfig?,
        holder: THolder
    ) {
        super.unbindModuleItem(config, holder)

        // Stops pending or running loads so that a recycled holder gets no late image.
        Glide.with(appContext).clear(holder.imageView)
        holder.secondaryImageView?.let { Glide.with(appContext).clear(it) }
    }

    /**
     * Schedule the text style
     *
     * @param holder The view holder on which the text style is bound.
     * @param size The size of the layout text size
     * @param linHeight The line height of the text.
     */
    private fun scheduleTextStyle(holder: THolder, size: Float, linHeight: Int) {
        // Each call posts its own runnable and none is cancelled, so when calls come in quick
        // succession the last one posted sets the style.
        holder.view.post {
            applyTextStyle(holder, size, linHeight)
        }
    }

    /**
     * Apply the changes in text style.
     *
     * @param holder The view holder on which the changes applied
     * @param size The size of the text.
     * @param linHeight The line height.
     */
    private fun applyTextStyle(holder: ViewHolder, size: Float, linHeight: Int) {
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

        // TextView.setLineHeight exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.titleView.lineHeight = linHeight
        } else {
            // Below API 28 the font's recommended line spacing is read, and the difference becomes
            // extra spacing. For example, a target of 40 px over a font spacing of 34 px adds 6
            // px. Nothing changes when the two are equal.
            val fm = holder.titleView.paint.getFontMetricsInt(null)
            if (linHeight != fm) {
                holder.titleView.setLineSpacing((linHeight - fm).toFloat(), 1f)
            }
        }
    }

    public abstract class ViewHolder(
        view: View
    ) : BaseCardPresenter.CardViewHolder(view) {
        public abstract val imageView: ImageView

        /**
         * Nullable: holders without it skip the movie-card branch in bindImages.
         */
        public abstract val secondaryImageView: ImageView?

        public abstract val foreground: ColorDrawable

        public abstract val titleView: TextView

        /**
         * Exposed as a plain field and marked for data binding. bindModuleItem sets it on every
         * module bind.
         */
        @JvmField
        @field:Bindable
        public var continueWatching: Boolean = false

        /**
         * Looked up from Components on every access and not cached in the holder.
         */
        protected val layoutConfig: LayoutConfig
            get() = Components.get(LayoutConfig::class.java)

        protected open fun applyTextColor() {
            // The colour is applied only when the config defines primaryTextColorLight; otherwise
            // the title keeps its current colour.
            layoutConfig.primaryTextColorLight?.toInt()?.also { titleView.setTextColor(it) }
        }
    }
}
