/*
 * Gives the base stripe presenter the row presenters, spacing, height and scroll alignment for a
 * movie stripe. Two variants are registered in init. A2 maps VodAssetPortrait and ModuleItem to
 * one presenter each, and A1 sends every ContentItem to a nested selector that dispatches on the
 * concrete model class. createRowPresenter returns the selector for the config's variant, and
 * createViewHolderFor adjusts the inner list's window alignment after the base class builds the
 * holder. The spacing starts from a dimension resource but can be overwritten through
 * setWindowAlignmentOffset.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.movie

import android.content.Context
import android.view.ViewGroup

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView

import app.resources6.R

import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.home.model.ChannelProductLandscape
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.ProductBundleLandscape
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.home.model.SeriesLandscape
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import tv.caldelio.threeready.api.home.model.VodProductLandscape
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.presenter.SpacerPresenter
import tv.caldelio.threeready.ui.home.presenter.card.app.LargeEditorialA2CardPresenter
import tv.caldelio.threeready.ui.home.presenter.module.stripe.generic.StripeModulePresenter
import tv.caldelio.threeready.ui.pvr.presenter.NetworkRecordingA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ChannelProductLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ProductBundleLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ProgramEventA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.SeriesA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodAssetA1ExpandablePortraitCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodAssetA2ExpandablePortraitCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodEpisodeLandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodFolderLandscapeItemPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodProductLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodSeriesLandscapePresenter

/**
 * Presenter for movie stripe modules.
 *
 * Variants:
 * - A1
 * - A2
 */
class StripeMovieModulePresenter(
    context: Context, pageDataLoader: PageDataLoader?,
) : StripeModulePresenter(context, pageDataLoader) {

    /**
     * Selectors keyed by module variant, built once in init; only A1 and A2 have entries.
     */
    private val presenters = HashMap<ModuleVariant, PresenterSelector>()
    /**
     * Pixel spacing returned by getStripeSpacing, or 0 when the context has no resources.
     * getDimensionPixelOffset truncates, so a 12.6px dimension gives 12.
     */
    private var windowAlignmentOffset = context.resources?.getDimensionPixelOffset(R.dimen.stripe_movie_spacing) ?: 0

    init {
        // A2 cards: VodAssetPortrait items use the A2 expandable portrait card and ModuleItem
        // values use the large editorial card; items of other classes get no presenter from this
        // map entry.
        presenters[ModuleVariant.A2] = ClassPresenterSelector()
            .addPresenter(VodAssetPortrait::class.java, VodAssetA2ExpandablePortraitCardPresenter(context))
            .addPresenter(ModuleItem::class.java, LargeEditorialA2CardPresenter(context))

        // A1 routes all ContentItem values through MovieCardPresenterSelector; unlike A2, this
        // variant registers no presenter for ModuleItem.
        val a1Selector = ClassPresenterSelector()
            .addPresenterSelector(
                ContentItem::class.java, MovieCardPresenterSelector(
                    VodAssetA1ExpandablePortraitCardPresenter(context),
                    ProgramEventA1LandscapeCardPresenter(context),
                    NetworkRecordingA1LandscapeCardPresenter(context),
                    SeriesA1LandscapeCardPresenter(context),
                    ChannelProductLandscapePresenter(context),
                    VodEpisodeLandscapeCardPresenter(context),
                    VodProductLandscapePresenter(context),
                    VodSeriesLandscapePresenter(context),
                    VodFolderLandscapeItemPresenter(context),
                    ProductBundleLandscapePresenter(context)
                )
            )
        presenters[ModuleVariant.A1] = a1Selector
    }

    /**
     * Lets the base class build the holder first, then sets the inner list's window alignment
     * offset as a percentage taken from an integer resource. The resource is converted to Float
     * for the setter, so a value of 30 becomes 30.0. The cast throws ClassCastException if the
     * base class returns a different holder type.
     */
    override fun createViewHolderFor(parent: ViewGroup, pool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val vh = super.createViewHolderFor(parent, pool) as StripeModulePresenter.ViewHolder
        vh.binding.stripePresenterView.binding.recyclerView.setWindowAlignmentOffsetPercent(
            appContext.resources.getInteger(R.integer.stripe_movie_window_alignment_offset_percent).toFloat()
        )
        return vh
    }

    /**
     * Precondition: config is non-null and its variant is A1 or A2. A null config, a null variant
     * or any other variant finds no entry, and the !! throws NullPointerException.
     */
    override fun createRowPresenter(config: ModuleConfig?): PresenterSelector {
        return presenters[config?.variant]!!
    }

    /**
     * Returns the value last passed to setWindowAlignmentOffset, or the resource value read at
     * construction.
     */
    override fun getStripeSpacing(): Int {
        return windowAlignmentOffset
    }

    /**
     * Only changes what later getStripeSpacing calls return; this class applies it to no existing
     * view.
     */
    fun setWindowAlignmentOffset(windowAlignmentOffset: Int) {
        this.windowAlignmentOffset = windowAlignmentOffset
    }

    /**
     * Read from resources on every call; getDimensionPixelOffset truncates, so 200.9px becomes
     * 200.
     */
    override fun getStripeHeight(): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.stripe_movie_height)
    }

    /**
     * Picks the card presenter matching the type of the content item.
     */
    private class MovieCardPresenterSelector(
        vodA1ExpandablePortraitCardPresenter: BaseCardPresenter<*, *>,
        programEventA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        networkRecordingA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        seriesA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        channelProductA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        vodEpisodeA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        vodProductA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        vodSeriesA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        vodFolderA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
        productBundleA1LandscapeCardPresenter: BaseCardPresenter<*, *>,
    ) : PresenterSelector() {
        /**
         * One presenter per supported model class, passed in through the constructor and shared by
         * every item of that class.
         */
        private val vodPortraitPresenter: BaseCardPresenter<*, *>
        private val programEventPresenter: BaseCardPresenter<*, *>
        private val networkRecordingPresenter: BaseCardPresenter<*, *>
        private val seriesPresenter: BaseCardPresenter<*, *>
        private val channelProductPresenter: BaseCardPresenter<*, *>
        private val vodEpisodePresenter: BaseCardPresenter<*, *>
        private val vodProductPresenter: BaseCardPresenter<*, *>
        private val vodSeriesPresenter: BaseCardPresenter<*, *>
        private val vodFolderPresenter: BaseCardPresenter<*, *>
        private val productBundlePresenter: BaseCardPresenter<*, *>

        /**
         * Assigns the fields in constructor-argument order. The parameters all share one type, so
         * swapped arguments would compile and show the wrong card for a model class.
         */
        init {
            vodPortraitPresenter = vodA1ExpandablePortraitCardPresenter
            this.programEventPresenter = programEventA1LandscapeCardPresenter
            this.networkRecordingPresenter = networkRecordingA1LandscapeCardPresenter
            this.seriesPresenter = seriesA1LandscapeCardPresenter
            this.channelProductPresenter = channelProductA1LandscapeCardPresenter
            this.vodEpisodePresenter = vodEpisodeA1LandscapeCardPresenter
            this.vodProductPresenter = vodProductA1LandscapeCardPresenter
            this.vodSeriesPresenter = vodSeriesA1LandscapeCardPresenter
            this.vodFolderPresenter = vodFolderA1LandscapeCardPresenter
            this.productBundlePresenter = productBundleA1LandscapeCardPresenter
        }

        /**
         * The first matching is-check wins, so the branch order decides the card when a model
         * class extends another. For example, a SeriesLandscape item gets seriesPresenter, while
         * an item of any other ContentItem type gets a SpacerPresenter newly built on each call.
         */
        override fun getPresenter(item: Any): Presenter {
            return when (item) {
                is VodAssetPortrait -> vodPortraitPresenter
                is ProgramEventLandscape -> programEventPresenter
                is NetworkRecordingLandscape -> networkRecordingPresenter
                is SeriesLandscape -> seriesPresenter
                is ChannelProductLandscape -> channelProductPresenter
                is VodEpisodeLandscape -> vodEpisodePresenter
                is VodProductLandscape -> vodProductPresenter
                is VodSeriesLandscape -> vodSeriesPresenter
                is VodFolderLandscape -> vodFolderPresenter
                is ProductBundleLandscape -> productBundlePresenter
                else -> SpacerPresenter()
            }
        }

        /**
         * Returns the ten held card presenters in branch order; the per-call SpacerPresenter is
         * not listed.
         */
        override fun getPresenters(): Array<Presenter> {
            return arrayOf(
                vodPortraitPresenter,
                programEventPresenter,
                networkRecordingPresenter,
                seriesPresenter,
                channelProductPresenter,
                vodEpisodePresenter,
                vodProductPresenter,
                vodSeriesPresenter,
                vodFolderPresenter,
                productBundlePresenter
            )
        }
    }
}
