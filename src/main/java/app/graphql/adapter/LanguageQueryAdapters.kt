/*
 * Converts the response of GetDeviceLanguagesQuery between JSON and model classes through three
 * nested adapters: Data holds an optional languages block, which holds a count and a list of
 * language items. Reading walks keys with selectName until a result is not a listed index, keeps
 * the last value seen for each key, and asserts required fields with !! afterwards. Writing emits
 * every field in a fixed order. The optional languages block and the possibly null entries inside
 * items are wrapped with nullable(), while itemCount, items and each item's fields are mandatory.
 */
package app.graphql.adapter

import app.vod.GetDeviceLanguagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter]s for the response of [GetDeviceLanguagesQuery].
 */
object LanguageQueryAdapters {
    /**
     * [Adapter] to convert [GetDeviceLanguagesQuery.Data] from and to JSON.
     */
    @Suppress("DuplicatedCode")
    object LanguagesAdapter : Adapter<GetDeviceLanguagesQuery.Data> {
        val responseKeys = listOf(
            "languages",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeviceLanguagesQuery.Data {
            var languages: GetDeviceLanguagesQuery.Languages? = null
            // Loops only while the next selected name is index 0, so any other result ends
            // reading. A repeated "languages" key keeps the last value.
            while (reader.selectName(responseKeys) == 0) {
                languages = LanguageListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            }
            // languages is optional, so a missing key or a JSON null both yield Data with
            // languages set to null, and no exception is thrown.
            return GetDeviceLanguagesQuery.Data(
                languages = languages,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetDeviceLanguagesQuery.Data,
        ) {
            writer.name("languages")
            // Always writes the "languages" key, using JSON null when the block is absent.
            LanguageListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.languages)
        }
    }

    /**
     * [Adapter] to convert [GetDeviceLanguagesQuery.Languages] from and to JSON.
     */
    object LanguageListAdapter : Adapter<GetDeviceLanguagesQuery.Languages> {
        val responseKeys = listOf(
            "itemCount",
            "items",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeviceLanguagesQuery.Languages {
            // Both fields stay null until their keys are read. The !! checks in the constructor
            // make either missing key throw.
            var itemCount: Int? = null
            var items: List<GetDeviceLanguagesQuery.Item?>? = null
            while (true) {
                when (reader.selectName(responseKeys)) {
                    0 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array, and nullable() around each element lets
                    // individual entries be null. For example, [{...}, null] gives a two-element
                    // list whose second element is null.
                    1 -> items = LanguageAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty array is accepted as an empty list, but a missing items key or count fails
            // here.
            return GetDeviceLanguagesQuery.Languages(
                itemCount = itemCount!!,
                items = items!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetDeviceLanguagesQuery.Languages,
        ) {
            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
            writer.name("items")
            LanguageAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }


    /**
     * [Adapter] to convert [GetDeviceLanguagesQuery.Item] from and to JSON.
     */
    object LanguageAdapter : Adapter<GetDeviceLanguagesQuery.Item> {
        val responseKeys = listOf(
            "id",
            "title",
            "code",
        )

        /**
         * All three keys are required strings. A null value or a missing key fails, either in
         * StringAdapter or at the !! below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeviceLanguagesQuery.Item {
            var id: String? = null
            var title: String? = null
            var code: String? = null
            while (true) {
                @Suppress("DuplicatedCode")
                when (reader.selectName(responseKeys)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetDeviceLanguagesQuery.Item(
                id = id!!,
                title = title!!,
                code = code!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetDeviceLanguagesQuery.Item,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }
}
