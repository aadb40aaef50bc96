/*
 * Reads and writes the response of a VOD transaction completion mutation, which is a chain of
 * three nested objects. VodTransactionAdapter handles the data object and passes
 * completeVODTransaction to AssetContainerAdapter, which passes its asset to AssetAdapter. Each
 * step goes through obj(), so the nested braces are read and written around the inner fields.
 * Every field at every level is required, so a missing or null value anywhere in the chain makes
 * fromJson throw instead of returning partial data.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CompleteVODTransactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object TransactionAdapters {

    object VodTransactionAdapter : Adapter<CompleteVODTransactionMutation.Data> {
        /**
         * The single name here is index 0, and any other index ends the read loop.
         */
        val responseNames = listOf("completeVODTransaction")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteVODTransactionMutation.Data {
            var completeVODTransaction: CompleteVODTransactionMutation.CompleteVODTransaction? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> completeVODTransaction = AssetContainerAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response that lacks completeVODTransaction, or has it as null, throws
            // NullPointerException here.
            return CompleteVODTransactionMutation.Data(completeVODTransaction = completeVODTransaction!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteVODTransactionMutation.Data) {
            writer.name("completeVODTransaction")
            // component1() returns the first primary-constructor property of Data, which must be
            // the transaction object written under completeVODTransaction.
            AssetContainerAdapter.obj().toJson(writer, customScalarAdapters, value.component1())
        }
    }

    object AssetContainerAdapter : Adapter<CompleteVODTransactionMutation.CompleteVODTransaction> {
        /**
         * Only asset is matched, and it must be present for the result to be built.
         */
        val responseNames = listOf("asset")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteVODTransactionMutation.CompleteVODTransaction {
            var asset: CompleteVODTransactionMutation.Asset? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> asset = AssetAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If asset is missing or null, the !! throws before any object is built.
            return CompleteVODTransactionMutation.CompleteVODTransaction(asset = asset!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteVODTransactionMutation.CompleteVODTransaction) {
            writer.name("asset")
            AssetAdapter.obj().toJson(writer, customScalarAdapters, value.component1())
        }
    }

    object AssetAdapter : Adapter<CompleteVODTransactionMutation.Asset> {
        /**
         * Index 0 reads id and index 1 reads title, and toJson writes them in the same order
         * through component1 and component2.
         */
        val responseNames = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteVODTransactionMutation.Asset {
            var id: String? = null
            var title: String? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An asset that lacks either field throws. For example, {"id": "a1"} on its own fails
            // at title!!.
            return CompleteVODTransactionMutation.Asset(
                id = id!!,
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteVODTransactionMutation.Asset) {
            writer.name("id")
            // component1() and component2() are positional, so pairing them with id and title
            // depends on the property order of Asset.
            StringAdapter.toJson(writer, customScalarAdapters, value.component1())

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.component2())
        }
    }
}
