/*
 * Adapts the blocking VodProductProxy calls into RxJava Completable, Single and Observable
 * results, covering product listing and creating, fetching, releasing and clearing entitlements.
 * Each method defers its proxy call until subscription and moves it to the io scheduler, so
 * callers can subscribe from the main thread. Exceptions thrown by the proxy, such as
 * BackendException, reach subscribers as onError through the create and fromAction wrappers.
 */
package tv.caldelio.threeready.data.aone.vod

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.VodProductProxy
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodProduct

/**
 * VOD product handler interface implementation.
 */
class AOneVodProductHandler : VodProductHandler {
    /**
     * Resolved on every call rather than cached, so each subscription uses the proxy registered at
     * that moment.
     */
    private fun getVodProductProxy() = Components.get(VodProductProxy::class.java)

    override fun clearEntitlement(vodEntitlementId: String): Completable {
        return Completable.fromAction { getVodProductProxy().clearEntitlement(vodEntitlementId) }
            .subscribeOn(Schedulers.io())
    }

    override fun createEntitlement(vodProduct: VodProduct): Single<Optional<VodEntitlement>> {
        // The proxy may return null, which a Single cannot emit, so the result is wrapped: a null
        // entitlement arrives as Optional.empty() rather than as an error.
        return Single.create<Optional<VodEntitlement>> { emitter ->
            emitter.onSuccess(Optional.ofNullable(getVodProductProxy().createEntitlement(vodProduct)))
        }.subscribeOn(Schedulers.io())
    }

    override fun getVodProducts(vodId: String): Observable<List<VodProduct>> {
        return Observable.create<List<VodProduct>> { emitter ->
            emitter.onNext(getVodProductProxy().getVodProducts(vodId))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun fetchEntitlement(vodProduct: VodProduct): Single<Optional<VodEntitlement>> {
        return Single.create<Optional<VodEntitlement>> { emitter ->
            emitter.onSuccess(Optional.ofNullable(getVodProductProxy().fetchEntitlement(vodProduct)))
        }.subscribeOn(Schedulers.io())
    }

    override fun releaseEntitlement(vodEntitlementId: String): Completable {
        return Completable.fromAction { getVodProductProxy().releaseEntitlement(vodEntitlementId) }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchEntitlementForVod(vodId: String, vodProduct: VodProduct): Single<Optional<VodEntitlement>> {
        return Single.create<Optional<VodEntitlement>> { emitter ->
            emitter.onSuccess(Optional.ofNullable(getVodProductProxy().fetchEntitlementForVod(vodId, vodProduct)))
        }.subscribeOn(Schedulers.io())
    }
}
