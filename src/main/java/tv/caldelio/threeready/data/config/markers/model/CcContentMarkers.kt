package tv.caldelio.threeready.data.config.markers.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.markers.ContentMarkerDetails
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.markers.MarkerType

/**
 * The content marker styles of the app config, one per marker type, read by
 * CcContentMarkersJsonAdapter.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcContentMarkers(
    val nowPlaying: CcContentMarkerDetails? = null,
    val next: CcContentMarkerDetails? = null,
    val live: CcContentMarkerDetails? = null,
    val availableRentalTime: CcContentMarkerDetails? = null,
) : ContentMarkers {

    private fun detailsFor(markerType: MarkerType): CcContentMarkerDetails? = when (markerType) {
        MarkerType.NOW_PLAYING -> nowPlaying
        MarkerType.NEXT -> next
        MarkerType.LIVE -> live
        MarkerType.AVAILABLE_RENTAL_TIME -> availableRentalTime
    }

    /**
     * Of the given types that have a style, the one with the highest priority, tagged with its
     * type; null when none has one.
     */
    override fun getDetails(markerTypes: List<MarkerType>): ContentMarkerDetails? {
        return markerTypes
            .mapNotNull { type -> detailsFor(type)?.let { it to type } }
            .maxByOrNull { it.first.priority }
            ?.let { it.first.withMarkerType(it.second) }
    }
}
