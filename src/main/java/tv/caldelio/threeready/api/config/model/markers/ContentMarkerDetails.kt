package tv.caldelio.threeready.api.config.model.markers

import android.os.Parcelable

interface ContentMarkerDetails: Parcelable {

    /**
     * The type has no setter, so callers must keep the object that withMarkerType returns.
     */
    val markerType: MarkerType?
    fun withMarkerType(markerType: MarkerType?): ContentMarkerDetails

    /**
     * The background color of the marker.
     */
    fun getBackgroundColor(): Int

    /**
     * The applied padding for the marker.
     */
    fun getPadding(): Int

    /**
     * The corner radius of the marker.
     */
    fun getCornerRadius(): Int

    /**
     * The alpha value for the marker (transparency).
     */
    fun getAlpha(): Float

    /**
     * The gradient style given to the marker, if any
     */
    fun getGradientStyle(): GradientStyle?
}
