package app.vod

import app.graphql.SelectionSets4
import app.graphql.adapter.FolderPageInputAdapter
import app.graphql.adapter.ResponseAdapters4
import app.graphql.types.ImageFlavour
import app.graphql.types.QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Paging arguments and the logo flavour default to Optional.Absent, but thumbnail and logo sizes
 * and gridView have no default and must always be supplied.
 */
data class GetVODFolderDetailsPageDataQuery(
    val id: String,
    val profileId: String,
    val foldersAfterCursor: Optional<String> = Optional.Absent,
    val firstFolders: Optional<Int> = Optional.Absent,
    val firstItems: Optional<Int> = Optional.Absent,
    val itemsAfterCursor: Optional<String> = Optional.Absent,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour> = Optional.Absent,
    val gridView: Boolean
) : Query<GetVODFolderDetailsPageDataQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
        const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
        /**
         * This is a getter, so the document is rebuilt and trimmed on every access rather than
         * stored once.
         */
        val OPERATION_DOCUMENT: String
            get() = buildQueryDocument(QueryDocuments.vodFolderDetailsPage).trimIndent()
    }
    /**
     * This literal must stay identical to OPERATION_ID; changing only one makes id() disagree with
     * the companion constant.
     */
    override fun id(): String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
    override fun name(): String = "getVODFolderDetailsPageData"
    override fun document(): String = Companion.OPERATION_DOCUMENT

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FolderPageInputAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ResponseAdapters4.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueriesType.type).selections(SelectionSets4.root).build()

    /**
     * Bookmark through Bookmark5 have the same field but are distinct types, so values cannot be
     * passed between them.
     */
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

    data class Bookmark5(
        val position: Int
    )

    data class Channel(
        val logo: Logo?
    )

    data class Channel1(
        val id: String,
        val logo: Logo1?
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?
    )
}
