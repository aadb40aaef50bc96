/*
 * Derives the series-wide values (counts, genres and item lookup) by scanning seasons, and name
 * falls back to title.
 */
package tv.caldelio.threeready.api.generic.model

public interface Series<TContentItem : ContentItem> : BaseContentItem {
    val name: String?
        get() = title
    val seasons: List<Season<TContentItem>>
    val backgroundImageUrl: String?
    val subtitle: String?
    val seasonCount: Int
        get() = seasons.count { it.seasonNumber != null }

    /**
     * Counts items in all seasons, numbered or not. Seasons numbered 1 and null with 3 and 2 items
     * give 5 episodes, but seasonCount gives 1.
     */
    val episodeCount: Int
        get() = seasons.sumOf { it.items.size }

    val genres: List<String>
        get() = firstItem?.genres ?: emptyList()

    fun getItemById(id: String): TContentItem? {
        return getAllItems().firstOrNull { it.id == id }
    }

    val firstItem: TContentItem?
        get() = seasons.firstOrNull()?.items?.firstOrNull()

    private fun getAllItems(): List<TContentItem> {
        return seasons.flatMap { it.items }
    }
}
