/*
 * Shows each Community as a row with its translated title, plus an icon on the one whose idText
 * matches the id stored under SessionKey.communityId. Each bound item is passed to
 * CommunitySelectionListener once binding finishes. Each holder's colours and focus background are
 * set once, at construction, so binding changes only the label text and the icon visibility.
 */
package presenter

import app.binding.FrameIconLabelBinding
import app.devices.Community
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import kotlin.text.contains
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class RegionItemPresenter(
    context: Context, private val listener: CommunitySelectionListener
) : BaseItemPresenter<RegionItemPresenter.RegionItemViewHolder, Community>(context) {
    private val textResolver = Components.get(Translator::class.java)

    /**
     * Owns the label and icon views; their styling does not change after init.
     */
    class RegionItemViewHolder(val binding: FrameIconLabelBinding) : Presenter.ViewHolder(binding.root) {
        private val layoutConfig = Components.get(LayoutConfig::class.java)

        init {
            // If LayoutConfig or its primaryTextColorDark is null, the label keeps the colour from the
            // layout.
            layoutConfig?.primaryTextColorDark?.let { binding.labelText.setTextColor(it) }
            binding.container.background = ThemeDrawables.getFocusAlphaDrawable(layoutConfig)
        }
    }

    override fun bindViewHolder(holder: RegionItemViewHolder, item: Community) {
        holder.binding.labelText.text = textResolver.translate(item.titleText)
        // This is an equality check on idText, so only an item whose idText equals the stored id
        // is marked. It is read only at bind time.
        val isSelected =
            item.idText == SessionKey.communityId.getStringValue(appContext, null)
        holder.binding.iconView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun onBindFinished(holder: RegionItemViewHolder, item: Community) {
        super.onBindFinished(holder, item)
        // Called for each row as its bind finishes, whether or not it is the marked community.
        listener.onCommunitySelected(item)
    }

    override fun createViewHolder(group: ViewGroup?): Presenter.ViewHolder {
        // Inflates without attaching to group, which may be null here.
        val binding = FrameIconLabelBinding.inflateWithParent(
            LayoutInflater.from(group?.context),
            group,
            false
        )
        return RegionItemViewHolder(binding)
    }
}
