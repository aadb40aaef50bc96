/*
 * Converts Apollo-generated GraphQL response types into the app's AOneVodProduct and
 * VodEntitlement models. Enum values are carried across by name with valueOf, which throws
 * IllegalArgumentException if the catalog enum has no constant of that name. Missing optional
 * fields fall back to empty strings, 0, 0.0 or false.
 */
@file:JvmName("AOneVodProductProxyKt")

package tv.caldelio.threeready.data.aone.vod

import app.catalog.VodRightsType
import app.catalog.VideoQuality
import app.vod.PurchaseUpsellProductMutation
import app.vod.PurchaseVODProductMutation
import app.vod.StartVODTransactionMutation
import app.vod.GetProductsForVodAssetQuery
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodProduct

/**
 * Every field comes from onVODProduct; when it is null the result has id "", title "", price 0.0,
 * kind null and availableUntil 0.
 */
fun GetProductsForVodAssetQuery.Item.toAOneVodProduct(): AOneVodProduct {
    return AOneVodProduct(
        id = this.onVODProduct?.id ?: "",
        title = this.onVODProduct?.title ?: "",
        kind = this.onVODProduct?.kind?.let { VodRightsType.valueOf(it.name) },
        videoQuality = this.onVODProduct?.videoQuality?.let { VideoQuality.valueOf(it.name) },
        availableUntil = this.onVODProduct?.entitlement?.availableUntil?.time ?: 0,
        priceId = this.onVODProduct?.price?.id ?: "",
        price = this.onVODProduct?.price?.amount ?: 0.0,
        currency = this.onVODProduct?.price?.currency ?: "",
        hasCoupon = this.onVODProduct?.price?.hasCoupon ?: false,
        packageProduct = this.onVODProduct?.packageProduct ?: false
    )
}

/**
 * Playback is always set to true; a missing entitlement leaves entitlementId null, and a missing
 * availableUntil yields 0L.
 */
fun PurchaseUpsellProductMutation.Data.toVodEntitlement(): VodEntitlement {
    return AOneVodEntitlement(
        entitlementId = this.purchaseUpsellProduct.product.entitlement?.id,
        playback = true,
        playbackAvailableUntil = this.purchaseUpsellProduct.product.entitlement?.availableUntil?.time ?: 0L,
    )
}

/**
 * Same mapping as toVodEntitlement, applied to the purchaseVODProduct result.
 */
fun PurchaseVODProductMutation.Data.toVodEntitlementFromPurchase(): VodEntitlement {
    return AOneVodEntitlement(
        entitlementId = this.purchaseVODProduct.product.entitlement?.id,
        playback = true,
        playbackAvailableUntil = this.purchaseVODProduct.product.entitlement?.availableUntil?.time ?: 0L,
    )
}


fun StartVODTransactionMutation.Data.toVodEntitlementWithProducts(): VodEntitlement {
    val entitlementNode = this.startVODTransaction.entitlement
    // Unlike the purchase mappers, kind and title are read without fallbacks here and
    // packageProduct is always false; a missing product gives an empty list, otherwise a list of
    // one.
    val products: List<AOneVodProduct> = entitlementNode.product?.let { product ->
        listOf(
            AOneVodProduct(
                id = product.id,
                kind = VodRightsType.valueOf(product.kind.name),
                videoQuality = product.videoQuality?.let { VideoQuality.valueOf(it.name) },
                availableUntil = product.entitlement?.availableUntil?.time ?: 0,
                priceId = product.price?.id ?: "",
                price = product.price?.amount ?: 0.0,
                currency = product.price?.currency ?: "",
                hasCoupon = product.price?.hasCoupon ?: false,
                title = product.title,
                packageProduct = false
            )
        )
    } ?: emptyList()

    // Playback comes from the server here instead of being fixed to true.
    return AOneVodEntitlement(
        entitlementId = entitlementNode.id,
        playback = entitlementNode.playback,
        playbackAvailableUntil = entitlementNode.playbackAvailableUntil?.time ?: 0L,
        availableProducts = products
    )
}
