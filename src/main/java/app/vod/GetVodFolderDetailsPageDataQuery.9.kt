package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

class GetVodFolderDetailsPageDataQuery(
    private val folderId: String,
    private val profileId: String,
    private val cursor: Optional<String> = Optional.absent(),
    private val first: Optional<Int> = Optional.absent(),
    private val width: Int,
    private val height: Int,
    private val sortOrder: Int,
    private val filter: Optional<ImageFlavour> = Optional.absent(),
    private val includeDetails: Boolean
) : Query<GetVodFolderDetailsPageDataQuery.Data> {

    companion object {
        /**
         * Apollo identifies this operation by this ID, so it must change together with the query
         * text it belongs to.
         */
        const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
        const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
    }

    /**
     * The numbered Thumbnail types have the same shape but are separate types, so one cannot be
     * passed where another is expected.
     */
    data class Thumbnail10(
        val url: String?
    )

    data class Thumbnail11(
        val url: String?
    )

    data class Thumbnail12(
        val url: String?
    )

    data class Thumbnail13(
        val url: String?
    )

    data class Thumbnail2(
        val url: String?
    )

    data class Thumbnail3(
        val url: String?
    )

    data class Thumbnail4(
        val url: String?
    )

    data class Thumbnail5(
        val url: String?
    )

    data class Thumbnail6(
        val url: String?
    )

    data class Thumbnail7(
        val url: String?
    )

    data class Thumbnail8(
        val url: String?
    )

    data class Thumbnail9(
        val url: String?
    )

    data class VodAssetEntitlements(
        val items: List<EntitlementItem>
    )

    data class VodAssetEntitlements1(
        val items: List<EntitlementItem1>
    )

    data class VodFolder(
        val id: String,
        val title: String,
        val parentalRating: ParentalRating2,
        val content: FolderContent?,
        val useParentFolder: Boolean,
        val parentContentFolderList: ParentContentFolderList?
    )
}
