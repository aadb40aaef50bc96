package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

data class GetMovieDetailsPageDataQuery(
    val vodAssetId: String,
    val movieId: String,
    val firstFolders: Int,
    val contentId: Optional<String>,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String>,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val pageNumber: Int,
    val thumbnailWidth: Int,
    val thumbnailHeight2: Int,
    val imageFlavour: ImageFlavour
) : Query<GetMovieDetailsPageDataQuery.Data> {

    /**
     * Apollo reports this name with the request; it must stay equal to OPERATION_NAME for the
     * matching id.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Apollo can send this id in place of the query text, so it must change whenever the selected
     * fields change.
     */
    override fun id(): String = OPERATION_ID

    /**
     * vodAsset is null when the server returns no asset for vodAssetId.
     */
    data class Data(
        val vodAsset: VodAsset?
    ) : Query.Data

    data class VodAsset(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: VodAssetThumbnail?,
        val backgroundImage: BackgroundImage?,
        val trailers: Trailers,
        val parentalRating: ParentalRating6,
        val metadata: Metadata3,
        val entitlements: Entitlements2,
        val personalInfo: PersonalInfo2?,
        val relatedContent: RelatedContent?,
        val __typename: String
    )

    data class Trailers(
        val id: String,
        val itemCount: Int,
        val items: List<Item>
    )

    data class Item(
        val extId: String?,
        val thumbnail: Thumbnail2?,
        val title: String
    )

    data class Thumbnail2(
        val url: String?
    )

    data class VodAssetThumbnail(
        val url: String?
    )

    data class Thumbnail3(
        val url: String?
    )

    data class BackgroundImage(
        val flavours: List<Flavour>?
    ) {
        data class Flavour(
            val url: String,
        )
    }

    data class ParentalRating6(
        val codes: List<String>
    )

    data class Metadata3(
        val title: String?,
        val extId: String,
        val longDescription: String?,
        val videoType: String?
    )

    data class Entitlements2(
        var items: MutableList<VodAssetEntitlements>
    )

    data class PersonalInfo2(
        val wishlist: Wishlist?,
        val watchlist: Watchlist?,
        val isPurchased: Boolean?,
        val isLivingRoom: Boolean?
    ) {
        data class Wishlist(
            val isMember: Boolean,
        )

        data class Watchlist(
            val isMember: Boolean,
        )
    }

    data class RelatedContent(
        val relatedFolders: RelatedFolders?
    ) {
        data class RelatedFolders(
            val itemCount: Int,
            val folders: List<Item>
        ) {
            data class Item(
                val id: String,
                val title: String,
                val thumbnail: Thumbnail4?,
                val itemCount: Int,
                val items: List<DataItem>
            ) {
                data class DataItem(
                    val extId: String,
                    val title: String,
                    val thumbnail: Thumbnail5?,
                    val genre: String?,
                    val duration: Int,
                    val releaseDate: String?,
                    val synopsisMedium: String?,
                    val q11: String?,
                    val q12: String?,
                    val q18: String?,
                    val q19: String?
                )
            }
        }
    }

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

    data class VodAssetEntitlements(
        val items: List<AvailabilityItem>
    )

    data class AvailabilityItem(
        val content: Item,
        val __typename: String
    ) {
        data class Item(
            val prices: List<Price>
        ) {
            data class Price(
                val state: String?
            )
        }
    }

    companion object {
        /**
         * Kept with OPERATION_NAME; together they must match the operation the server knows.
         */
        const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

        const val OPERATION_NAME: String = "getMovieDetailsPageData"
    }

}
