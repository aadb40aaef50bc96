/*
 * Presents VodProductLandscape items as landscape cards of fixed size in a Leanback row. Binding
 * runs through bindModuleItem, which runs the base binding, loads the artwork with Glide and sets
 * a bold title. Label, focus, marquee, cover and icon calls are all forwarded to one
 * VodLabelPresenterDelegate. The theme flag is read once at construction. It then picks the
 * placeholder color, thumbnail and error drawable for every later bind, so each instance keeps the
 * theme it was created with.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ResizableCardBinding4
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import parental.ParentalControl
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.home.model.VodProductLandscape
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.BaseModularCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import java.util.Objects
import java.util.function.BiConsumer

/**
 * Leanback presenter used to adapt and present VodProductLandscape to ui
 */
class VodProductLandscapePresenter(context: Context):BaseModularCardPresenter<VodProductLandscapePresenter.VodProductViewHolder, VodProductLandscape>(context), LabelPresenterDelegate<VodProductLandscape> {

    /**
     * One delegate instance serves all cards of this presenter, and each forwarded call passes the
     * holder explicitly.
     */
    private val cardPresenter = VodLabelPresenterDelegate<VodProductLandscape>()

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Assigned only in init from ThemePrefs.isLightTheme; when true, bindImage uses the light
     * background color and the Alt drawables.
     */
    private var isAlternateTheme: Boolean
    init {
        isAlternateTheme = themePrefs.isLightTheme
    }

    override fun unselectTitle(holder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.unselectTitle(holder)
    }

    override fun focusCard(viewHolder: CardPresenter.CardViewHolder, index: Int) {
        cardPresenter.focusCard(viewHolder, index)
    }

    override fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, index: Int) {
        cardPresenter.unfocusCard(viewHolder, index)
    }

    override fun createTitleUpdater(
        holder: LabelPresenterDelegate.LabelViewHolder,
        item: VodProductLandscape
    ): BiConsumer<ParentalControl, Translator> {

        return cardPresenter.createTitleUpdater(holder, item)
    }

    override fun clearIcons(viewHolder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.clearIcons(viewHolder)
    }

    /**
     * The item is ignored and may be null, so every card gets the cardHeight dimension in pixels;
     * bindImage also uses this value as the Glide override height.
     */
    override fun getItemHeight(item: VodProductLandscape?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.cardHeight)
    }

    override fun getItemWidth(item: VodProductLandscape?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.cardWidth)
    }

    /**
     * The id depends on id, title and imageUrl, so a changed title or image counts as a different
     * item. The Int from Objects.hash is widened to Long, so ids only span Int values.
     */
    override fun getStableId(item: VodProductLandscape): Long {
        return Objects.hash(
            item.id,
            item.title,
            item.imageUrl
        ).toLong()
    }

    override fun bindModuleItem(
        config: ModuleConfig?,
        holder: VodProductViewHolder,
        item: VodProductLandscape
    ) {
        // The base binding runs first, and then the image and title are set on the same holder.
        super.bindModuleItem(config, holder, item)

        bindImage(holder, item)
        bindTitle(holder, item)
    }

    private fun bindImage(holder: VodProductViewHolder, item: VodProductLandscape) {
        val width = getItemWidth(item)
        val height = getItemHeight(item)

        // The placeholder starts as a blank ColorDrawable. If the layout config has no color for
        // the current theme, it keeps ColorDrawable's default color.
        val placeholder = ColorDrawable()
        if (isAlternateTheme) {
            layoutConfig.backgroundColorLight?.let { placeholder.color = it.toInt() }
        } else {
            layoutConfig.backgroundColorDark?.let { placeholder.color = it.toInt() }
        }

        val thumbnail = if (isAlternateTheme) {
            R.drawable.thumbnailAlt
        } else {
            R.drawable.thumbnail
        }

        val error = if (isAlternateTheme) {
            R.drawable.errorAlt
        } else {
            R.drawable.error
        }

        // Clearing the recycled ImageView cancels any load still pending from the item it showed
        // before, so an old image cannot land on this card.
        Glide.with(appContext)
            .clear(holder.vodFolderImage)

        // The model passed to Glide is the item itself, not a URL. Until the main image arrives,
        // the local thumbnail drawable is shown, cropped to the card size. On failure, the error
        // drawable is shown at the card size but without centerCrop.
        Glide.with(appContext)
            .load(item)
            .thumbnail(
                Glide.with(appContext)
                    .load(thumbnail)
                    .override(width, height)
                    .centerCrop()
            )
            .placeholder(placeholder)
            .override(width, height)
            .centerCrop()
            .error(
                Glide.with(appContext)
                    .load(error)
                    .override(width, height)
            )
            .into(holder.vodFolderImage)
    }

    override fun logModuleItem(
        config: ModuleConfig?,
        holder: VodProductViewHolder,
        item: VodProductLandscape
    ) {
        // Only defers to the base class; no product-specific logging or navigation happens here.
        super.logModuleItem(config, holder, item)
    }

    private fun bindTitle(holder: VodProductViewHolder, item: VodProductLandscape) {
        holder.vodFolderTitle.text = item.title
        // Passing the view's current typeface keeps its font family and only adds the bold style.
        holder.vodFolderTitle.setTypeface(holder.vodFolderTitle.typeface, Typeface.BOLD)
    }

    override fun createViewHolderFor(
        parent: ViewGroup,
        recycledViewPool: RecyclerView.RecycledViewPool
    ): Presenter.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself when the
        // holder is used.
        val binding = ResizableCardBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return VodProductViewHolder(binding)
    }

    override fun bindLabel(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        cardPresenter.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        cardPresenter.bindDetails(holder, item)
    }

    override fun startMarquee(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        cardPresenter.startMarquee(holder, item)
    }

    override fun bindCover(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        cardPresenter.bindCover(holder, item)
    }

    override fun bindItem(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        cardPresenter.bindItem(viewHolder, item)
    }

    override fun resetLabel(holder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.resetLabel(holder)
    }

    /**
     * Exposes the image and title views of the inflated binding, which bindImage and bindTitle
     * write into.
     */
    class VodProductViewHolder(val binding: ResizableCardBinding4): BaseCardPresenter.CardViewHolder(binding.root) {
        val vodFolderImage: ImageView = binding.imageView
        val vodFolderTitle: FontTextView = binding.textView
    }
}
