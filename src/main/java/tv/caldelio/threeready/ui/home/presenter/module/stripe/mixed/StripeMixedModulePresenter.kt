/*
 * Builds the card layout for a horizontal stripe whose items mix several content types, giving the
 * base stripe presenter a row presenter selector, a spacing and a height. The constructor
 * registers one selector under variant A1. Within it, ContentItem values go to a nested selector
 * that dispatches on the concrete model class, while BannerLandscape, NowNextBroadcast and
 * ModuleItem each get a single presenter. createRowPresenter hands that selector out by the
 * config's variant, and getStripeSpacing returns a spacing that starts from a dimension resource
 * and can be replaced through setWindowAlignmentOffset. The nested selector keeps one shared
 * presenter per supported model class and falls back to a spacer for anything else.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.mixed

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import app.resources6.R

import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.home.model.BannerLandscape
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
import tv.caldelio.threeready.api.tv.model.NowNextBroadcast
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.presenter.SpacerPresenter
import tv.caldelio.threeready.ui.home.presenter.card.app.SmallEditorialA2CardPresenter
import tv.caldelio.threeready.ui.home.presenter.module.stripe.generic.StripeModulePresenter
import tv.caldelio.threeready.ui.pvr.presenter.NetworkRecordingA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.BannerLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ChannelProductLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ProductBundleLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.ProgramEventA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.SeriesA1LandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodAssetA1ExpandablePortraitCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodEpisodeLandscapeCardPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodFolderLandscapeItemPresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodProductLandscapePresenter
import tv.caldelio.threeready.ui.tv.presenter.vod.VodSeriesLandscapePresenter

import broadcast.NowNextBroadcastPresenter

/**
 * Presents a stripe that contains multiple [ContentItem] types.
 *
 * Variant:
 * - A1
 */
class StripeMixedModulePresenter(context: Context, pageDataLoader: PageDataLoader?) : StripeModulePresenter(context, pageDataLoader) {

    /**
     * Selectors keyed by module variant, filled once in init and only read afterwards, so the only
     * entry is A1.
     */
    private val presenters = HashMap<ModuleVariant, PresenterSelector>()
    /**
     * Pixel spacing reported by getStripeSpacing, or 0 if the context has no resources.
     * getDimensionPixelSize rounds, so a 12.6px dimension gives 13, and any non-zero size gives at
     * least 1. A later setWindowAlignmentOffset call replaces this value.
     */
    private var windowAlignmentOffset: Int = context.resources?.getDimensionPixelSize(R.dimen.stripe_mixed_spacing) ?: 0

    init {
        // ContentItem values are routed through MixedCardPresenterSelector, which picks a card by
        // concrete model class, and the three addPresenter calls bind one presenter each to
        // BannerLandscape, NowNextBroadcast and ModuleItem. Every presenter is built once here,
        // and the same instances serve every A1 row.
        val a1Selector = ClassPresenterSelector()
            .addPresenterSelector(
                ContentItem::class.java, MixedCardPresenterSelector(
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
            .addPresenter(BannerLandscape::class.java, BannerLandscapePresenter(context))
            .addPresenter(NowNextBroadcast::class.java, NowNextBroadcastPresenter(context))
            .addPresenter(ModuleItem::class.java, SmallEditorialA2CardPresenter(context))
        presenters[ModuleVariant.A1] = a1Selector
    }

    /**
     * Precondition: config is non-null and its variant is A1. A null config, a null variant or any
     * other variant finds no map entry, and the !! throws NullPointerException. Every A1 call
     * returns the same selector instance.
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
     * Read from resources on every call rather than cached; getDimensionPixelOffset truncates, so
     * 120.7px becomes 120.
     */
    override fun getStripeHeight(): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.stripe_mixed_height)
    }

    /**
     * Only changes what later getStripeSpacing calls return; nothing in this class pushes the new
     * value into views that already exist.
     */
    fun setWindowAlignmentOffset(windowAlignmentOffset: Int) {
        this.windowAlignmentOffset = windowAlignmentOffset
    }

    /**
     * Picks the card presenter matching the type of the content item.
     */
    private class MixedCardPresenterSelector(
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
         * One presenter per supported model class, passed in through the constructor; each
         * instance is shared by every item of its class.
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
         * Copies the constructor arguments into the fields in the order they are listed. All
         * parameters share one type, so swapping two arguments at the call site would compile and
         * silently show items with the wrong card.
         */
        init {
            this.vodPortraitPresenter = vodA1ExpandablePortraitCardPresenter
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
         * Kotlin's when takes the first branch whose is-check matches, so if one model class
         * extends another, the earlier branch wins. For example, a VodEpisodeLandscape item gets
         * vodEpisodePresenter, while an item of any other type gets a new SpacerPresenter built on
         * each call.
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
         * Lists the ten card presenters in the same order as the branches in getPresenter; the
         * SpacerPresenter fallback is not in the array, as it is not held in a field.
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
                productBundlePresenter,
            )
        }
    }
}
