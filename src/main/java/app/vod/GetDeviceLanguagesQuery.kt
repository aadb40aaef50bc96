/*
 * Describes the getDeviceLanguages GraphQL query, which takes no variables and returns a languages
 * object with an itemCount and each item's id, title and code. Apollo parses the response with
 * LanguagesAdapter into Data, Languages and Item, and takes the compiled selections from rootField
 * under the queries root type. document, id and name return the companion constants.
 */
package app.vod

import app.graphql.adapter.LanguageQueryAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.LanguagesSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.Nexx4QueriesType

class GetDeviceLanguagesQuery : Query<GetDeviceLanguagesQuery.Data> {
  // The query takes no variables, so there is nothing to write.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun adapter(): Adapter<Data> = LanguageQueryAdapters.LanguagesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(LanguagesSelections.INSTANCE.languagesFields).build()

  override fun document(): String = query

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The query has no state, so every instance equals every other one. Comparing exact classes
   * keeps equality symmetric, and hashCode returns the class hash so equal instances share it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetDeviceLanguagesQuery::class

  override fun hashCode(): Int = GetDeviceLanguagesQuery::class.hashCode()

  data class Data(
    val languages: Languages?
  ) : Query.Data

  data class Item(
    val id: String,
    val title: String,
    val code: String
  )

  /**
   * languages may be null and items may hold null entries, so readers must handle both a missing
   * list and missing items. itemCount is a separate field and is not derived from the list.
   */
  data class Languages(
    val itemCount: Int,
    val items: List<Item?>
  )

  companion object {
    const val OPERATION_ID: String = "f3ddb0747102ecf72f085689ff7bda9eba740f77b2bdda822adbff8e8f49435f"
    const val OPERATION_NAME: String = "getDeviceLanguages"

    val query: String
      get() = "query getDeviceLanguages { languages { itemCount items { id title code } } }"
  }
}
