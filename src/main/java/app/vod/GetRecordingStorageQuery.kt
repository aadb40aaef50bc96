/*
 * Describes a GraphQL query with no variables that reads the recording quota as used and allowed
 * counts. Since there is nothing to send, serializeVariables writes nothing and every instance is
 * treated as equal.
 */
package app.vod

import app.graphql.RecordingQuotaQuery
import app.graphql.adapter.RecordingQuotaAdapters
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class GetRecordingStorageQuery() : Query<GetRecordingStorageQuery.Data> {
  override fun name(): String = "getRecordingStorage"

  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = RecordingQuotaAdapters.RecordingQuotaDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(RecordingQuotaQuery.INSTANCE.selections).build()

  /**
   * Equality goes by class alone, so any two instances match, which fits a query that carries no
   * state. hashCode below keeps the same rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * recordingQuota is nullable, so callers must handle a reply where the server returns no quota.
   */
  data class Data(val recordingQuota: RecordingQuota?) : Query.Data

  override fun hashCode(): Int = this::class.hashCode()

  data class RecordingQuota(val used: Int, val allowed: Int)

  companion object {
    const val OPERATION_ID: String =
        "bb30255b5e7115ee267a2e802301110ccbc05af7a3e2627d79612416be0f6f06"

    val DOCUMENT: String
      get() = """query getRecordingStorage { recordingQuota { used allowed } }"""

    const val OPERATION_NAME: String = "getRecordingStorage"
  }
}
