package content

import app.graphql.types.GroupInfoSelectBehaviour

/**
 * One grouping (e.g. a season page) of a series' episodes (ContentItem2.episodes): its title,
 * episode count, the cursors that bound it and which end is selected first.
 */
class BookmarkThree(
    val title: String,
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val selectBehaviour: GroupInfoSelectBehaviour,
)
