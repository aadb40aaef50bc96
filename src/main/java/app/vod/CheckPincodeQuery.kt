/*
 * Describes a GraphQL query that checks a pincode for a profile and gets back a single Boolean in
 * Data.checkPincode. The two constructor properties become the variables written by
 * serializeVariables. Because this is a data class, two queries with the same profileId and
 * pincode compare equal.
 */
package app.vod

import app.graphql.CheckPincodeQuery as CheckPincodeSelections
import app.graphql.adapter.CheckPincodeAdapters
import app.graphql.adapter.ProfileIdPincodeInputAdapter
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class CheckPincodeQuery(val profileId: String, val pincode: String) : Query<CheckPincodeQuery.Data> {
  override fun name(): String = "checkPincode"

  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ProfileIdPincodeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckPincodeAdapters.CheckPincodeDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(CheckPincodeSelections.INSTANCE.selections).build()

  data class Data(val checkPincode: Boolean) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "fbf36bfd8fad62726aa04cad259b55351a15c5db645421a6af4dd27126446e43"

    val DOCUMENT: String
      get() = """query checkPincode(${'$'}profileId: ID!, ${'$'}pincode: String!) { checkPincode(profileId: ${'$'}profileId, pincode: ${'$'}pincode, pincodeKinds: [MASTER]) }"""

    const val OPERATION_NAME: String = "checkPincode"
  }
}
