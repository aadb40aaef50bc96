/*
 * Converts the cancel-VOD-transaction mutation result between JSON and its Kotlin classes. The top
 * adapter reads the single cancelVODTransaction field and hands that object to SuccessAdapter,
 * which reads the boolean success field. Writing walks the same two levels. Both readers stop at
 * the first selectName result outside their field list, and both fields are required.
 */
package app.graphql.adapter

import app.vod.CancelVODTransactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CancelVodAdapters {
    val CancelVodTransactionAdapter: Adapter<CancelVODTransactionMutation.Data> = object : Adapter<CancelVODTransactionMutation.Data> {
        val fieldNames: List<String> = listOf("cancelVODTransaction")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CancelVODTransactionMutation.Data {
            var cancelVodTransaction: CancelVODTransactionMutation.CancelVODTransaction? = null
            while (true) {
                // selectName returns the matched name's position in fieldNames, so branch 0 must
                // stay paired with "cancelVODTransaction"; any other result ends the loop.
                when (reader.selectName(fieldNames)) {
                    0 -> cancelVodTransaction = SuccessAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response never held cancelVODTransaction, the variable is still null and !!
            // throws NullPointerException instead of building Data.
            return CancelVODTransactionMutation.Data(cancelVODTransaction = cancelVodTransaction!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CancelVODTransactionMutation.Data
        ) {
            // Only the name and value are written here; the caller has to open the enclosing
            // object first.
            writer.name("cancelVODTransaction")
            SuccessAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.cancelVODTransaction
            )
        }
    }

    val SuccessAdapter: Adapter<CancelVODTransactionMutation.CancelVODTransaction> = object : Adapter<CancelVODTransactionMutation.CancelVODTransaction> {
        val fieldNames: List<String> = listOf("success")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CancelVODTransactionMutation.CancelVODTransaction {
            var success: Boolean? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For {"success": true}, selectName gives 0 and success becomes true. The next call
            // falls to else, and the result is CancelVODTransaction(success = true). A missing
            // success key makes !! throw.
            return CancelVODTransactionMutation.CancelVODTransaction(success = success!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CancelVODTransactionMutation.CancelVODTransaction
        ) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
