package content

/**
 * One season of a series as listed on a content item (ContentItem2.channels): its number and how many
 * episodes it has.
 */
class ContentCredit(
    val episodeCount: Int? = null,
    val seasonNumber: Int? = null,
)
