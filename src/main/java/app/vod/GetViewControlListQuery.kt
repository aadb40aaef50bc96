/*
 * Describes one GraphQL query that fetches a page of channels filtered by whether replay is
 * enabled and sorted by replay permissions, returning each channel's id, title, number, sized logo
 * URL and household replay permission. An instance holds the query variables, which
 * serializeVariables writes through ChannelPageInputAdapter. The response is parsed by adapter()
 * into the nested Data classes. id() and name() identify the operation, and document() supplies
 * its text.
 */
package app.vod

import app.graphql.ChannelsQuerySelections
import app.graphql.adapter.ChannelPageInputAdapter
import app.graphql.adapter.ChannelsAdapters
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null)
 * sends an explicit null; an absent afterCursor asks for the first page.
 */
data class GetViewControlListQuery(
    val afterCursor: Optional<String?> = Optional.Absent,
    val firstChannels: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent,
    val replayEnabled: Boolean,
) : Query<GetViewControlListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter must write variables under the same names the document declares, or the server
    // rejects the request.
    ChannelPageInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelsAdapters.ChannelsAdapter.obj()

  /**
   * These selections must mirror the fields in OPERATION_DOCUMENT, since the cache normalizes
   * responses by them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Nexx4QueriesType.type)
          .selections(ChannelsQuerySelections.INSTANCE.channelsSelections)
          .build()

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  data class Data(
      val channels: Channels?,
  ) : Query.Data

  data class Channels(
      val id: String,
      val totalCount: Int?,
      val edges: List<Edge?>,
  )

  data class Edge(
      val node: Node,
  )

  data class Node(
      val id: String,
      val title: String,
      val defaultNumber: Int?,
      val logo: Logo?,
      val entitlements: Entitlements?,
  )

  data class Entitlements(
      val householdConfirmedReplayPermissions: Boolean?,
  )

  data class Logo(
      val url: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "5b3476416cde8675890c31bcc115b5047bc63db16a864bfcc564ac126a137e5d"

    const val OPERATION_NAME: String = "getViewControlList"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start string interpolation in a
     * Kotlin raw string.
     */
    val OPERATION_DOCUMENT: String
      get() = """query getViewControlList(${'$'}afterCursor: String, ${'$'}firstChannels: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour, ${'$'}replayEnabled: Boolean!) { channels(pagination: { first: ${'$'}firstChannels after: ${'$'}afterCursor } , sorting: { mode: REPLAY_PERMISSIONS } , filter: { replayEnabled: ${'$'}replayEnabled } ) { id totalCount edges { node { id title defaultNumber logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } entitlements { householdConfirmedReplayPermissions } } } } }"""
  }
}
