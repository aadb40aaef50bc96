package tv.caldelio.threeready.ui.settings.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import app.channellist.ChannelListEntry
import app.channellist.TvChannelItem
import app.channellist.TvChannelListItem
import app.binding2.VerticalGridBinding2
import app.events.ChannelItemListener
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.settings.presenter.SettingsChannelItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.SettingsChannelListItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.SettingsItemPresenter2

/**
 * Base class for panel settings style fragments.
 */
abstract class BasePaneListSettingsFragment : BaseSettingsFragment() {
    // View binding
    private lateinit var binding: VerticalGridBinding2

    /**
     * Class presenter for the vertical grid.
     */
    private lateinit var presenterSelector: ClassPresenterSelector

    /**
     * Adapter for the vertical grid.
     */
    protected lateinit var itemBridgeAdapter: PresenterAdapter

    /**
     * Array adapter for presenter.
     */
    protected lateinit var adapter: ArrayObjectAdapter

    /**
     * Position of the pane.
     */
    open val panePosition = PanePosition.LEFT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without the container, so the view is not attached here. The returned root is
        // attached by the fragment framework.
        binding = VerticalGridBinding2.inflate(LayoutInflater.from(context))

        return binding.root
    }

    /**
     * When restoring focus, the button gets the focus if visible, else the vertical grid view.
     */
    override fun restoreFocus() {
        // Nothing gets focus when both the button and the grid are hidden.
        focusableView?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Hide the header and button for the vertical grid fragment setttings.
        hideTitle()
        // Runs after super.onViewCreated. Subclasses can override hideTitle or hideButton to keep
        // those views visible.
        hideButton()
    }

    /**
     * Get the view that shall be focused upon restoring focus.
     *
     * @return The button if visible, else the vertical grid view if visible, else null.
     */
    private val focusableView
        get() = if (button.visibility == View.VISIBLE) {
            // The button takes precedence over the grid whenever both are visible.
            button
        } else if (verticalGridView.visibility == View.VISIBLE) {
            verticalGridView
        } else {
            null
        }

    /**
     * Get the vertical grid view.
     */
    protected val verticalGridView: VerticalGridView
        get() = binding.grid

    /**
     * Get the button view.
     */
    protected val button: TextView
        get() = binding.subheading

    /**
     * Get the title text view.
     */
    protected val titleView: TextView
        get() = binding.heading

    /**
     * Hide the heading button for the vertical grid fragment settings.
     */
    protected open fun hideButton() {
        button.visibility = View.GONE
    }

    /**
     * Hide the title view.
     */
    protected open fun hideTitle() {
        titleView.visibility = View.GONE
    }

    /**
     * Setup the vertical grid view.
     *
     * @param items List Items to be shown in the vertical grid view.
     * @param settingsListItemListener Callback for settings item click events.
     */
    protected fun setupList(items: List<*>, settingsListItemListener: ChannelItemListener? = null) {
        // Presenters are picked by item class, and the same listener, possibly null, is given to
        // all of them. setupList must run before updatePaneData, because adapter and
        // itemBridgeAdapter are lateinit.
        presenterSelector = ClassPresenterSelector()
            .addPresenter(TvChannelItem::class.java, SettingsChannelItemPresenter(context, panePosition, settingsListItemListener))
            .addPresenter(TvChannelListItem::class.java, SettingsChannelListItemPresenter(context, settingsListItemListener))
            .addPresenter(ChannelListEntry::class.java, SettingsItemPresenter2(context, settingsListItemListener))

        adapter = ArrayObjectAdapter().apply {
            setItems(items, null)
            // Stable ids are enabled on both the array adapter and the bridge adapter.
            setHasStableIds(true)
        }

        // Set vertical grid view items.
        itemBridgeAdapter = PresenterAdapter(adapter, presenterSelector).apply {
            setHasStableIds(true)
        }
        verticalGridView.adapter = itemBridgeAdapter
    }

    /**
     * Updates the panel with provided data.
     *
     * @param title The new title for the section
     * @param items The new data for the items section
     * @param selectedItemPosition The selected position in item list that should get focus
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePaneData(title: String? = null, items: List<*>? = null, selectedItemPosition: Int = 0) {
        // A null title keeps the current text. A null items list leaves the list and its selection
        // untouched.
        if (title != null) {
            titleView.text = title
        }

        if (items != null) {
            adapter.setItems(items, null)
            adapter.setHasStableIds(true)
            // The whole list is redrawn instead of diffed, which is why the lint warning is
            // suppressed.
            itemBridgeAdapter.notifyDataSetChanged()
            // selectedItemPosition defaults to 0, so replacing the items without a position moves
            // the selection to the first item.
            verticalGridView.selectedPosition = selectedItemPosition
        }
    }

    /**
     * Defines if the pane is right or left aligned.
     *
     * LEFT - left aligned pane (default style)
     * RIGHT - right aligned pane
     *
     */
    enum class PanePosition {
        /**
         * LEFT is the default through panePosition. Only SettingsChannelItemPresenter receives the
         * position.
         */
        LEFT,
        RIGHT
    }
}
