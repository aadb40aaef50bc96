/*
 * Declares the blocking form of the VOD product calls: each one returns its value directly and
 * declares BackendException through @Throws, so Java callers see it as a checked exception.
 */
package tv.caldelio.threeready.api.vod

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * Vod product api proxy for vod services.
 */
interface VodProductProxy : Component {

    @Throws(BackendException::class)
    fun getVodProducts(vodId: String): List<VodProduct>

    /**
     * A null result means there is no entitlement; fetchEntitlement and fetchEntitlementForVod
     * return the same nullable type.
     */
    @Throws(BackendException::class)
    fun createEntitlement(vodProduct : VodProduct): VodEntitlement?

    @Throws(BackendException::class)
    fun fetchEntitlement(vodProduct : VodProduct): VodEntitlement?

    @Throws(BackendException::class)
    fun releaseEntitlement(vodEntitlementId: String)

    @Throws(BackendException::class)
    fun clearEntitlement(vodEntitlementId: String)

    @Throws(BackendException::class)
    fun fetchEntitlementForVod(vodId : String, vodProduct : VodProduct): VodEntitlement?
}
