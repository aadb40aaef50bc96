/*
 * Shows the main menu as a horizontal grid of menu items between a search icon and a settings
 * icon, with theme-dependent logo, badge and clock colors. onFinishInflate creates the
 * MenuAdapter, attaches it to the grid and sets up both icons. setMenuItems fills the adapter and
 * then posts the selection of the first item. dispatchKeyEvent moves D-pad focus in a loop from
 * the last grid item to the search icon, then to the settings icon, and from the search icon back
 * to the grid. addFocusables makes this view itself take focus when focus arrives from below.
 */
package tv.caldelio.threeready.ui.menu.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MainMenuBinding2
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.FeatureControl
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.ui.generic.view.FadingEdgeHorizontalGridView
import tv.caldelio.threeready.ui.menu.adapter.MenuAdapter
import kotlin.math.roundToInt

/**
 * Custom view implementation to display the main menu items.
 */

class FlavoredMainMenuView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMenuView(context, attrs, defStyleAttr) {

    /**
     * Updated by requestChildFocus on every focus change inside this view; addFocusables sets it
     * to the first child when it is still null.
     */
    private var focusedChild: View? = null
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so a theme change afterwards does not restyle this view.
     */
    private var isLightTheme = themeProvider.isLightTheme

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view
     * during construction, before onFinishInflate.
     */
    private  var binding: MainMenuBinding2 =   MainMenuBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    val searchView = binding.leftMenuIcon
    private val settingsView = binding.rightMenuIcon

    /**
     * Null while menuAdapter has not been created or when no position is selected.
     */
    val selectedMenuItem: MenuItem?
        get() = menuAdapter?.getSelectedItem()

    override val menuItemListView: FadingEdgeHorizontalGridView
        get() = binding.gridView

    /**
     * Runs from a posted runnable, so focus is requested only after the current focus search has
     * returned.
     */
    private fun requestFocusDeferred(view: View) {
        view.requestFocus()
    }

    /**
     * Select the first menu item.
     */
    private fun selectFirstItem(menuItems: List<MenuItem>) {
        // Precondition: the list must not be empty, or menuItems[0] throws.
        setSelectedItem(menuItems[0])
    }

    /**
     * Initialize the settings and search menu icons.
     */
    private fun initIcons() {
        setupSearchIcon()
        setupSettingsIcon()
    }

    /**
     * Initialize the search view and add it to the menu icons.
     */
    private fun setupSearchIcon() {
        searchView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_menu_search)

        // With the remote feature off, the search icon is hidden and is neither given a click
        // listener nor added to menuIconViewList.
        if (!Components.get(FeatureControl::class.java).isRemoteEnabled()) {
            searchView.visibility = GONE
            return
        }

        searchView.setOnClickListener { view: View -> onSearchClicked(view) }
        menuIconViewList.add(searchView)
    }

    private fun onSearchClicked(view: View) {
        // Passes the selected item's id, or null when nothing is selected.
        menuClickListener?.setTitle(
            menuAdapter?.getSelectedItem()?.id
        )
    }

    /**
     * Initialize the setting view and add it to the menu icons.
     */
    private fun setupSettingsIcon() {
        settingsView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_menu_settings)
        settingsView.setOnClickListener { view: View -> onSettingsClicked(view) }
        menuIconViewList.add(settingsView)
    }

    private fun onSettingsClicked(view: View) {
        menuClickListener?.onBack()
    }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        // When focus moves up from outside, the candidate list is reduced to this view alone, and
        // a posted request then gives it focus.
        if (direction == FOCUS_UP && !hasFocus()) {
            // Force focus request on self.
            views.clear()
            // Default to the first child if none was focused yet.
            if (focusedChild == null) {
                focusedChild = getChildAt(0)
            }
            views.add(this)
            post { requestFocusDeferred(this) }
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        // Only ACTION_DOWN is handled here, and true consumes the key. With 5 items and grid
        // position 4, RIGHT moves to the search icon and RIGHT again moves to settings. From
        // settings it returns false. LEFT on search sets the grid position back to 4 and refocuses
        // this view.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (findFocus() == searchView) {
                    val adapter = binding.gridView.adapter
                    if (adapter != null) {
                        binding.gridView.selectedPosition = adapter.itemCount - 1
                        requestFocus()
                    }
                    true
                } else {
                    false
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val focus = findFocus()
                if (focus == searchView) {
                    settingsView.requestFocus()
                    true
                } else if (focus == settingsView) {
                    false
                } else {
                    val position: Int = binding.gridView.selectedPosition
                    val adapter: RecyclerView.Adapter<*>? = binding.gridView.adapter
                    // With a null adapter the count is taken as 0, so the last index is -1.
                    // Example: itemCount 5 moves focus to search only when position is 4.
                    if (position != (adapter?.itemCount ?: 0) - 1) {
                        false
                    } else {
                        searchView.requestFocus()
                        true
                    }
                }
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The adapter exists only from this point, so calls through menuAdapter before inflation
        // finishes do nothing. PREVENT stops the RecyclerView from restoring its saved layout
        // state for this adapter.
        menuAdapter = MenuAdapter(menuItemClickListener)
        menuAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        binding.gridView.adapter = menuAdapter

        val menuMargin = resources.getDimension(R.dimen.main_menu_padding_start)
        // The start and end paddings are rounded from dimension resources, and there is no
        // vertical padding.
        binding.gridView.setPadding(menuMargin.roundToInt(), 0, resources.getDimension(R.dimen.main_menu_padding_end).roundToInt(), 0)
        if (isLightTheme){
            binding.badgeImage.foreground = ContextCompat.getDrawable(context,R.drawable.main_menu_badge_foreground_dark)
            binding.logoImage.setImageResource(R.drawable.main_menu_logo_dark)
        } else {
            binding.badgeImage.foreground = ContextCompat.getDrawable(context,R.drawable.main_menu_badge_foreground)
            binding.logoImage.setImageResource(R.drawable.main_menu_logo)
            // The clock color is set only in the dark theme. Otherwise it keeps its layout color.
            binding.clockView.setTextColor(layoutConfig.primaryTextColorDark ?: Color.WHITE)
        }
        initIcons()
        // With FOCUS_BEFORE_DESCENDANTS, requestFocus on this view tries the view itself before
        // any child, as the focus handling above expects.
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // Records the newly focused view before the default handling passes the request up the
        // hierarchy.
        focusedChild = focused
        super.requestChildFocus(child, focused)
    }

    /**
     * Takes the menu out of the layout; the home fragment shows it again by making it visible.
     */
    fun hide() {
        visibility = GONE
    }

    /**
     * Fill the menu items in the grid view.
     *
     * @param menuItems MenuItem - The menu items that should be added to the grid.
     */
    fun setMenuItems(menuItems: List<MenuItem>) {
        menuAdapter?.setMenuItems(menuItems)
        // The selection is posted to a later main-loop pass, after the adapter has notified the
        // grid of the new data.
        post { selectFirstItem(menuItems) }
    }
}
