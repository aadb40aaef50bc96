/*
 * Parcelable Component that pairs a button style with a FontStyle; both values are non-null.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * Style related settings.
 */
interface StyleSettings : Parcelable, Component {
    val buttonStyle: ButtonStyle
    val fontStyle: FontStyle
}
