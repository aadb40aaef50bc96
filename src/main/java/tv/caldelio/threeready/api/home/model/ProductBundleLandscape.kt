/*
 * Marks a product bundle as a VodItem without adding any stored values or derived members of its
 * own. Its defaults object passes every label, watch-state, availability, entitlement and product
 * query straight to VodItem.VodItemDefaults with the bundle as the item. A bundle therefore
 * behaves exactly like any other VodItem for those checks. A change in VodItemDefaults reaches
 * bundles without any edit here.
 */
package tv.caldelio.threeready.api.home.model

import android.content.ContentValues
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.ui.generic.utils.Translator

interface ProductBundleLandscape : VodItem {

    /**
     * Each helper forwards with the same arguments and returns the delegate's result unchanged.
     * Implementers can call these from their overrides to keep bundle behaviour in one place.
     */
    object ProductBundleLandscapeDefaults {
        fun getPrimaryLabel(productBundleLandscape: ProductBundleLandscape): String? = VodItem.VodItemDefaults.getPrimaryLabel(productBundleLandscape)

        fun getTitleLabel(productBundleLandscape: ProductBundleLandscape, translator: Translator, titleLabel: String?): String = VodItem.VodItemDefaults.getTitleLabel(productBundleLandscape, translator, titleLabel)

        fun getSubtitleLabel(productBundleLandscape: ProductBundleLandscape, translator: Translator, subtitleLabel: String?): String = VodItem.VodItemDefaults.getSubtitleLabel(productBundleLandscape, translator, subtitleLabel)

        fun getImageLabel(productBundleLandscape: ProductBundleLandscape): String? = VodItem.VodItemDefaults.getImageLabel(productBundleLandscape)

        fun getRawTitle(productBundleLandscape: ProductBundleLandscape): String = VodItem.VodItemDefaults.getRawTitle(productBundleLandscape)

        fun getShortLabel(productBundleLandscape: ProductBundleLandscape, translator: Translator): String? = VodItem.VodItemDefaults.getShortLabel(productBundleLandscape, translator)

        fun getLongLabel(productBundleLandscape: ProductBundleLandscape, translator: Translator) = VodItem.VodItemDefaults.getLongLabel(productBundleLandscape, translator)

        fun getFormattedTitle(productBundleLandscape: ProductBundleLandscape, translator: Translator, titleLabel: String?, fallbackTitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedTitle(productBundleLandscape, translator, titleLabel, fallbackTitleLabel)

        fun getFormattedSubtitle(productBundleLandscape: ProductBundleLandscape, translator: Translator, subtitleLabel: String?, fallbackSubtitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedSubtitle(productBundleLandscape, translator, subtitleLabel, fallbackSubtitleLabel)

        /**
         * Unlike the recording variant, watch progress here comes entirely from VodItemDefaults.
         * No start or end time is involved.
         */
        fun isPartiallyWatched(productBundleLandscape: ProductBundleLandscape, bookmarkThresholdFactor: Float?): Boolean = VodItem.VodItemDefaults.isPartiallyWatched(productBundleLandscape, bookmarkThresholdFactor)

        fun isAvailable(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isAvailable(productBundleLandscape)

        fun isExpired(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isExpired(productBundleLandscape)

        fun isStreamable(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isStreamable(productBundleLandscape)

        fun isLive(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isLive(productBundleLandscape)

        fun isNew(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isNew(productBundleLandscape)

        fun isEntitled(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.isEntitled(productBundleLandscape)

        fun hasPurchasedProduct(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.hasPurchasedProduct(productBundleLandscape)

        fun hasEntitledPurchase(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.hasEntitledPurchase(productBundleLandscape)

        fun hasRentalProduct(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.hasRentalProduct(productBundleLandscape)

        fun hasMatchingProduct(productBundleLandscape: ProductBundleLandscape): Boolean = VodItem.VodItemDefaults.hasMatchingProduct(productBundleLandscape)

        fun setProducts(productBundleLandscape: ProductBundleLandscape, products: List<VodProduct>) {
            // The delegate returns Unit, so this is a plain call with no value.
            return VodItem.VodItemDefaults.setProducts(productBundleLandscape, products)
        }

        fun toContentValues(productBundleLandscape: ProductBundleLandscape, let: Long): ContentValues? {
            // The Long argument is passed through untouched, and a null result from the delegate
            // is returned as null.
            return VodItem.VodItemDefaults.toContentValues(productBundleLandscape, let)
        }

    }

}
