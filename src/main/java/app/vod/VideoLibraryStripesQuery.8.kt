package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.ProductKind
import app.graphql.types.ProductPurchaseStatus
import app.graphql.types.VideoQuality
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Absent Optionals omit the variable, while Optional.Present(null) sends an explicit null for the
 * nullable Int ones. thumbnailHeight, offset and limit are always sent.
 */
class VideoLibraryStripesQuery(private val first: Optional<Int?>, private val after: Optional<String>, private val firstItems: Optional<Int?>, private val before: Optional<String>, private val thumbnailHeight: Int, private val offset: Int, private val limit: Int, private val filter: Optional<ImageFlavour?>) : Query<VideoLibraryStripesQuery.Data> {


   data class Product(  val id: String,
    
    val kind: ProductKind,
    
    val videoQuality: VideoQuality?,
    
    val purchaseInfo: PurchaseInfo?)

   data class ProductParentalRating(  val rank: Int,
    
    val adult: Boolean,
    
    val id: String)

   data class PurchaseInfo(  val id: String,
    
    val status: ProductPurchaseStatus)

   /**
    * onNetworkRecording is null unless __typename matches.
    */
   data class Recording(  val __typename: String,
    
    val onNetworkRecording: NetworkRecordingSummary?)

   data class SeasonInfo(  val episodeCount: Int?,
    
    val number: Int?)

   data class SeriesInfo(  val title: String?)

   /**
    * Thumbnail through Thumbnail6 share one shape but are distinct types, so equal urls across
    * them never compare equal.
    */
   data class Thumbnail(  val url: String?)

   data class Thumbnail1(  val url: String?)

   data class Thumbnail2(  val url: String?)

   data class Thumbnail3(  val url: String?)

   data class Thumbnail4(  val url: String?)

   data class Thumbnail5(  val url: String?)

   data class Thumbnail6(  val url: String?)

   data class VodRootContentFolderList(  val id: String,
    
    val expiry: Date,
    
    val folders: Folders)
}
