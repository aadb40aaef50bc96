package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.leanback.widget.HorizontalGridView
import app.menu.MenuCallbacks
import page.PageId
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.menu.adapter.MenuAdapter

/**
 * Base class for menu container.
 */
abstract class BaseMenuView @JvmOverloads constructor(
        context: Context?,
        attr: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attr, defStyle) {

    protected val translator: Translator = Components.get(Translator::class.java)
    protected var menuAdapter: MenuAdapter? = null
    protected var menuClickListener: MenuCallbacks? = null

    private var selectedView: View? = null
    private var selectedItem: MenuItem? = null

    protected val menuIconViewList: MutableList<View> = ArrayList()

    fun setMenuItemClickListener(menuCallbacks: MenuCallbacks?) {
        menuClickListener = menuCallbacks
        // The adapter always gets the internal listener, which may select the item and then
        // forwards to menuClickListener. A null callback only stops the forwarding.
        menuAdapter?.setItemClickListener(menuItemClickListener)
    }

    fun selectCurrentItem() {
        val item = menuAdapter?.firstItem
        // A null first item leaves the current selection unchanged but is still reported to the
        // callback.
        setSelectedItem(item)
        menuClickListener?.onMenuItemSelected(item)
    }

    fun selectItemLater(mi: MenuItem) {
        // Select menu item after the UI was rendered.
        post { setSelectedItem(mi) }
    }

    /**
     * Select the given menu item with focus.
     *
     * @param item Menu item to select.
     * @param selected True if item should be selected.
     */
    private fun updateSelection(item: MenuItem?, selected: Boolean) {
        if (item == null) return

        // Get the index of the selected item.
        val position = menuAdapter?.indexOfItem(item) ?: -1
        // Items the adapter does not contain are ignored, so passing a stale previous item does
        // nothing.
        if (position == -1) return
        if (selected) {
            menuAdapter?.setSelectedPosition(position)
            menuItemListView.setSelectedPosition(position)

            // Find the view of the selected item to set focus later.
            val holder = menuItemListView.findViewHolderForAdapterPosition(position)
            // Without a holder, selectedView keeps its earlier value for the later focus request.
            if (holder != null) {
                selectedView = holder.itemView
            }
        }

        // Refresh the view for current selection.
        menuAdapter?.notifyItemChanged(position)
    }

    /**
     * @return MenuItems container.
     */
    abstract val menuItemListView: HorizontalGridView

    override fun requestChildFocus(child: View?, focused: View?) {
        val focusWasNull = findFocus() == null
        super.requestChildFocus(child, focused)

        // Focus is redirected only when it enters this view from outside. Moves within the menu
        // are left as they are.
        if (!focusWasNull) return

        if (focused is MenuItemImageView) {
            menuItemListView.requestFocus()
        } else {
            // Focus the selected menu item.
            (selectedView ?: menuItemListView).requestFocus()
        }
    }

    /**
     * Select a menu item.
     * The corresponding item will be selected with focus.
     *
     * @param item Menu item to select.
     */
    fun setSelectedItem(item: MenuItem?) {
        if (item != null) {
            // The new item is marked before the old one is refreshed. Passing null or the current
            // item changes nothing.
            if (selectedItem != item) {
                updateSelection(item, true)
                updateSelection(selectedItem, false)

                selectedItem = item
            }
        }
    }

    protected var menuItemClickListener: MenuAdapter.OnItemClickListener = object : MenuAdapter.OnItemClickListener {
        override fun onItemClick(item: MenuItem?, view: View?, position: Int) {
            // Only these pages keep a persistent selection. Other items are reported without
            // moving it.
            if (item?.id == PageId.LIBRARY.name
                    || item?.id == PageId.HOME.name
                    || item?.id == PageId.VIDEOSTORE.name) {
                setSelectedItem(item)
            }

            menuClickListener?.onMenuItemSelected(item)
        }
    }
}
