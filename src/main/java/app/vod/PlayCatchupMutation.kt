/*
 * Builds an Apollo GraphQL mutation that asks the server for catchup playback details of an event,
 * including per-profile channel language preferences. id(), document() and name() return constants
 * from the companion object. ProfileInputAdapter6 writes the variables, and
 * PlaybackAdapters3.CatchupDataAdapter reads the response into the nested Data classes. Those
 * classes mirror the selection set of the document string field by field, so the query text and
 * the classes have to change together.
 */
package app.vod

import app.graphql.CatchupEventSelections
import app.graphql.adapter.PlaybackAdapters3
import app.graphql.adapter.ProfileInputAdapter6
import app.graphql.types.AdPlaybackRestriction
import app.graphql.types.CatchupEventInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * input fills $input and profileId fills $profileId in the document; profileId is used only for
 * the channel's personalInfo field.
 */
data class PlayCatchupMutation(
  val input: CatchupEventInput,
  val profileId: String,
) : Mutation<PlayCatchupMutation.Data> {
  override fun id(): String = operationId

  override fun document(): String = document

  override fun name(): String = operationName

  /**
   * The whole mutation object is handed to the adapter, which has to write both variable names the
   * document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileInputAdapter6.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads the response as a JSON object and yields a Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = PlaybackAdapters3.CatchupDataAdapter.obj()

  /**
   * The root field describes the mutation's selection set to Apollo, and the
   * CatchupEventSelections tree has to stay in step with the document string.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", type = Nexx4MutationsType.type).selections(CatchupEventSelections.INSTANCE.catchupEventFields).build()
  }

  data class Data(
    val catchupEvent: CatchupEvent,
  ) : Mutation.Data

  data class CatchupEvent(
    val playbackInfo: PlaybackInfo,
    val __typename: String,
  )

  data class PlaybackInfo(
    val url: String,
    val streamStart: Date?,
    val streamEnd: Date?,
    val sessionId: String?,
    val adPlaybackRestrictions: List<AdPlaybackRestriction?>?,
    val event: Event,
    val heartbeat: Heartbeat?,
    val __typename: String,
  )

  /**
   * heartbeat is polymorphic: onHttpHeartbeat is filled only when __typename names HttpHeartbeat,
   * because the document selects url, interval and includeAuthHeaders inside that inline fragment.
   */
  data class Heartbeat(
    val __typename: String,
    val onHttpHeartbeat: OnHttpHeartbeat?,
  )

  data class Event(
    val id: String,
    val title: String,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val metadata: Metadata,
    val channel: Channel?,
    val __typename: String,
  )

  data class Channel(
    val id: String,
    val title: String,
    val personalInfo: PersonalInfo?,
    val __typename: String,
  )

  /**
   * Per-profile channel preferences
   */
  data class PersonalInfo(
    val id: String,
    val audioLanguage: String?,
    val subtitleLanguage: String?,
    val __typename: String,
  )

  data class Metadata(
    val id: String,
    val originalTitle: String?,
    val genre: Genre?,
    val episodeInfo: EpisodeInfo?,
    val seriesInfo: SeriesInfo?,
    val __typename: String,
  )

  data class EpisodeInfo(
    val id: String,
    val title: String?,
    val number: Int?,
    val season: Int?,
    val __typename: String,
  )

  data class Genre(
    val id: String,
    val title: String,
    val __typename: String,
  )

  data class SeriesInfo(
    val id: String,
    val __typename: String,
  )

  /**
   * Fields of the HttpHeartbeat fragment
   */
  data class OnHttpHeartbeat(
    val url: String,
    val interval: Int,
    val includeAuthHeaders: Boolean,
    val __typename: String,
  )

  companion object {
    // id() returns this value, and Apollo can send it in place of the full document when persisted
    // queries are in use.
    const val operationId: String = "9befe96988e3b6295597f398621789481a79e921af7c9b1fb44ef3e4711a96f4"

    /**
     * The GraphQL document sent to the server.
     */
    val document: String = "mutation playCatchup(\$input: CatchupEventInput!, \$profileId: ID!) { catchupEvent(input: \$input) { playbackInfo { url streamStart streamEnd sessionId adPlaybackRestrictions event { id title startOverTVBeforeTime startOverTVAfterTime metadata { id originalTitle genre { id title __typename } episodeInfo { id title number season __typename } seriesInfo { id __typename } __typename } channel { id title personalInfo(profileId: \$profileId) { id audioLanguage subtitleLanguage __typename } __typename } __typename } heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders __typename } } __typename } __typename } }"

    // This has to match the operation name playCatchup written in the document string.
    const val operationName: String = "playCatchup"
  }
}
