package content

/**
 * The series a content item belongs to (ContentItem2.series): its id, title and expiry.
 */
class AssetSeasonInfo(
    val seriesId: String? = null,
    val expiry: Long? = null,
    val seriesTitle: String? = null,
)
