/*
 * Describes the changeProfilePermissions GraphQL mutation for an Apollo client. It writes the held
 * input as request variables through InputAdapter4 and reads the reply into the nested Data
 * classes through the profile adapter. The client takes the id, document text and name from the
 * companion constants, and the selections in rootField must request the same fields that Data,
 * ChangeProfilePermissions and Profile hold.
 */
package app.vod

import app.graphql.ProfilePermissionSelections
import app.graphql.adapter.InputAdapter4
import app.graphql.adapter.ProfileAdapters2
import app.graphql.types.ChangeProfilePermissionsInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class ChangeProfilePermissionsMutation(val input: ChangeProfilePermissionsInput) :
  Mutation<ChangeProfilePermissionsMutation.Data> {

  override fun adapter(): Adapter<Data> =
    ProfileAdapters2.ChangeProfilePermissionsAdapter.obj()

  /**
   * Root field named data on the mutation type; the response parser follows its selections, so
   * they must match the fields requested in document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
      .selections(ProfilePermissionSelections.INSTANCE.changeProfilePermissionsSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val changeProfilePermissions: ChangeProfilePermissions,
  ) : Mutation.Data

  data class Profile(
    val id: String,
    val __typename: String,
  )

  data class ChangeProfilePermissions(
    val profile: Profile,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "02d2bddf346d28c25657e4a8ae201b6484ec0c018906c3f884f7ef2d6c1bf129"

    const val OPERATION_NAME: String = "changeProfilePermissions"

    @Suppress("NAME_SHADOWING", "RedundantSuppression")
    val document: String
      get() = "mutation changeProfilePermissions($" + "input: ChangeProfilePermissionsInput!) " +
        "{ changeProfilePermissions(input: \$input) " +
        "{ profile { id __typename } __typename } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  override fun name(): String = "changeProfilePermissions"

}
