/*
 * Defines an Apollo GraphQL query that asks for the upsell products of kind VOD_ASSET for one VOD
 * asset and one profile. VodAssetProfileInputAdapter writes the variables, and
 * ProductAdapters.UpsellProductsAdapter reads the response into the nested Data classes. rootField
 * gives the selection tree that Apollo uses for cache normalization. The companion's constants
 * back id(), name() and document().
 */
package app.vod

import app.graphql.adapter.ProductAdapters
import app.graphql.adapter.VodAssetProfileInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.UpsellProductsSelections
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
import java.util.Date
import app.graphql.types.ProductKind
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.VideoQuality

/**
 * Fetches the upsell products offered for a VOD asset and profile.
 */
data class GetProductsForVodAssetQuery(val vodAssetId: String, val profileId: String) : Query<GetProductsForVodAssetQuery.Data> {
    companion object {
        /**
         * Returned by id(). Apollo can send this identifier in place of the full document when
         * persisted queries are enabled.
         */
        const val persistedQueryId = "a79cc5991af442663b348f2ec41ee430dd2993d2b956120b42567a8072d22199"
        const val operationName = "getProductsForVODAsset"
        /**
         * The product kind is fixed to VOD_ASSET in the text, so only vodAssetId and profileId
         * vary. The escaped "$" keeps Kotlin from treating the GraphQL variable names as string
         * templates.
         */
        fun getQueryText() = "query getProductsForVODAsset(\$vodAssetId: ID!, \$profileId: ID!) { upsellProducts(kind: VOD_ASSET, objectId: \$vodAssetId, profileId: \$profileId) { items { __typename ... on VODProduct { id kind videoQuality title price { id amount currency hasCoupon } entitlement { availableUntil } packageProduct } } } }"

    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query instance is passed, so the adapter takes the variable values from this
        // object's properties.
        VodAssetProfileInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the adapter so it reads and writes Data as a JSON object.
        return ProductAdapters.UpsellProductsAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // The root is the "data" field typed with the query root type. Its selections should match
        // the query text, or cached records will not line up with the fetched fields.
        return CompiledField.Builder("data", type = Nexx4QueriesType.type).selections(UpsellProductsSelections.INSTANCE.upsellProductFields).build()
    }

    override fun document(): String {
        return GetProductsForVodAssetQuery.getQueryText()
    }

    override fun id(): String {
        return persistedQueryId
    }

    override fun name(): String {
        return operationName
    }

    data class Data(val upsellProducts: UpsellProducts?) : Query.Data

    data class UpsellProducts(val items: List<Item?>)

    /**
     * __typename keeps the concrete item type. onVODProduct carries the fields requested by the
     * VODProduct fragment.
     */
    data class Item(val __typename: String, val onVODProduct: OnVODProduct?)

    data class OnVODProduct(
        val id: String,
        val kind: ProductKind,
        val videoQuality: VideoQuality?,
        val title: String,
        val price: Price?,
        val entitlement: Entitlement?,
        val packageProduct: Boolean
    )

    data class Price(val id: String, val amount: Double, val currency: String, val hasCoupon: Boolean?)

    data class Entitlement(val availableUntil: Date?)
}
