/*
 * Describes the changeChannelPreferences GraphQL mutation, which sends one
 * ChangeChannelPreferencesInput and reads back the changed channel's id and its personal audio and
 * subtitle language settings. Apollo calls serializeVariables to write the input as $input through
 * DeviceMutationVariablesAdapter. It parses the response with the ChannelQueryAdapters adapter
 * into the nested Data, ChangeChannelPreferences, Channel and PersonalInfo classes, and takes the
 * compiled selections from rootField under the mutations root type. document, id and name return
 * the constants in the companion object.
 */
package app.vod

import app.graphql.adapter.ChannelQueryAdapters
import app.graphql.adapter.DeviceMutationVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeChannelPreferencesSelections
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.ChangeChannelPreferencesInput
import app.graphql.types.Nexx4MutationsType

data class ChangeChannelPreferencesMutation(
  val input: ChangeChannelPreferencesInput
) : Mutation<ChangeChannelPreferencesMutation.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      DeviceMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChannelQueryAdapters.ChangeChannelPreferencesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(ChangeChannelPreferencesSelections.INSTANCE.changeChannelPreferencesFields).build()

  override fun document(): String = query

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class ChangeChannelPreferences(
    val channel: Channel
  )

  /**
   * personalInfo is nullable, as the response may omit it, and when it is present either language
   * may still be null while its id may not.
   */
  data class Channel(
    val id: String,
    val personalInfo: PersonalInfo?
  )

  data class Data(
    val changeChannelPreferences: ChangeChannelPreferences
  ) : Mutation.Data

  data class PersonalInfo(
    val id: String,
    val audioLanguage: String?,
    val subtitleLanguage: String?
  )

  companion object {
    const val OPERATION_ID: String = "b6e2f732f2d74764fbbcfd3bec9f10cf69fe60abe4c5adeffabae4e92d21908a"
    const val OPERATION_NAME: String = "changeChannelPreferences"

    /**
     * The nesting here, channel with id and personalInfo with id and both languages, fixes the
     * shape of the data classes above, so a field added to one needs adding to the other.
     */
    val query: String
      get() = "mutation changeChannelPreferences(\$input: ChangeChannelPreferencesInput!) { changeChannelPreferences(input: \$input) { channel { id personalInfo { id audioLanguage subtitleLanguage } } } }"
  }
}
