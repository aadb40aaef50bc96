/*
 * Sends a GraphQL mutation that submits a household's onboarding info as one structured input
 * object and reads back only the id of the resulting onboarding record. It follows the same Apollo
 * operation shape as the community mutation. Variables go out through an external adapter, the
 * reply is decoded by adapter() into the nested Data classes, and rootField() supplies the
 * compiled selections under the mutations root type.
 */
package app.vod

import app.graphql.adapter.InputAdapter2
import app.graphql.ChangeHouseholdOnboardingSelections
import app.graphql.adapter.OnboardingAdapters
import app.graphql.types.ChangeHouseholdOnboardingInfoInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ChangeHouseholdOnboardingInfoMutation(val input: ChangeHouseholdOnboardingInfoInput) :
  Mutation<ChangeHouseholdOnboardingInfoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The external adapter gets the whole operation, including its structured input, to write as
   * variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    InputAdapter2.toJson(writer, customScalarAdapters, this)

  override fun document(): String = document

  override fun adapter(): Adapter<Data> =
    OnboardingAdapters.ChangeOnboardingInfoAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Nexx4MutationsType.type)
      .selections(ChangeHouseholdOnboardingSelections.INSTANCE.changeHouseholdOnboardingSelections)
      .build()

  data class Data(
    val changeHouseholdOnboardingInfo: ChangeHouseholdOnboardingInfo
  ) : Mutation.Data

  /**
   * The onboardingInfo is nullable, so a successful reply can hold null here. Callers should check
   * it before reading the id.
   */
  data class ChangeHouseholdOnboardingInfo(val onboardingInfo: OnboardingInfo?)

  data class OnboardingInfo(val id: String)

  companion object {
    const val OPERATION_ID: String = "925bb9329fda4512343f50312fae10d8678fe097530abb7632eefd8aff2d775b"
    const val OPERATION_NAME: String = "changeHouseholdOnboardingInfo"
    /**
     * Unlike the community mutation, which builds its input object inline around a single ID
     * variable, this document passes the whole input object as one non-null variable of type
     * ChangeHouseholdOnboardingInfoInput.
     */
    val document: String
      get() =
        "mutation changeHouseholdOnboardingInfo" +
          "(\$input: ChangeHouseholdOnboardingInfoInput!) " +
          "{ changeHouseholdOnboardingInfo(input: \$input) " +
          "{ onboardingInfo { id } } }"
  }
}
