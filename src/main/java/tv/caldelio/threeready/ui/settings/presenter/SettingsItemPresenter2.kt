/*
 * Presents settings entries in a Leanback list. Each row inflates a list-item layout, hides its
 * image and divider, and applies theme drawables from a lazily fetched LayoutConfig. Full and
 * partial binds read the row's adapter position and list size from view tags, skip work when
 * either is missing or invalid, and show the separator only on the first row. Each finished bind
 * passes the item to the listener, and the first row consumes the release of D-pad up.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import app.binding2.ListItemBinding
import app.channellist.ChannelListEntry
import app.events.ChannelItemListener
import app.resources6.R

import java.util.Objects

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter.ItemUpdate
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Settings item presenter.
 */
class SettingsItemPresenter2(
    context: Context?,
    private val listener: ChannelItemListener?
) : BaseItemPresenter<SettingsItemPresenter2.ViewHolder, ChannelListEntry>(context) {

    /**
     * Resolved from Components on first access, then shared by every view holder this presenter
     * creates.
     */
    val layoutConfig: LayoutConfig by lazy {
        Components.get(LayoutConfig::class.java)
    }

    class ViewHolder(val binding: ListItemBinding) : Presenter.ViewHolder(
        binding.root
    )

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.divider.visibility = View.GONE
        binding.imageView.visibility = View.GONE

        binding.contentLayout.background = ThemeDrawables.getFocusBackgroundAltDrawable(appContext, layoutConfig)
        binding.titleText.setTextColor(ThemeDrawables.getPrimaryAccentTintList(appContext, layoutConfig))


        binding.focusFrame.background = ThemeDrawables.getFocusTwoToneDrawable(appContext, layoutConfig)
        binding.separator.background = ThemeDrawables.getFocusTwoToneDrawable(appContext, layoutConfig)

        return ViewHolder(binding)
    }

    override fun getStableId(item: ChannelListEntry): Long {
        // Entries with equal title and action name get the same id, and the id can only span Int
        // values because the hash is widened to Long.
        return Objects.hash(item.title, item.action.name).toLong()
    }

    private fun bindTitle(holder: ViewHolder, item: ChannelListEntry) {
        holder.binding.titleText.text = item.title
    }

    private fun setSeparatorVisibility(holder: ViewHolder, index: Int) {
        // Show the separator only for the first item.
        holder.binding.separator.visibility = if (index == 0) View.VISIBLE else View.GONE
    }

    override fun bindViewHolder(holder: ViewHolder, item: ChannelListEntry) {
        // Extract the adapter index set when bind called on the adapter.
        val index = holder.view.getTag(R.id.current_position) as? Int
        // A missing or non-Int size tag becomes 0, which trips the guard, so the row keeps its old
        // title; index 0 with size 5 shows the separator and sets the title.
        val adapterSize = holder.view.getTag(R.id.position_limit) as? Int ?: 0
        if (index == null || index == -1 || adapterSize <= 0) {
            return
        }

        setSeparatorVisibility(holder, index)
        bindTitle(holder, item)
    }

    override fun onPartialBind(holder: ViewHolder?, item: ChannelListEntry, payloads: List<ItemUpdate>?) {
        super.onPartialBind(holder, item, payloads)

        // Extract the adapter index set when bind called on the adapter.
        val index = holder?.view?.getTag(R.id.current_position) as? Int
        val adapterSize = holder?.view?.getTag(R.id.position_limit) as? Int ?: 0
        // A null holder yields null tags, so this also covers a missing holder before it is
        // dereferenced.
        if (holder == null || index == null || index == -1 || adapterSize <= 0) {
            return
        }

        setSeparatorVisibility(holder, index)
    }

    override fun onBindFinished(holder: ViewHolder?, item: ChannelListEntry) {
        super.onBindFinished(holder, item)
        // Runs after every completed bind, not only on user selection.
        listener?.onItemClicked(item)
    }

    override fun onKeyEvent(holder: ViewHolder?, item: ChannelListEntry, event: KeyEvent): Boolean {
        when (event.keyCode) {
            // Consume the up key release only on the first item.
            KeyEvent.KEYCODE_DPAD_UP -> {
                // A D-pad up press (ACTION_DOWN) never reaches the base handler and always returns
                // false.
                if (event.action == KeyEvent.ACTION_UP) {
                    var index = holder?.view?.getTag(R.id.current_position) as? Int
                    var size = holder?.view?.getTag(R.id.position_limit) as? Int

                    // Unlike binding, a missing size tag does not block this check: index 0 with
                    // no size tag returns true, while index 3 returns false.
                    if (index != null && index != -1 && (size == null || size > 0)) {
                        return (index == 0)
                    }
                }
                return false
            }

            else -> {
                // Hide the divider.
                holder?.binding?.divider?.visibility = View.GONE
            }
        }

        // Keys other than D-pad up hide the divider first and are then handled by the base
        // presenter.
        return super.onKeyEvent(holder, item, event)
    }
}
