package app.catalog

import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * Checks on the VOD products of an entitlement.
 */
object ProductChecks {

    /**
     * HD and UHD products are high resolution; SD and products without a quality are not.
     */
    @JvmStatic
    fun isHighResolution(product: VodProduct): Boolean =
        product.priceInfo == VideoQuality.HD || product.priceInfo == VideoQuality.UHD

    /**
     * Subscriptions, upsellable or not.
     */
    @JvmStatic
    fun isSubscription(product: VodProduct): Boolean =
        product.productType == VodRightsType.SUBSCRIPTION
                || product.productType == VodRightsType.SUBSCRIPTION_UPSELLABLE

    /**
     * A product matches when it can be bought here, i.e. it is not geo-blocked.
     */
    @JvmStatic
    fun isMatching(product: VodProduct): Boolean = !product.isGeoBlocked
}
