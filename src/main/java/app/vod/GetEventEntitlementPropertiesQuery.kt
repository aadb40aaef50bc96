/*
 * Runs a GraphQL query for one event by id, asking only whether catch-up TV and restart TV are
 * allowed for it. The eventId is written as a variable by an external adapter. The reply is
 * decoded through adapter() into Data, Event and Entitlements, which match the document's nesting.
 * rootField() gives the compiled selections under the queries root type.
 */
package app.vod

import app.graphql.EventSelections
import app.graphql.adapter.EntitlementAdapters
import app.graphql.adapter.EventIdInputAdapter
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetEventEntitlementPropertiesQuery(val eventId: String) :
  Query<GetEventEntitlementPropertiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    EventIdInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = document

  override fun adapter(): Adapter<Data> =
    EntitlementAdapters.EventFieldAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Nexx4QueriesType.type).selections(EventSelections.INSTANCE.eventSelections).build()

  /**
   * Both event and entitlements are nullable, so callers must handle a missing event and an event
   * without entitlements as separate cases.
   */
  data class Data(val event: Event?) : Query.Data

  data class Event(val entitlements: Entitlements?)

  /**
   * Once entitlements are present, both flags are non-null booleans.
   */
  data class Entitlements(val catchupTV: Boolean, val restartTV: Boolean)

  companion object {
    const val OPERATION_ID: String = "61d48ca01ac4fe2a67186472e658d4830b1e49d65b73278bc9108119712d22c0"
    const val OPERATION_NAME: String = "getEventEntitlementProperties"
    /**
     * The id argument is typed ID!, so a value for eventId must always be sent.
     */
    val document: String
      get() =
        "query getEventEntitlementProperties(\$eventId: ID!) " +
          "{ event(id: \$eventId) { entitlements { catchupTV restartTV } } }"
  }
}
