/*
 * Shows a PinProtectItem as a single themed line of text, and opens the change-PIN screen from
 * onBindFinished after the base hook has run. The navigator is fetched from Components when the
 * presenter is built, while LayoutConfig is fetched for each created view.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.RelativeTextBinding
import app.channellist.PinProtectItem
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Presenter for a single text settings item.
 */
class SingleTextPresenter(context: Context?) : BaseItemPresenter<SingleTextPresenter.SingleTextViewHolder, PinProtectItem>(context) {

    /**
     * Resolved at construction, so the BaseNavigationFragment component must be available before
     * this presenter is created.
     */
    private val navigator = Components.get(BaseNavigationFragment::class.java)

    override fun bindViewHolder(holder: SingleTextViewHolder, item: PinProtectItem) {
        holder.binding.textViewTitle.text = item.title
    }

    /**
     * This override takes a non-null holder and item, and the navigation does not depend on which
     * item was bound.
     */
    override fun onBindFinished(holder: SingleTextViewHolder, item: PinProtectItem) {
        super.onBindFinished(holder, item)
        navigator.showChangePinScreen()
    }

    override fun createViewHolder(parent: ViewGroup): SingleTextViewHolder {
        val binding = RelativeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val layoutConfig = Components.get(LayoutConfig::class.java)
        binding.textViewContainer.background = ThemeDrawables.getNoneStateDrawable(layoutConfig)
        // Only the title color is themed, and only here; binds change just the text.
        binding.textViewTitle.setTextColor(ThemeDrawables.getBasicColorList(layoutConfig))

        return SingleTextViewHolder(binding)
    }

    /**
     * View holder for a single text item.
     */
    class SingleTextViewHolder constructor(
        val binding: RelativeTextBinding
    ) : Presenter.ViewHolder(binding.root)

    companion object {
        val TAG = LogTag.tagFor(SingleTextPresenter::class.java)
    }
}
