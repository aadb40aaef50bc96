/*
 * Presents season titles as text labels in a Leanback row, binding each item from a plain String.
 * After every bind finishes, it reports the holder and title to the SeasonSelectionListener. Each
 * ViewHolder styles its label with the theme's focus tint and selector background when it is
 * created.
 */
package seasons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.LabelBinding2
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables.getFocusSelectorDrawable
import tv.caldelio.threeready.ui.utils.ThemeDrawables.getFocusTintList

/**
 * Adapter to display the list of seasons.
 */
class SeasonAdapter(
    context: Context,
    seasonSelectionListener: SeasonSelectionListener
) : BaseItemPresenter<SeasonAdapter.ViewHolder, String>(context) {

    private val listener: SeasonSelectionListener? = seasonSelectionListener

    /**
     * The id is derived from the title's hash, so two seasons with the same title get the same
     * stable id.
     */
    override fun getStableId(title: String): Long = Objects.hash(title).toLong()

    override fun onBindFinished(holder: ViewHolder, title: String) {
        super.onBindFinished(holder, title)
        // The listener runs on every finished bind, not on a click, and only after the base class
        // has handled the bind.
        listener?.onSeasonSelected(holder, title)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LabelBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(holder: ViewHolder, title: String) {
        holder.binding.textView.text = title
    }

    interface SeasonSelectionListener {
        fun onSeasonSelected(seasonViewHolder: ViewHolder, season: String)
    }

    class ViewHolder(val binding: LabelBinding2) : Presenter.ViewHolder(binding.root) {
        /**
         * LayoutConfig is looked up from Components once for each holder that is created.
         */
        private val layoutConfig = Components.get(LayoutConfig::class.java)

        /**
         * Styling is applied once at creation rather than in bindViewHolder, so rebinding only
         * replaces the text.
         */
        init {
            binding.apply {
                textView.setTextColor(getFocusTintList(layoutConfig))
                labelLayout.background = getFocusSelectorDrawable(layoutConfig)
            }
        }
    }
}
