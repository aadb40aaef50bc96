package app.vod

import app.graphql.adapter.BrowseVariablesAdapter
import app.graphql.adapter.VodAssetAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.VodAssetSelections
import app.graphql.types.ImageFlavour
import app.graphql.types.QueriesType

data class GetMovieDetailsPageDataQuery(
    val vodAssetId: String,
    val profileId: String,
    val firstFolders: Int,
    val foldersAfterCursor: Optional<String> = Optional.Absent,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String> = Optional.Absent,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val backgroundHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {
    /**
     * Apollo uses this id for persisted queries, so it must stay in step with the document
     * returned below. If the query text changes while the id stays the same, the two describe
     * different operations.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Any IOException from the writer propagates to the caller.
        BrowseVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VodAssetAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueriesType.type)
        .selections(VodAssetSelections.root)
        .build()

    companion object {
        const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"
        const val OPERATION_NAME: String = "getMovieDetailsPageData"
    }

    data class BackgroundImage(
        val url: String?,
    )

    /**
     * Bookmark through Bookmark3 are separate types, so their values are not interchangeable even
     * though the fields match.
     */
    data class Bookmark(
        val position: Int,
    )

    data class Bookmark1(
        val position: Int,
    )

    data class Bookmark2(
        val position: Int,
    )

    data class Bookmark3(
        val position: Int,
    )

    data class Channel(
        val id: String,
        val logo: LogoSecondary?,
    )

    data class Channel1(
        val id: String,
        val logo: LogoVariant?,
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?,
    )
}
