/*
 * Implements VodProductProxy by sending GraphQL queries and mutations through
 * AOneGraphQlClientWrapper and mapping the results with the extension functions in
 * AOneVodProductProxyKt. Every method follows the same pattern: it builds the operation input and
 * executes it, waiting for the result. On failure it logs the error and throws BackendException
 * with the backend error code and message. The transaction methods share one identifier: the
 * entitlement id returned by StartVODTransaction becomes entitlementId, and the complete and
 * cancel mutations take it back as vodAssetEntitlementId. Because the calls block,
 * AOneVodProductHandler runs them on the io scheduler.
 */
package tv.caldelio.threeready.data.aone.vod

import android.app.Application
import com.apollographql.apollo3.api.Optional
import app.vod.CancelVODTransactionMutation
import app.vod.CompleteVODTransactionMutation
import app.vod.GetProductsForVodAssetQuery
import app.vod.PurchaseUpsellProductMutation
import app.vod.PurchaseVODProductMutation
import app.vod.StartVODTransactionMutation
import app.graphql.types.CancelVODTransactionInput
import app.graphql.types.CompleteVODTransactionInput
import app.graphql.types.PurchaseUpsellProductInput
import app.graphql.types.PurchaseVODProductInput
import app.graphql.types.StartVODTransactionInput
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.VodProductProxy
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.reporting.log.Logger

class AOneVodProductProxy(private val app: Application) : VodProductProxy {
    companion object {
        private val TAG = LogTag.tagFor(AOneVodProductProxy::class.java)
    }

    /**
     * A getter, so the client is fetched from Components on every access rather than held by the
     * proxy.
     */
    private val graphQlClient get() = Components.get(AOneGraphQlClientWrapper::class.java)

    @Throws(BackendException::class)
    override fun getVodProducts(vodId: String): List<VodProduct> {
        // The stored profile id is read with a null default and sent along with the asset id.
        val res = graphQlClient.executeQuery(
            GetProductsForVodAssetQuery(vodId, SessionKey.profileId.getStringValue(app, null))
        )
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }

        val products = mutableListOf<VodProduct>()
        // Null items are skipped, and missing data or a missing upsellProducts list yields an
        // empty list rather than an error.
        res.data?.upsellProducts?.items?.forEach { node ->
            if (node != null) {
                products.add(node.toAOneVodProduct())
            }
        }
        return products
    }

    @Throws(BackendException::class)
    override fun createEntitlement(vodProduct: VodProduct): VodEntitlement? {
        // Buys the product at its stored price id without a coupon; Optional.Absent leaves the
        // coupon field out of the request.
        val res = graphQlClient.executeMutation(PurchaseVODProductMutation(PurchaseVODProductInput(
            vodProductId = vodProduct.id,
            priceId = vodProduct.priceId,
            coupon = Optional.Absent
        )))
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }
        // Null data gives a null entitlement, which the handler turns into an empty Optional.
        return res.data?.toVodEntitlementFromPurchase()
    }

    @Throws(BackendException::class)
    override fun fetchEntitlement(vodProduct: VodProduct): VodEntitlement? {
        // Purchases through the upsell mutation, which takes only the product id and the price id.
        val res = graphQlClient.executeMutation(PurchaseUpsellProductMutation(PurchaseUpsellProductInput(
            productId = vodProduct.id,
            priceId = vodProduct.priceId
        )))
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }
        return res.data?.toVodEntitlement()
    }

    @Throws(BackendException::class)
    override fun releaseEntitlement(vodEntitlementId: String) {
        // The entitlement id is sent as vodAssetEntitlementId when the transaction is completed.
        val res = graphQlClient.executeMutation(CompleteVODTransactionMutation(
            input = CompleteVODTransactionInput(profileId = Optional.Absent, vodAssetEntitlementId = vodEntitlementId)
        ))
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }
    }

    @Throws(BackendException::class)
    override fun clearEntitlement(vodEntitlementId: String) {
        // Cancels the transaction with the same vodAssetEntitlementId field that releaseEntitlement completes.
        val res = graphQlClient.executeMutation(CancelVODTransactionMutation(input = CancelVODTransactionInput(
            profileId = Optional.Absent,
            vodAssetEntitlementId = vodEntitlementId
        )))
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }
    }

    @Throws(BackendException::class)
    override fun fetchEntitlementForVod(vodId: String, vodProduct: VodProduct): VodEntitlement? {
        // Starts a transaction for a specific asset, unlike createEntitlement, which names only
        // the product; profile and coupon are left out.
        val res = graphQlClient.executeMutation(StartVODTransactionMutation(StartVODTransactionInput(
            profileId = Optional.Absent,
            vodProductId = vodProduct.id,
            vodAssetId = vodId,
            priceId = vodProduct.priceId,
            coupon = Optional.Absent
        )))
        if (res.isFailure) {
            Logger.debug(TAG, "Error: " + res.error)
            throw BackendException(res.error.errorCode, res.error.errorMessage)
        }
        // This mapper also reads the entitlement's product, so the result's availableProducts
        // holds at most one product.
        return res.data?.toVodEntitlementWithProducts()
    }
}
