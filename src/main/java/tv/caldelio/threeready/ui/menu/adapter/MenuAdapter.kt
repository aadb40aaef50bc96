package tv.caldelio.threeready.ui.menu.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MenuSelectorBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Adapter for the menu items displayed in a horizontal grid view.
 */
class MenuAdapter(listener: OnItemClickListener?) : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {
    private val textFormatter: Translator = Components.get(Translator::class.java)
    private var menuItems = mutableListOf<MenuItem>()
    private var selectedPosition = RecyclerView.NO_POSITION
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * Theme flag is read once, when the adapter is built; the row colors chosen in the view holder
     * follow this value.
     */
    private var isLightTheme = themeProvider.isLightTheme
    private var itemClickListener: OnItemClickListener? = null
    /**
     * One click listener serves every row and reports to the current item click listener; it
     * finds the row through the position tag.
     */
    private val viewClickListener = View.OnClickListener { v: View -> onItemViewClicked(itemClickListener, v) }

    init {
        itemClickListener = listener
    }

    /**
     * Returns the first menu item (position : 0)
     *
     * @return the first menu item
     */
    val firstItem: MenuItem
        get() = menuItems[0]

    /**
     * Get the selected menu item from the list.
     *
     * @return The selected menu item or null if no item is selected.
     */
    fun getSelectedItem(): MenuItem? {
        // Callers must keep selectedPosition inside the current list. A stale index left after a
        // shorter list is set throws here.
        return if (selectedPosition != RecyclerView.NO_POSITION) menuItems[selectedPosition] else null
    }

    /**
     * Finds the menu item by it's ID.
     *
     * @param id The menu id which is used to find the item.
     * @return The menu item belonging to the id or null if not found.
     */
    fun findItemById(id: String?): MenuItem? {
        if (menuItems.isEmpty()) {
            return null
        }

        for (item in menuItems) {
            // Ids are compared ignoring case, and the first match in list order is returned.
            if (item.id.equals(id, ignoreCase = true)) {
                return item
            }
        }

        return null
    }

    /**
     * Finds the menu item position.
     *
     * @param menuItem The menu item to find.
     * @return Returns the position in the data set of the specified item, -1 if the item is not in the data set.
     */
    fun indexOfItem(menuItem: MenuItem): Int {
        return menuItems.indexOf(menuItem)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menuItems[position]

        // The tag is rewritten on every bind because a recycled view moves to new positions. The
        // shared click listener reads it back.
        holder.itemView.setTag(R.id.menu_item_position, position)
        holder.binding.labelText.text = textFormatter.translate(menuItem.title)

        // Activated state passes down to the child views, so the selector line gets its activated
        // tint only on the selected row.
        holder.itemView.isActivated = position == selectedPosition
        // The focus listener is replaced on each bind so the position it captures matches the row
        // now shown.
        setFocusListener(holder, position)
    }

    private fun setFocusListener(holder: MenuItemViewHolder, position: Int) {
        holder.binding.root.setOnFocusChangeListener { view, hasFocus ->
            applyFocusHeight(
                holder,
                position,
                view,
                hasFocus
            )
        }
    }

    private fun applyFocusHeight(holder: MenuItemViewHolder, position: Int, view: View, hasFocus: Boolean) {
        val layoutParams = holder.binding.selectorLine.layoutParams
        // Only the selected row without focus gets menu_selector_line_height_selected. A focused
        // row or any unselected row uses menu_selector_line_height.
        layoutParams.height = holder.itemView.resources.getDimensionPixelSize(
            if (hasFocus || position != selectedPosition) R.dimen.menu_selector_line_height else R.dimen.menu_selector_line_height_selected)

        holder.binding.selectorLine.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = MenuSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(viewClickListener)
        return MenuItemViewHolder(binding)
    }

    private fun onItemViewClicked(listener: OnItemClickListener?, view: View) {
        // Relies on the position tag set in onBindViewHolder.
        val position = view.getTag(R.id.menu_item_position) as Int
        listener?.onItemClick(menuItems[position], view, position)
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setMenuItems(menuItems: List<MenuItem>) {
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        // Every row rebinds after this. selectedPosition is kept as it was and is not checked
        // against the new size.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Only the stored index changes. Rows already bound keep their activated state until they
        // are bound again.
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * The grid view listener for the item click event.
     */
    interface OnItemClickListener {
        /**
         * Called when a menu item view is clicked. Returns the clicked item and his view.
         *
         * @param item     - Menu item for the clicked view.
         * @param view     - The view that was clicked.
         * @param position - The clicked view's position.
         */
        fun onItemClick(item: MenuItem?, view: View?, position: Int)
    }

    /**
     * View holder to display a menu item.
     */
    inner class MenuItemViewHolder(
        val binding: MenuSelectorBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Text color depending on focus state.
            val states: Array<IntArray> = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf()
            )

            // ColorStateList takes the first state set that matches. The focused entry must stay
            // first and the empty, catch-all set last.
            val colors = if (isLightTheme) {
                intArrayOf(
                    layoutConfig.primaryTextColorDark ?: Color.WHITE,
                    layoutConfig.primaryTextColorLight ?: Color.BLACK
                )
            } else {
                // Both states use primaryTextColorDark here, so focus does not change the text color in this
                // branch.
                intArrayOf(
                    layoutConfig.primaryTextColorDark ?: Color.WHITE,
                    layoutConfig.primaryTextColorDark ?: Color.WHITE
                )
            }
            val colorStateList = ColorStateList(states, colors)

            binding.labelText.setTextColor(colorStateList)
        }
    }
}
