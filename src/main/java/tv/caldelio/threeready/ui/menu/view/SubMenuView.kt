package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import app.binding2.ClockGridBinding
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

/**
 * Custom view implementation for the sub menu.
 */
class SubMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMenuView(context, attrs, defStyleAttr) {
    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * Theme flag is read once and only affects the title color in onFinishInflate.
     */
    private var isLightTheme = themeProvider.isLightTheme
    /**
     * The binding's inflated views are attached to this view.
     */
    private  var binding : ClockGridBinding = ClockGridBinding.inflateInto(
        LayoutInflater.from(context),
        this
    )

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        // This is the grid's direct child that holds focus, or null when focus is outside the
        // grid.
        val childFocus: View? = binding.gridView.focusedChild

        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Consume the key on the first grid item or on the first menu icon.
                val focus = findFocus()
                if (childFocus != null) {
                    // Left is consumed only on the first row (layout position 0). Any other row
                    // returns false.
                    binding.gridView.getChildViewHolder(childFocus).layoutPosition == 0
                } else {
                    // With focus outside the grid, only the first menu icon consumes left. An
                    // empty icon list never does.
                    focus != null && menuIconViewList.isNotEmpty() && focus === menuIconViewList[0]
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Consume the key on the last grid item.
                if (childFocus != null && binding.gridView.adapter != null) {
                    val layoutPosition: Int = binding.gridView.getChildViewHolder(childFocus).layoutPosition
                    // Returns from the method at once: true on the last row, false on any other.
                    return layoutPosition == binding.gridView.adapter!!.itemCount - 1
                }
                // Reached only when the grid has no focused row or no adapter.
                super.dispatchKeyEvent(event)
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    override val menuItemListView: HorizontalGridView
        get() = binding.gridView

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The light theme uses primaryTextColorLight and the dark theme uses primaryTextColorDark. A null value leaves
        // the title in its layout color.
        if(isLightTheme){
            val titleColor = Components.get(LayoutConfig::class.java).primaryTextColorLight
            if (titleColor != null) {
                binding.titleView.setTextColor(titleColor)
            }
        }else{
            val titleColor = Components.get(LayoutConfig::class.java).primaryTextColorDark
            if (titleColor != null) {
                binding.titleView.setTextColor(titleColor)
            }
        }

        // Make the menu title bold
        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)

        // Disable child pruning.
        binding.gridView.setPruneChild(false)
    }

    /**
     * Set title for the menu.
     *
     * @param title The menu title.
     */
    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    /**
     * Set the width of the title.
     */
    fun setTitleMaxWidth(width: Int) {
        // setWidth fixes both the minimum and maximum width to this value.
        binding.titleView.width = width
    }
}
