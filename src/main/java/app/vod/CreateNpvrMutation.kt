/*
 * Defines an Apollo GraphQL mutation that creates a network recording and reads back the
 * recording, its event's per-profile state and the quota. The query text, name and id are
 * companion constants. serializeVariables delegates to ProfileInputAdapter4, adapter() supplies
 * the parser for the response, and the nested data classes mirror the selection set in
 * OPERATION_DOCUMENT.
 */
package app.vod

import app.graphql.adapter.ProfileInputAdapter4
import app.graphql.CreateNetworkRecordingSelections
import app.graphql.adapter.RecordingAdapters
import app.graphql.adapter.ProfileInputAdapter
import app.graphql.types.CreateNetworkRecordingInput
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Both properties are sent as variables; profileId feeds both personalInfo selections, one on the
 * event and one on each network recording.
 */
data class CreateNpvrMutation(
  val input: CreateNetworkRecordingInput,
  val profileId: String,
) : Mutation<CreateNpvrMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileInputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecordingAdapters.CreateNpvrMutationAdapter.obj()

  /**
   * The root field is named "data" on the mutations type, and its selections come from
   * CreateNetworkRecordingSelections rather than from the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4MutationsType.type
  ).selections(CreateNetworkRecordingSelections.INSTANCE.selections).build()

  data class Data(
    val createNetworkRecording: CreateNetworkRecording,
  ) : Mutation.Data

  data class Quota(
    val id: String,
    val allowed: Int,
    val used: Int,
  )

  data class CreateNetworkRecording(
    val recording: Recording,
    val quota: Quota?,
    val __typename: String,
  )

  data class Recording(
    val id: String,
    val event: Event,
  )

  data class Event(
    val id: String,
    val personalEventInfo: PersonalEventInfo?,
  )

  /**
   * Both the recordings list and its elements may be null.
   */
  data class PersonalEventInfo(
    val recordings: List<Recording1?>?,
    val bookmark: Bookmark1?,
  )

  /**
   * Bookmark is the per-recording bookmark; Bookmark1 is the event-level one.
   */
  data class Bookmark(
    val position: Int,
  )

  /**
   * onNetworkRecording is filled only when an element matches the NetworkRecording fragment;
   * otherwise it is null and only __typename is set.
   */
  data class Recording1(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording?,
  )

  data class OnNetworkRecording(
    val id: String,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo,
    val event: Event1,
  )

  data class PersonalRecordingInfo(
    val bookmark: Bookmark?,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
    val favourited: Boolean,
  )

  data class Bookmark1(
    val position: Int,
  )

  data class Event1(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "7f7ce2f2c4be54e150820c8a24e85d7118677f0af54210fb88d6cc57c15b3f3c"

    const val OPERATION_NAME: String = "createNPVR"

    val OPERATION_DOCUMENT: String
      get() = "mutation createNPVR(${'$'}input: CreateNetworkRecordingInput!, ${'$'}profileId: ID!) { createNetworkRecording(input: ${'$'}input) { recording { id event { id personalEventInfo: personalInfo(profileId: ${'$'}profileId) { recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled favourited } event { id } } } bookmark { position } } } } quota { id allowed used } __typename } }"
  }
}
