package tv.caldelio.threeready.api.config.model.markers

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * The content markers of the app config: the look of each marker type, registered as a component.
 */
interface ContentMarkers : Parcelable, Component {

    /**
     * @param markerTypes The marker types that apply to an item, in order of preference.
     * @return The details of the first type that has a configured marker, or null if none has.
     */
    fun getDetails(markerTypes: List<MarkerType>): ContentMarkerDetails?

    /**
     * Where the markers are shown, and which marker types are shown there.
     */
    enum class Filter(val markerTypes: List<MarkerType>) {
        All(MarkerType.values().toList()),
        Cards(MarkerType.values().toList()),
        Gallery(MarkerType.values().toList()),
        Player(MarkerType.values().toList()),
        Epg(listOf(MarkerType.LIVE, MarkerType.NOW_PLAYING, MarkerType.NEXT)),
        MiniEpg(listOf(MarkerType.LIVE, MarkerType.NOW_PLAYING, MarkerType.NEXT)),
        ChannelSwitch(listOf(MarkerType.LIVE, MarkerType.NOW_PLAYING, MarkerType.NEXT))
    }
}
