package app.vod

import app.graphql.TvSelectionSets
import app.graphql.adapter.RecordingDetailResponseAdapter
import app.graphql.adapter.RecordingDetailsVariablesAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.QueryRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetRecordingDetailQuery(
  val profileId: String,
  val recordingId: String,
  val firstFolders: Int,
  val foldersAfterCursor: Optional<String> = Optional.Absent,
  val firstItems: Int,
  val itemsAfterCursor: Optional<String> = Optional.Absent,
  val thumbnailHeight: Int,
  val backgroundWidth: Int,
  val backgroundHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: ImageFlavour,
  val mainChannelLogoFlavour: ImageFlavour
) : Query<GetRecordingDetailQuery.Data> {
  /**
   * The server may resolve the operation from this fixed identifier instead of the document text,
   * so it must stay paired with the query text returned below.
   */
  override fun id(): String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

  override fun document(): String = query

  override fun name(): String = "getRecordingDetail"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RecordingDetailsVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecordingDetailResponseAdapter.Data.obj()

  /**
   * Response fields are parsed against TvSelectionSets.root under the QueryRoot type, so those
   * selections must match the fields in the query document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRoot.type
  )
    .selections(selections = TvSelectionSets.root)
    .build()

  data class BackgroundImage(
    val url: String?
  )
  data class Bookmark(
    val position: Int
  )
  data class Bookmark1(
    val position: Int
  )
  data class Bookmark2(
    val position: Int
  )
  data class Bookmark3(
    val position: Int
  )
  data class Bookmark4(
    val position: Int
  )
  data class Channel(
    val id: String,
    val logo: ChannelLogo?
  )
  data class Channel1(
    val id: String,
    val logo: ChannelLogo1?
  )
  data class Channel2(
    val id: String,
    val logo: ChannelLogo2?
  )
}
