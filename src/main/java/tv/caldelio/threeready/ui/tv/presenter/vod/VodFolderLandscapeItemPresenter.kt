/*
 * Binds a resizable landscape card for a VOD folder: a Glide-loaded image and a bold title, both
 * masked when the folder is adult-blocked. bindModuleItem runs the base binding first, then the
 * image, then the title, all on a VodFolderViewHolder built from ResizableCardBinding4. Layout
 * config, navigator and theme prefs come from the Components registry when the presenter is
 * constructed. Selecting a card opens the folder's VOD category, going through the PIN screen
 * first when the folder is blocked.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import app.binding2.ResizableCardBinding4
import app.resources6.R
import com.bumptech.glide.Glide
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import app.theme.ThemePrefs
import tv.caldelio.threeready.ui.generic.dialog.PinDialog.PinCallback
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.BaseModularCardPresenter
import tv.caldelio.threeready.ui.generic.view.FontTextView

class VodFolderLandscapeItemPresenter(
        context: Context,
) : BaseModularCardPresenter<VodFolderLandscapeItemPresenter.VodFolderViewHolder, VodFolderLandscape>(context) {

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val navigator = Components.get(BaseNavigationFragment::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so a later theme change is not picked up by an existing
     * presenter.
     */
    private var darkMode = !themePrefs.isLightTheme

    //region Bind
    /**
     * Bind folder image.
     */
    private fun bindImage(holder: VodFolderViewHolder, item: VodFolderLandscape) {
        val height = getItemHeight(item)
        val width = getItemWidth(item)
        // A blocked folder shows only this theme placeholder, and none of the sized request below
        // is built for it.
        val defaultPlaceHolder = if (darkMode) R.drawable.dark_placeholder else R.drawable.light_placeholder

        /*
         * If parental control is blocked
         */
        if (parentalControl.isAdultBlocked(item)) {
            Glide.with(appContext)
                .load(defaultPlaceHolder)
                .into(holder.image)
            return
        }
        // If the layout config has no colour for the branch taken, the drawable keeps its default
        // colour.
        val placeholder = ColorDrawable()
        if (darkMode) {
            layoutConfig.backgroundColorLight?.let { placeholder.setColor(it) }
        } else {
            layoutConfig.backgroundColorDark?.let { placeholder.setColor(it) }
        }

        // The error and thumbnail drawables follow the theme and are sized to the same width and
        // height as the main image.
        val fallbackDrawable = if (darkMode) R.drawable.dark_fallback else R.drawable.light_fallback
        val thumbnailDrawable = if (darkMode) R.drawable.dark_thumbnail else R.drawable.light_thumbnail

        // Clear the previous image load.
        Glide.with(appContext).clear(holder.image)

        // Loads the item itself as the model. While it loads, the thumbnail drawable stands in
        // with the colour placeholder. On failure, the fallback drawable is centre-cropped to the
        // card's size.
        Glide.with(appContext).load(item)
            .error(Glide.with(appContext).load(fallbackDrawable).override(width, height).centerCrop())
            .placeholder(placeholder)
            .override(width, height)
            .centerCrop()
            .thumbnail(Glide.with(appContext).load(thumbnailDrawable).override(width, height))
            .into(holder.image)
    }

    /**
     * Bind the title of the content item.
     */
    private fun bindTitle(holder: VodFolderViewHolder, item: VodFolderLandscape) {
        // The masked text comes from the translator under a fixed key, so a blocked folder's real
        // title never reaches the view.
        holder.title.text = if (parentalControl.isAdultBlocked(item)) {
            translator["PARENTAL_CONTROL_MASKED_TITLE"]
        } else {
            item.title
        }
        // Applied on every bind and keeps the view's current typeface family, only switching it to
        // bold.
        holder.title.setTypeface(holder.title.typeface, Typeface.BOLD)
    }

    /**
     * @return The recommended card width for the given content item.
     */
    override fun getItemWidth(item: VodFolderLandscape?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.folder_landscape_width)
    }

    /**
     * @return The recommended card height for the given content item.
     */
    override fun getItemHeight(item: VodFolderLandscape?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.folder_landscape_height)
    }

    /**
     * Get the stable ID for the folder item.
     */
    override fun getStableId(item: VodFolderLandscape): Long {
        // Uses isBlocked, while binding and navigation use isAdultBlocked, so the ID can change
        // without the visible masking changing.
        return Objects.hash(
            item.id,
            item.title,
            item.imageUrl,
            parentalControl.isBlocked(item)
        ).toLong()
    }

    // endregion

    public override fun bindModuleItem(config: ModuleConfig?, holder: VodFolderViewHolder, item: VodFolderLandscape) {
        super.bindModuleItem(config, holder, item)
        bindImage(holder, item)
        bindTitle(holder, item)
    }

    override fun logModuleItem(config: ModuleConfig?, holder: VodFolderViewHolder, item: VodFolderLandscape) {
        super.logModuleItem(config, holder, item)
        // Matches the masking in bindImage and bindTitle: an adult-blocked folder opens only
        // through the PIN callback, and the return skips direct navigation.
        if (parentalControl.isAdultBlocked(item)) {
            navigator.showPinChangeScreen(object : PinCallback {
                override fun onPinEntered(enteredPin: String) = navigator.showVodCategory(item.id)
            })
            return
        }
        navigator.showVodCategory(item.id)
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Inflated without attaching to the parent; the row attaches the view itself.
        val viewBinding = ResizableCardBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return VodFolderViewHolder(viewBinding)
    }

    /**
     * Holds the view references for this presenter.
     */
    class VodFolderViewHolder(
        val binding: ResizableCardBinding4
    ) : BaseCardPresenter.CardViewHolder(binding.root) {
        /**
         * Both views are taken from the binding once, so binds do not look them up again.
         */
        val image: ImageView = binding.imageView
        val title: FontTextView = binding.textView
    }
}
