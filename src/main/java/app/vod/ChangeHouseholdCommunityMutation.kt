/*
 * Sends a GraphQL mutation that moves a household to the community with the given id, then reads
 * back that household's community. Apollo calls serializeVariables to write the variables and
 * sends either document() or the fixed id. It decodes the reply through adapter() into the nested
 * Data classes, which follow the document's selection set level by level. rootField() describes
 * the same selections as a compiled tree rooted at the mutations type.
 */
package app.vod

import app.graphql.ChangeHouseholdCommunitySelections
import app.graphql.adapter.CommunityIdInputAdapter
import app.graphql.adapter.HouseholdAdapters
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ChangeHouseholdCommunityMutation(val communityId: String) :
  Mutation<ChangeHouseholdCommunityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The variables are written by an external adapter, which receives this whole operation
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    CommunityIdInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = document

  override fun adapter(): Adapter<Data> =
    HouseholdAdapters.ChangeCommunitySelectionAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Nexx4MutationsType.type).selections(ChangeHouseholdCommunitySelections.INSTANCE.mutationSelections).build()

  data class Data(val changeHouseholdCommunity: ChangeHouseholdCommunity) :
    Mutation.Data

  data class ChangeHouseholdCommunity(val household: Household)

  /**
   * The community is nullable, so the reply can succeed and still carry no community. Only id and
   * title are decoded, matching the selection.
   */
  data class Household(val community: Community?)

  data class Community(val id: String, val title: String)

  companion object {
    const val OPERATION_ID: String = "260e2c5388bf04ec16e2711fc1d38d58ce832b1e4e105b2c76b9f6b47d3f00b7"
    const val OPERATION_NAME: String = "changeHouseholdCommunity"
    /**
     * A getter rebuilds the string on each access. The escaped dollar signs keep the GraphQL
     * variable names literal instead of making them Kotlin string templates.
     */
    val document: String
      get() =
        "mutation changeHouseholdCommunity(\$communityId: ID!) " +
          "{ changeHouseholdCommunity(input: { communityId: \$communityId } ) " +
          "{ household { community { id title } } } }"
  }
}
