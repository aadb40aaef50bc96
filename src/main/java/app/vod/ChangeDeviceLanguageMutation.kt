/*
 * Defines a GraphQL mutation for the Apollo client that sends a ChangeLanguageInput and reads back
 * the changed device's id, clientGeneratedId and deviceType. DeviceSettingsInputAdapter writes the
 * variables and the wrapped ChangeLanguageAdapter parses the response into the nested Data
 * classes.
 */
package app.vod

import app.graphql.adapter.DeviceSettingsAdapters
import app.graphql.adapter.DeviceSettingsInputAdapter
import app.graphql.ChangeLanguageSelections
import app.graphql.types.ChangeLanguageInput
import app.graphql.types.DeviceType
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class ChangeDeviceLanguageMutation(val input: ChangeLanguageInput) : Mutation<ChangeDeviceLanguageMutation.Data> {

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = DeviceSettingsInputAdapter.toJson(writer, customScalarAdapters, this)

	override fun adapter() = DeviceSettingsAdapters.ChangeLanguageAdapter.obj()

  /**
   * The root field is named "data" and typed as the mutation root, with its child selections taken
   * from ChangeLanguageSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(ChangeLanguageSelections.INSTANCE.changeLanguageFields).build()

	// Delegates to the companion's document text.
	override fun document(): String = Companion.document()

  /**
   * Returns the same literal as OPERATION_ID, so the two must change together.
   */
  override fun id() = "3a92d4b671c7d5d8289044240b94a4acfacd8dead8733806f161156ab9bb7eb4"

  override fun name() = "ChangeDeviceLanguage"

  /**
   * Nesting mirrors the selection set in document(): changeLanguage, then device, then its three
   * fields.
   */
  data class Data(
    val changeLanguage: ChangeLanguage
  ) : Mutation.Data

  data class ChangeLanguage(
    val device: Device
  )

  data class Device(
    val id: String,
    val clientGeneratedId: String,
    val deviceType: DeviceType
  )

  companion object {

    /**
     * The escaped \$ keeps Kotlin from treating $input as a string template, so the server
     * receives the variable name literally.
     */
    fun document(): String = "mutation ChangeDeviceLanguage(\$input: ChangeLanguageInput!) { changeLanguage(input: \$input) { device { id clientGeneratedId deviceType } } }"

    const val OPERATION_ID = "3a92d4b671c7d5d8289044240b94a4acfacd8dead8733806f161156ab9bb7eb4"

    const val OPERATION_NAME = "ChangeDeviceLanguage"
  }
}
