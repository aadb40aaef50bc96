/*
 * Renders module items as image-plus-label cards, with an optional logo, for a Leanback row.
 * bindModuleItem runs the base binding first, then picks the logo, sets the title color for the
 * theme and applies a top margin. bindContent lays a background color at 0.94 alpha over the image
 * as a foreground. The light or dark variant of every color is chosen from a theme flag read when
 * the presenter is created. applySize takes fixed dimensions from getItemWidth and getItemHeight,
 * which the small and large subclasses override.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import app.binding2.ImageTextBinding2
import app.resources6.R
import app.theme.ThemePrefs
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Presenter for rendering an editorial A2 card.
 */
open class EditorialA2CardPresenter(context: Context) :
    AppCardPresenter<EditorialA2CardPresenter.ViewHolder, ModuleItem>(context) {

    private val themeConfig = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction and never reassigned here, so this presenter keeps using the same
     * theme variant for its lifetime.
     */
    private var isLightTheme = themeConfig.isLightTheme

    private fun applyTopMargin(holder: ViewHolder) {
        // The cast throws unless the container's parent supplies margin layout params, and the
        // margin is written into the existing params object in place.
        val layoutParams = holder.binding.container.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            appContext.resources.getDimensionPixelOffset(R.dimen.editorialTopMargin)
    }

    /**
     * Logo priority: when the item action has a pageId, it is treated as a package name and that
     * installed app's icon is shown. Otherwise the item style's icon is loaded, falling back to
     * the module style's icon. Otherwise the logo is hidden.
     */
    private fun bindIcon(
        moduleConfig: ModuleConfig?,
        holder: ViewHolder,
        moduleItem: ModuleItem
    ) {
        // Yields an empty string when there is no item style, or null when the style has no icon;
        // TextUtils.isEmpty treats both as empty.
        var icon = if (moduleItem.getItemStyle() != null) moduleItem.getItemStyle()?.icon else ""
        // The module-level icon is used only when the module's item style is marked centered.
        if (TextUtils.isEmpty(icon) && moduleConfig?.getStyle() != null && moduleConfig.getStyle()?.itemStyle != null
            && moduleConfig.getStyle()?.itemStyle?.isCentered == true) {
            icon = moduleConfig.getStyle()?.itemStyle?.icon
        }

        val pageId = moduleItem.getItemAction()?.pageId
        // Made visible first, so that a logo hidden by an earlier bind of a reused holder can show
        // again.
        holder.binding.logo.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(pageId)) {
            try {
                // getApplicationIcon throws when the package is not installed, which the catch
                // below handles.
                val icon = moduleItem.getItemAction()?.pageId?.let {
                    holder.view.context
                        .packageManager
                        .getApplicationIcon(it)
                }

                holder.binding.logo.setImageDrawable(icon)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to retrieve application icon based on package name. ", e)

                // An app icon that cannot be resolved hides the logo instead of showing a stale or
                // empty image.
                holder.binding.logo.visibility = View.GONE
            }
        } else if (TextUtils.isEmpty(icon)) {
            holder.binding.logo.visibility = View.GONE
        } else {
            ThemeDrawables.loadImageInto(translator, icon, holder.binding.logo)
        }
    }

    /**
     * Combines the item's title and its action's module id, so items that match on both get the
     * same id. Objects.hash accepts nulls, so two items with no title and no module both get 961.
     */
    override fun getItemId(item: ModuleItem?): Long {
        return java.lang.Long.valueOf(
            Objects.hash(
                item?.title,
                item?.getItemAction()?.getModule()?.id
            ).toLong()
        )
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The view is inflated without attaching it to the parent; the row's list attaches it
        // itself.
        return ViewHolder(
            ImageTextBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * If the theme's background color is null, the foreground is set to null, which clears any
     * tint from an earlier bind.
     */
    override fun bindContent(item: ModuleItem, holder: CardViewHolder) {
        val layoutConfig: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)

        if (isLightTheme) {
            holder.getImageView().foreground =
                layoutConfig.backgroundColorLight?.let {
                    ColorDrawable(ColorUtils.adjustAlpha(it, 0.94f))
                }
        } else {
            holder.getImageView().foreground =
                layoutConfig.backgroundColorDark?.let {
                    ColorDrawable(ColorUtils.adjustAlpha(it, 0.94f))
                }
        }
    }

    override fun bindModuleItem(
        moduleConfig: ModuleConfig?,
        holder: ViewHolder,
        moduleItem: ModuleItem
    ) {
        // The base binding runs first, so the icon, text color and margin set below take
        // precedence over it.
        super.bindModuleItem(moduleConfig, holder, moduleItem)

        bindIcon(moduleConfig, holder, moduleItem)

        val layoutConfig: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)

        if (isLightTheme) {
            // When the theme's text color is null, the title keeps whatever color it already had.
            layoutConfig.primaryTextColorLight?.let {
                holder.getTitleView().setTextColor(it)
            }
        } else {
            layoutConfig.primaryTextColorDark?.let {
                holder.getTitleView().setTextColor(it)
            }
        }
        applyTopMargin(holder)
    }

    /**
     * Size comes only from moduleItem through the overridable getters; module is not read here.
     */
    override fun applySize(module: ModuleConfig, holder: ViewHolder, moduleItem: ModuleItem) {
        val layoutParams = holder.view.layoutParams

        // A zero from getItemWidth or getItemHeight leaves that dimension as laid out; a
        // nonzero value sets the width or height in pixels.
        getItemWidth(moduleItem).takeIf { it != 0 }?.let { layoutParams.width = it }
        getItemHeight(moduleItem).takeIf { it != 0 }?.let { layoutParams.height = it }
    }

    /**
     * Nothing to reset in this class; the subclasses call super and then install their own state
     * list animator.
     */
    override fun clearContent(holder: ViewHolder) {
    }

    /**
     * Exposes the binding's icon as the image view and its label as the title view, so base-class
     * code and bindContent operate on those views.
     */
    class ViewHolder(
        val binding: ImageTextBinding2
    ) : CardViewHolder(binding.root) {

        override fun getImageView(): ImageView {
            return binding.icon
        }

        override fun getTitleView(): FontTextView {
            return binding.label
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(EditorialA2CardPresenter::class.java)
    }
}
