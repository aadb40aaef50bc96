package content

/**
 * The broadcast event a recording was made of (ContentItem2.format): its id, title, times, expiry and
 * cover image.
 */
class ContentImages(
    val eventId: String? = null,
    val expiry: Long? = null,
    val title: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val coverImageUrl: String? = null,
)
