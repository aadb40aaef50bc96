package app.vod

import app.graphql.SelectionSets3
import app.graphql.adapter.EventConfigAdapter
import app.graphql.adapter.ResponseAdapters2
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

// GraphQL query "getSingleDetailsPageData" that loads the detail page data of a single event.
data class SingleDetailsPageQuery(
    val eventId: String,
    val profileId: String,
    val firstFolders: Int,
    val firstItems: Int,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val backgroundHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour> = Optional.Absent
) : Query<SingleDetailsPageQuery.Data> {

  override fun document(): String = query()

  /**
   * Must equal OPERATION_NAME below.
   */
  override fun name(): String = "getSingleDetailsPageData"

  override fun id(): String = OPERATION_ID

  /**
   * Only the variables the query document declares should be written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EventConfigAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return ResponseAdapters2.EventDataAdapter.obj()
  }

  /**
   * Apollo uses this field and its selections to normalise the response into its cache, so they
   * must match the query document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type)
    .selections(SelectionSets3.eventSelections)
    .build()

  override fun toString(): String {
    return "GetSingleDetailsPageDataQuery(eventId=$eventId, profileId=$profileId, firstFolders=$firstFolders, firstItems=$firstItems, thumbnailHeight=$thumbnailHeight, backgroundWidth=$backgroundWidth, backgroundHeight=$backgroundHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
  }

  /**
   * Each numbered type belongs to one place in the response and is not interchangeable with its
   * twins, despite identical fields.
   */
  data class Channel(
    val id: String,
    val logo: Logo4?
  )

  data class Bookmark1(
    val position: Int
  )

  data class Bookmark2(
    val position: Int
  )

  data class Channel1(
    val id: String,
    val logo: Logo1?
  )

  data class Channel2(
    val id: String,
    val logo: Logo2?
  )

  data class Bookmark3(
    val position: Int
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?
  )

  data class Bookmark4(
    val position: Int
  )

  data class Bookmark(
    val position: Int
  )

  data class BackgroundImage(
    val url: String?
  )

  companion object {
    /**
     * Keep this id in step with the query text: Apollo can send the id instead of the document,
     * and a stale id would fetch a different query.
     */
    const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

    const val OPERATION_NAME: String = "getSingleDetailsPageData"
  }
}
