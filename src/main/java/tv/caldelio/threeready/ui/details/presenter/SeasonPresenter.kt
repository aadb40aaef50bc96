/*
 * Renders each season of a series as a title row in a leanback list and reports seasons to a
 * SeasonSelectionListener. bindViewHolder fills in the title, and onBindFinished then notifies the
 * listener for each bound season. Each SeasonViewHolder styles its view with focus colors from
 * LayoutConfig once, when it is created.
 */
package tv.caldelio.threeready.ui.details.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.TitleBinding
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Season
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * The SeasonPresenter is responsible for rendering a season and handling its selection.
 */
class SeasonPresenter(
    context: Context,
    private val seasonSelectionListener: SeasonSelectionListener
) : BaseItemPresenter<SeasonPresenter.SeasonViewHolder, Season<ContentItem>>(context) {

    private val translator = Components.get(Translator::class.java)

    override fun getStableId(season: Season<ContentItem>): Long {
        // Seasons with the same title and season number get the same id; the Int hash is widened
        // to Long.
        return Objects.hash(season.title, season.seasonNumber).toLong()
    }

    override fun bindViewHolder(holder: SeasonViewHolder, season: Season<ContentItem>) {
        holder.binding.title.text = getSeasonTitle(season)
    }

    override fun onBindFinished(holder: SeasonViewHolder, season: Season<ContentItem>) {
        super.onBindFinished(holder, season)
        // The listener is called after every bind, so it hears about each season as it is shown,
        // not only on a user choice.
        seasonSelectionListener.onSeasonSelected(holder, season)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SeasonViewHolder {
        val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonViewHolder(binding)
    }

    private fun getSeasonTitle(season: Season<ContentItem>): String = when {
        // A season number wins over the title, for example number 2 with title "Season Two" shows
        // "2".
        season.seasonNumber != null -> season.seasonNumber.toString()
        // Checked above as neither null nor empty.
        !season.title.isNullOrEmpty() -> season.title!!
        else -> translator.get("SEASON_INFO_NOT_AVAILABLE")
    }

    /**
     * Notified when a season gets selected.
     */
    fun interface SeasonSelectionListener {
        /**
         * Called from onBindFinished with the holder that has just been bound.
         */
        fun onSeasonSelected(holder: SeasonViewHolder, season: Season<ContentItem>)
    }

    /**
     * The SeasonViewHolder is responsible for holding a binding of the season view.
     */
    class SeasonViewHolder(val binding: TitleBinding) : Presenter.ViewHolder(binding.root) {
        /**
         * The styling is applied once when the holder is created, not on each bind, so a
         * LayoutConfig change after that does not reach existing holders.
         */
        init {
            binding.title.setTextColor(
                ThemeDrawables.getFocusDualTintList(Components.get(LayoutConfig::class.java))
            )
            binding.container.background = ThemeDrawables.getFocusSelectedDrawable(
                Components.get(
                    LayoutConfig::class.java
                )
            )
        }
    }
}
