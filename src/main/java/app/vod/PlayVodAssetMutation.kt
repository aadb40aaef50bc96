/*
 * Defines a GraphQL mutation that starts playback of a VOD asset, for use with Apollo. The
 * operation id, name and query text come from companion constants, variables are written by a
 * shared adapter, and the response is read into the nested Data classes. Equality and hashing
 * depend only on the input, so two instances with equal input count as the same operation.
 */
package app.vod

import app.graphql.PlaybackSelections3
import app.graphql.adapter.PlaybackAdapters2.PlayVodAssetAdapter
import app.graphql.adapter.SeriesMutationVariablesAdapter
import app.graphql.types.ContentDeliveryKind
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.PlayVODAssetInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Mutation that starts playback of a VOD asset and returns its playback info.
 */
class PlayVodAssetMutation(
  val input: PlayVODAssetInput,
) : Mutation<PlayVodAssetMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole mutation to the adapter, which writes its variables to the request JSON.
    SeriesMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so that the response is read as a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = PlayVodAssetAdapter.obj()

  /**
   * Describes the mutation root field named "data", with the selections defined elsewhere for
   * playVODAsset.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
    .selections(PlaybackSelections3.INSTANCE.playVodAssetSelections).build()

  /**
   * Hashes only input, which matches equals below.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "PlayVodAssetMutation(input=$input)"

  /**
   * Makes a copy, keeping the current input unless a new one is passed.
   */
  fun withInput(input: PlayVODAssetInput = this.input): PlayVodAssetMutation = PlayVodAssetMutation(input)

  /**
   * Returns the input of this mutation.
   */
  fun getInputValue() = input

  /**
   * Two mutations are equal when they are the same instance or their inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlayVodAssetMutation) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  /**
   * Data and the classes below follow the nesting of the selections in OPERATION_DOCUMENT, one
   * class per object level.
   */
  data class Data(
    val playVODAsset: PlayVODAsset,
  ) : Mutation.Data

  data class PlayVODAsset(
    val playbackInfo: PlaybackInfo,
    val __typename: String,
  )

  data class PlaybackInfo(
    val deliveryKind: ContentDeliveryKind,
    val url: String,
    val endOfEpisodeOffset: Int?,
    val sessionId: String?,
    val heartbeat: Heartbeat?,
    val vodAsset: VodAsset,
    val __typename: String,
  )

  /**
   * onHttpHeartbeat holds the fields of the "... on HttpHeartbeat" inline fragment, and __typename
   * names the concrete heartbeat type that was returned.
   */
  data class Heartbeat(
    val __typename: String,
    val onHttpHeartbeat: OnHttpHeartbeat?,
  )

  data class OnHttpHeartbeat(
    val url: String,
    val interval: Int,
    val includeAuthHeaders: Boolean,
    val __typename: String,
  )

  data class VodAsset(
    val id: String,
    val title: String,
    val metadata: Metadata,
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

  data class Genre(
    val id: String,
    val title: String,
    val __typename: String,
  )

  data class EpisodeInfo(
    val id: String,
    val title: String?,
    val number: Int?,
    val season: Int?,
    val __typename: String,
  )

  data class SeriesInfo(
    val id: String,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "59e6aa3bcc9df0d05df94ed26bf9b56fc6edfd10c7497979bef5ee45500ed43d"

    const val OPERATION_NAME: String = "playVODAsset"

    /**
     * The dollar signs are escaped so that "$input" reaches the server as a literal GraphQL
     * variable and is not treated as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation playVODAsset(\$input: PlayVODAssetInput!) { playVODAsset(input: \$input) { playbackInfo { deliveryKind url endOfEpisodeOffset sessionId heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders __typename } } vodAsset { id title metadata { id originalTitle genre { id title __typename } episodeInfo { id title number season __typename } seriesInfo { id __typename } __typename } __typename } __typename } __typename } }"
  }
}
