/*
 * Describes the setVODBookmark GraphQL mutation. It carries the bookmark input plus a profile id
 * and gives the client the operation text, name and id. It leaves variable writing and response
 * parsing to adapters. The reply nests Data, SetVODBookmark, VodAsset, PersonalInfo and Bookmark
 * in the same shape as the selection set in the operation text.
 */
package app.vod

import app.graphql.SetVodBookmarkMutation as SetVodBookmarkSelections
import app.graphql.adapter.ProfileRequestInputAdapter
import app.graphql.adapter.VodBookmarkAdapters
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.SetVODBookmarkInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

data class SetVODBookmarkMutation(
  val input: SetVODBookmarkInput,
  val profileId: String,
) : Mutation<SetVODBookmarkMutation.Data> {
  override fun adapter(): Adapter<Data> = VodBookmarkAdapters.SetVodBookmarkAdapter.obj(false)
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4MutationsType.type
  ).selections(SetVodBookmarkSelections.INSTANCE.selections).build()
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole mutation to ProfileRequestInputAdapter, which gives the variable writer
    // access to both input and profileId.
    ProfileRequestInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(val setVODBookmark: SetVODBookmark) : Mutation.Data

  data class SetVODBookmark(val __typename: String, val vodAsset: VodAsset)

  data class VodAsset(
    val __typename: String,
    val duration: Int,
    val expiry: Date,
    val id: String,
    val personalInfo: PersonalInfo?,
    val title: String
  )

  data class PersonalInfo(val bookmark: Bookmark?, val id: String)

  data class Bookmark(
    val audio: String?,
    val expiry: Date,
    val id: String,
    val position: Int,
    val subtitle: String?
  )

  override fun document(): String = queryText
  override fun name(): String = operationName
  override fun id(): String = operationId
  companion object {
    const val operationId: String =
            "3b87623421c36e740adb7926fb57c619e28d6f1627645a9c9fc3ff51ac68fb36"
    const val operationName: String = "setVODBookmark"

    val queryText: String
        get() = "mutation setVODBookmark(${'$'}input: SetVODBookmarkInput!, ${'$'}profileId: ID!) { setVODBookmark(input: ${'$'}input) { __typename vodAsset { __typename duration expiry id personalInfo(profileId: ${'$'}profileId) { bookmark { audio expiry id position subtitle } id } title } } }"
  }
}
