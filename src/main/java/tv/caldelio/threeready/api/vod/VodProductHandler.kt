/*
 * Declares VOD product and entitlement calls as RxJava types: products come as an Observable list,
 * entitlement lookups as a Single, and release and clear as a Completable with no value.
 */
package tv.caldelio.threeready.api.vod

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * Vod product client api connector for vod service.
 */
interface VodProductHandler : Component {

    fun getVodProducts(vodId: String): Observable<List<VodProduct>>

    /**
     * An absent entitlement arrives as an empty Optional, because RxJava 3 forbids null items.
     */
    fun createEntitlement(vodProduct: VodProduct): Single<Optional<VodEntitlement>>

    fun fetchEntitlement(vodProduct: VodProduct): Single<Optional<VodEntitlement>>

    fun releaseEntitlement(vodEntitlementId: String): Completable

    fun clearEntitlement(vodEntitlementId: String): Completable

    fun fetchEntitlementForVod(vodId: String, vodProduct: VodProduct): Single<Optional<VodEntitlement>>
}
