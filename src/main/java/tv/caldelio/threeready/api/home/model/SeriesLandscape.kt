/*
 * Models a series as a VodItem whose implementers store a provider logo URL, episode count,
 * nullable season groupings and a content kind. The derived members read those stored values.
 * seriesDescription reuses the VodItem description, and seasonCount and groupings both read
 * groupingInfos but treat null entries differently. The defaults object forwards every label,
 * watch-state, availability, entitlement and product query to VodItem.VodItemDefaults unchanged.
 */
package tv.caldelio.threeready.api.home.model

import android.content.ContentValues
import catalog.ContentKind
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.ui.generic.utils.Translator

interface SeriesLandscape : VodItem {
    /*
     * Stored as AOneSeriesLandscape holds them; the members below read them.
     */
    val providerLogoUrl: String?
    val episodeCount: Int
    /**
     * Both the list itself and its entries may be null. The members below handle each case.
     */
    val groupingInfos: List<VodGroupingInfo?>?
    val contentKind: ContentKind

    val seriesDescription: String? get() = description

    /**
     * This counts null entries too. A list of [a, null, b] gives 3, and a null list gives 0.
     */
    val seasonCount: Int get() = groupingInfos?.size ?: 0

    fun getProviderId(): String? = providerLogoUrl

    val seriesType: ContentKind get() = contentKind

    /**
     * This drops null entries, so [a, null, b] gives two groupings while seasonCount stays 3. A
     * null list stays null rather than becoming empty. A new list is built on every read.
     */
    val groupings: List<VodGroupingInfo>? get() = groupingInfos?.filterNotNull()
    /**
     * Stateless forwarding helpers. Each one passes the series and its other arguments to
     * VodItem.VodItemDefaults and returns the result unchanged.
     */
    object SeriesLandscapeDefaults {
        fun getPrimaryLabel(seriesLandscape: SeriesLandscape): String? = VodItem.VodItemDefaults.getPrimaryLabel(seriesLandscape)

        fun getTitleLabel(seriesLandscape: SeriesLandscape, translator: Translator, titleLabel: String?): String = VodItem.VodItemDefaults.getTitleLabel(seriesLandscape, translator, titleLabel)

        fun getSubtitleLabel(seriesLandscape: SeriesLandscape, translator: Translator, subtitleLabel: String?): String = VodItem.VodItemDefaults.getSubtitleLabel(seriesLandscape, translator, subtitleLabel)

        fun getImageLabel(seriesLandscape: SeriesLandscape): String? = VodItem.VodItemDefaults.getImageLabel(seriesLandscape)

        fun getRawTitle(seriesLandscape: SeriesLandscape): String = VodItem.VodItemDefaults.getRawTitle(seriesLandscape)

        fun getShortLabel(seriesLandscape: SeriesLandscape, translator: Translator): String? = VodItem.VodItemDefaults.getShortLabel(seriesLandscape, translator)

        fun getLongLabel(seriesLandscape: SeriesLandscape, translator: Translator) = VodItem.VodItemDefaults.getLongLabel(seriesLandscape, translator)

        fun getFormattedTitle(seriesLandscape: SeriesLandscape, translator: Translator, titleLabel: String?, fallbackTitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedTitle(seriesLandscape, translator, titleLabel, fallbackTitleLabel)

        fun getFormattedSubtitle(seriesLandscape: SeriesLandscape, translator: Translator, subtitleLabel: String?, fallbackSubtitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedSubtitle(seriesLandscape, translator, subtitleLabel, fallbackSubtitleLabel)

        fun isPartiallyWatched(seriesLandscape: SeriesLandscape, bookmarkThresholdFactor: Float?): Boolean = VodItem.VodItemDefaults.isPartiallyWatched(seriesLandscape, bookmarkThresholdFactor)

        fun isAvailable(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isAvailable(seriesLandscape)

        fun isExpired(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isExpired(seriesLandscape)

        fun isStreamable(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isStreamable(seriesLandscape)

        fun isLive(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isLive(seriesLandscape)

        fun isNew(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isNew(seriesLandscape)

        fun isEntitled(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.isEntitled(seriesLandscape)

        fun hasPurchasedProduct(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.hasPurchasedProduct(seriesLandscape)

        fun hasEntitledPurchase(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.hasEntitledPurchase(seriesLandscape)

        fun hasRentalProduct(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.hasRentalProduct(seriesLandscape)

        fun hasMatchingProduct(seriesLandscape: SeriesLandscape): Boolean = VodItem.VodItemDefaults.hasMatchingProduct(seriesLandscape)

        fun setProducts(seriesLandscape: SeriesLandscape, products: List<VodProduct>) {
            // The delegate returns Unit, so this is a plain call with no value.
            return VodItem.VodItemDefaults.setProducts(seriesLandscape, products)
        }

        fun toContentValues(seriesLandscape: SeriesLandscape, let: Long): ContentValues? {
            // The Long argument is passed through untouched.
            return VodItem.VodItemDefaults.toContentValues(seriesLandscape, let)
        }

    }

}
