package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional arguments left Absent are not sent at all; width, height, limit and enabled are always
 * sent.
 */
class GetVodFolderDetailsPageDataQuery(
    val offset: Optional<Int>,
    val cursor: Optional<String>,
    val width: Int,
    val height: Int,
    val limit: Int,
    val imageFlavour: Optional<ImageFlavour>,
    val enabled: Boolean,
) : Query<GetVodFolderDetailsPageDataQuery.Data> {

    data class OnVODAsset(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: Thumbnail?,
        val metadata: AssetMetadata,
        val vodAssetEntitlements: AssetEntitlements,
        val parentalRating: AssetParentalRating,
        val personalInfo: PersonalInfo?,
    )

    /**
     * Same fields as OnVODAsset, but every nested type is a separate numbered class, so values
     * from one cannot be passed as the other without mapping.
     */
    data class OnVODAsset1(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: Thumbnail1?,
        val metadata: AssetMetadata1,
        val vodAssetEntitlements: AssetEntitlements1,
        val parentalRating: AssetParentalRating1,
        val personalInfo: PersonalInfo1?,
    )

    data class OnVODFolder(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail2?,
        val parentalRating: FolderParentalRating,
    )

    data class OnVODFolder1(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail3?,
        val parentalRating: FolderParentalRating1,
    )

    /**
     * Unlike the asset and folder shapes, a product's parental rating may be null.
     */
    data class OnVODProduct(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail4?,
        val productParentalRating: ProductParentalRating?,
        val personalInfo: PersonalInfo2?,
    )

    companion object {
        const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
        const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
    }
}
