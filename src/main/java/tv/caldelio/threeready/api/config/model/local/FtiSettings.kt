/*
 * A contract with no members of its own, combining Parcelable and Component.
 */
package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component

interface FtiSettings : Parcelable, Component
