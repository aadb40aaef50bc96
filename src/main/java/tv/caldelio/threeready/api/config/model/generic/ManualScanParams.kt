/*
 * Combines NamedSetting, Parcelable and Component without declaring any members of its own.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import config.NamedSetting
import tv.caldelio.lib.di.Component

interface ManualScanParams : NamedSetting, Parcelable, Component
