/*
 * Reads and writes the response of CheckForeignDeviceDeletionStatusQuery.
 * CheckForeignDeviceDeletionStatusAdapter handles the top-level Data object and passes the nested
 * field to StatusAdapter through obj(). obj() adds the surrounding braces, so StatusAdapter only
 * sees the fields inside that object. Both levels require their field, so a response without it
 * fails when the result is built.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CheckForeignDeviceDeletionStatusQuery.CheckForeignDeviceDeletionStatus
import app.vod.CheckForeignDeviceDeletionStatusQuery.Data
import adapters.StringScalarAdapterFive
import app.graphql.types.ForeignDeviceDeletionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object DeletionStatusAdapters {

    object StatusAdapter : Adapter<CheckForeignDeviceDeletionStatus> {
        /**
         * selectName returns an index into this list, so index 0 in fromJson means "status", and
         * reordering the list changes which branch runs.
         */
        val RESPONSE_NAMES = listOf("status")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CheckForeignDeviceDeletionStatus {
            var status: ForeignDeviceDeletionStatus? = null
            // Loops until selectName reports no further wanted name, and a repeated "status" key
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status = StringScalarAdapterFive.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // status!! throws NullPointerException when the object had no status key.
            return CheckForeignDeviceDeletionStatus(
                status = status!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CheckForeignDeviceDeletionStatus,
        ) {
            writer.name("status")
            StringScalarAdapterFive.toJson(writer, customScalarAdapters, value.status)
        }

    }

    object CheckForeignDeviceDeletionStatusAdapter
        : Adapter<Data> {
        val RESPONSE_NAMES = listOf("checkForeignDeviceDeletionStatus")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            var checkForeignDeviceDeletionStatus: CheckForeignDeviceDeletionStatus? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> checkForeignDeviceDeletionStatus =
                        StatusAdapter
                            .obj()
                            .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // The same !! rule applies here: a missing checkForeignDeviceDeletionStatus key gives
            // a NullPointerException rather than a Data with a null field.
            return Data(
                checkForeignDeviceDeletionStatus = checkForeignDeviceDeletionStatus!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            writer.name("checkForeignDeviceDeletionStatus")
            // toJson mirrors fromJson, so writing produces {"checkForeignDeviceDeletionStatus":
            // {"status": ...}}.
            StatusAdapter
                .obj()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.checkForeignDeviceDeletionStatus
                )
        }

    }
}
