/*
 * Lays out a horizontal stripe of module items under a title, while subclasses supply the row
 * presenter and the stripe height. createViewHolderFor fixes spacing, margins, height, title
 * colour and bold typeface once per holder. On each bind, bindViewHolder sets the title, icon,
 * item adapter, recording storage panel and focus alignment, and onHolderRecycled detaches the
 * adapter again. calculateStripeHeight is available to subclasses for deriving a height from the
 * configured item heights.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.generic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.Bindable
import app.binding2.StripeModuleBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.DrawableLoader
import tv.caldelio.threeready.ui.generic.view.ResizableCardView
import tv.caldelio.threeready.ui.home.presenter.module.TitledModulePresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 *
 * Module presenter which displays the stripe and its title.
 *
 */
abstract class StripeModulePresenter(
    context: Context,
    pageDataLoader: PageDataLoader?
) : TitledModulePresenter<StripeModulePresenter.ViewHolder>(context, pageDataLoader) {
    /**
     * Bottom margin for each stripe, returned by getStripeSpacing unless a subclass overrides it.
     */
    private val stripeSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.stripeSpacing)

    /**
     * Reassigned to the bound module's config at every bind.
     */
    @Bindable
    @JvmField
    protected var moduleConfig: ModuleConfig? = null
    /**
     * Scales dp by the display density and truncates. For example, 120 dp at density 1.5 gives 180
     * px.
     */
    private fun dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.resources.displayMetrics).toInt()

    private val settings : ThemePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the presenter is built, so holders created later keep the title colour chosen
     * at that time.
     */
    private var useAlternateColor: Boolean = settings.isLightTheme
    /**
     * A non-null storage makes the stripe taller and shows the progress view and a focusable
     * manage button that opens the PVR screen. A null storage hides these views and restores
     * getStripeHeight. Both branches set visibility on the storage and manage views, so a reused
     * holder does not keep panels from another module.
     */
    private fun handleRecordingStorage(holder: ViewHolder, storage: RecordingStorage?) {
        val module = holder.binding.stripePresenterView
        if (storage != null) {
            // Change stripe height to show the storage info as well.
            module.setStripeHeight(module.context.resources.getDimensionPixelSize(R.dimen.recordingStorageStripeHeight))
            module.binding.recordingStorageView.visibility = View.VISIBLE
            module.binding.recordingStorageView.setProgress(storage)

            // Looked up on each bind that has storage. The layout config themes the button's
            // background and text colour, and the navigator handles the click.
            val layoutConfig = Components.get(LayoutConfig::class.java)
            val navigator = Components.get(BaseNavigationFragment::class.java)

            module.binding.manageRecordingsLayout.isFocusable = true
            module.binding.manageRecordingsLayout.visibility = View.VISIBLE
            module.binding.manageRecordingsLayout.setOnClickListener { view: View -> onManageRecordingsClick(navigator, view) }
            module.binding.manageRecordingsBtn.visibility = View.VISIBLE
            module.binding.manageRecordingsBtn.text = utils.get("MANAGE_RECORDINGS_KEY")
            module.binding.manageRecordingsBtn.background = ThemeDrawables.getPressedStateDrawable(
                module.binding.manageRecordingsBtn.getContext(),
                layoutConfig
            )
            module.binding.manageRecordingsBtn.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
        } else {
            // Reset height to the item configuration height.
            module.setStripeHeight(getStripeHeight())
            module.binding.recordingStorageView.visibility = View.GONE
            module.binding.manageRecordingsBtn.visibility = View.GONE
            module.binding.manageRecordingsLayout.isFocusable = false
            module.binding.manageRecordingsLayout.visibility = View.GONE
        }
    }

    private fun onManageRecordingsClick(navigator: BaseNavigationFragment, view: View) {
        navigator.showPvrScreen()
    }

    @SuppressLint("SetTextI18n")
    private fun bindTitle(holder: ViewHolder, data: ModuleData) {
        // Uses the title from getModuleTitle for this module data.
        holder.binding.stripePresenterView.binding.titleView.text = getModuleTitle(data)
    }

    /**
     * config.icon is a drawable name loaded through DrawableLoader. If the name is empty, all
     * compound drawables are cleared. If the name loads nothing, the padding is set to 0.
     */
    private fun bindIcon(holder: ViewHolder, config: ModuleConfig) {
        val textView = holder.binding.stripePresenterView.binding.titleView
        if (!TextUtils.isEmpty(config.icon)) {
            val drawable = DrawableLoader.getDrawableByName(appContext, config.icon)
            if (drawable != null) {
                // Bounds are left, top, right, bottom. The left edge is fixed at 0 and the other
                // edges come from dimension resources.
                drawable.setBounds(
                    0, appContext.resources.getDimension(R.dimen.titleIconTop).toInt(),
                    appContext.resources.getDimension(R.dimen.titleIconRight).toInt(),
                    appContext.resources.getDimension(R.dimen.titleIconBottom).toInt()
                )
                textView.compoundDrawablePadding =
                    appContext.resources.getDimension(R.dimen.titleIconPadding).toInt()
                textView.setCompoundDrawables(drawable, null, null, null)
            } else {
                textView.compoundDrawablePadding = 0
            }
        } else {
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun bindAdapter(holder: ViewHolder, data: ModuleData) {
        // Create or update module adapter.
        val currentAdapter = holder.binding.stripePresenterView.binding.recyclerView.adapter
        // The cast expects any adapter here to be a ModuleAdapter, which bindAdapter is the only
        // code shown to set. With an equal config, only the items are swapped and the row
        // presenter is kept.
        if (currentAdapter != null && (currentAdapter as ModuleAdapter).moduleConfig == data.moduleConfig) {
            currentAdapter.objectAdapter.setItems(data.dataSource.items, null)
        } else {
            val contentAdapter = ArrayObjectAdapter()
            // Builds a new adapter with stable ids. Its row presenter comes from the subclass, and
            // it shares the holder's recycled view pool with other stripes.
            contentAdapter.setHasStableIds(true)
            contentAdapter.setItems(data.dataSource.items, null)
            val adapter = ModuleAdapter(data.moduleConfig, contentAdapter, createRowPresenter(data.moduleConfig),
                        holder.binding.stripePresenterView.recyclerViewPool)
            holder.binding.stripePresenterView.binding.recyclerView.adapter = adapter
        }
    }

    override fun createViewHolderFor(parent: ViewGroup, pool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val binding = StripeModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These layout values are set once per holder, not per bind. Storage binding can later
        // replace the height.
        binding.stripePresenterView.binding.recyclerView.setHorizontalSpacing(appContext.resources.getDimensionPixelOffset(R.dimen.stripeItemSpacing))
        binding.stripePresenterView.setStripeHeight(getStripeHeight())
        val spacing = getStripeSpacing()
        val topMargin = appContext.resources.getDimensionPixelOffset(R.dimen.stripeTopMargin)
        val layoutParams = binding.stripePresenterView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
        // The top margin is a fixed resource, while the bottom margin can vary by subclass through
        // getStripeSpacing.
        layoutParams.bottomMargin = spacing
        binding.stripePresenterView.layoutParams = layoutParams
        val viewHolder = ViewHolder(binding)
        // The title colour is primaryTextColorLight in the light theme.
        var textColor = Components.get(LayoutConfig::class.java)
                    .primaryTextColorLight


        // Outside the light theme the colour is taken from primaryTextColorDark instead of primaryTextColorLight.
        if(!useAlternateColor) {
            textColor= Components.get(LayoutConfig::class.java)
                .primaryTextColorDark
        }
        // A null colour leaves the title with the layout's own text colour.
        if (textColor != null) {
            viewHolder.binding.stripePresenterView.binding.titleView.setTextColor(textColor)
        }

        viewHolder.binding.stripePresenterView.binding.titleView.setTypeface(
            viewHolder.binding.stripePresenterView.binding.titleView.typeface,
            Typeface.BOLD
        )

        // Set before the first bind, so bindAdapter can hand this pool to each new ModuleAdapter.
        viewHolder.binding.stripePresenterView.recyclerViewPool = pool
        return viewHolder
    }

    /**
     * @return The row presenter used to display the stripe items.
     */
    protected abstract fun createRowPresenter(moduleConfig: ModuleConfig?): PresenterSelector

    /**
     * Stripe height can be overridden in the items, calculate from them.
     */
    protected fun calculateStripeHeight(moduleConfig: ModuleConfig): Int {
        // Starts from the module style's item height, or 0, and raises it to any larger item style
        // height. All values stay in dp until one conversion at the end. For example, a style of
        // 150 with items of 120 and 180 gives 180 dp, which is 360 px at density 2. Without an
        // items list, only the style height is converted.
        var height = moduleConfig.getStyle()?.itemStyle?.height ?: 0f
        val items = moduleConfig.items ?: return dpToPx(height)

        for (item in items) {
            val style = item.getItemStyle()
            if (style != null) {
                val itemHeight = style.height
                if (itemHeight != null && itemHeight > height) {
                    height = itemHeight
                }
            }
        }

        return dpToPx(height)
    }

    open fun getStripeSpacing(): Int = stripeSpacing

    /**
     * Used both at holder creation and when storage is absent, so it must not depend on per-bind
     * data.
     */
    protected abstract fun getStripeHeight(): Int

    override fun bindViewHolder(holder: ViewHolder, data: ModuleData) {
        super.onPartialBind(holder, data, null)

        moduleConfig = data.moduleConfig

        val recyclerView = holder.binding.stripePresenterView.binding.recyclerView
        // Tells the RecyclerView that its own size does not change with adapter contents, so item
        // updates need not resize it.
        recyclerView.setHasFixedSize(true)

        bindTitle(holder, data)
        bindIcon(holder, data.moduleConfig)
        bindAdapter(holder, data)
        // Runs after the base stripe height is applied at creation and overrides it when storage
        // is present.
        handleRecordingStorage(holder, data.dataSource.recordingStorage)

        // Uses the landscape folder offset when the first item is a VodFolderLandscape. An empty
        // list or any other first item uses the stripe offset. The integer resource is used as a
        // float percent.
        recyclerView.windowAlignmentOffsetPercent =
            appContext.resources.getInteger(if (data.dataSource.items.isNotEmpty() && data.dataSource.items[0] is VodFolderLandscape)
                R.integer.landscapeFolderAlignmentOffset
            else
                R.integer.stripeAlignmentOffset
            ).toFloat()

        // Move the focus to the stripe items when a card was focused last and the manage button is shown.
        if (holder.binding.stripePresenterView.lastFocusedChild is ResizableCardView
            && holder.binding.stripePresenterView.binding.manageRecordingsLayout.visibility == View.VISIBLE) {
            recyclerView.requestFocus()
        }
    }

    override fun onHolderRecycled(holder: ViewHolder) {
        super.onHolderRecycled(holder)

        // With the adapter cleared, the next bind of this holder always builds a new
        // ModuleAdapter, even for the same config.
        holder.binding.stripePresenterView.binding.recyclerView.adapter = null
    }

    /**
     * Every stripe view is reached through binding.stripePresenterView.
     */
    open class ViewHolder(@Bindable @JvmField val binding: StripeModuleBinding) : Presenter.ViewHolder(binding.root) {

    }

    companion object {
        val TAG: String = LogTag.tagFor(StripeModulePresenter::class.java)
    }
}
