/*
 * Describes a GraphQL query for a TV series details page. Its variables cover the series, the
 * profile, image sizes, logo flavours and paging through first and after. The query returns fixed
 * constants for its id, document and name. It writes its variables through a variables adapter and
 * parses the reply through a response adapter. The nested data classes hold parts of that reply:
 * channels with logos, a background image URL and bookmark positions.
 */
package app.vod

import app.graphql.adapter.GetTvSeriesDetailsPageDataQuery_ResponseAdapter
import app.graphql.adapter.GetTvSeriesDetailsPageDataQuery_VariablesAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.GetTvSeriesDetailsPageDataQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * after defaults to Optional.Absent, which is kept distinct from Optional.Present(null).
 */
data class GetTvSeriesDetailsPageDataQuery(
  val tvSeriesId: String,
  val profileId: String,
  val backgroundWidth: Int,
  val backgroundHeight: Int,
  val thumbnailHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val detailsChannelLogoFlavour: ImageFlavour,
  val cardsChannelLogoFlavour: ImageFlavour,
  val first: Int,
  val after: Optional<String?> = Optional.Absent,
) : Query<GetTvSeriesDetailsPageDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Every field of this instance is written as a variable by the adapter.
    GetTvSeriesDetailsPageDataQuery_VariablesAdapter.write(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTvSeriesDetailsPageDataQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", is typed as the queries type, and takes its selections from
   * the generated __root tree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
              "data",
              Nexx4QueriesType.type,
          )
          .selections(GetTvSeriesDetailsPageDataQuerySelections.__root)
          .build()

  /**
   * The three channel variants differ only in whether an id is selected and in the logo type they
   * use.
   */
  data class Channel1(
    val logo: Logo1?,
  )

  data class Channel2(
    val id: String,
    val logo: Logo2?,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class BackgroundImage(
    val url: String?,
  )

  /**
   * Position is non-null here, but the bookmark itself may be absent wherever it is referenced.
   */
  data class Bookmark(
    val position: Int,
  )

  data class Bookmark1(
    val position: Int,
  )

  data class Bookmark2(
    val position: Int,
  )

  data class Channel(
    val id: String,
    val title: String,
    val logo: Logo?,
    val userInfo: UserInfo?,
  )
}
