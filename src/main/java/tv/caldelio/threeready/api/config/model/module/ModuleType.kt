/*
 * Enumerates module types and parcels each constant as its name string, and the creator reads that
 * name back with valueOf.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Represents different module types.
 */
@BinaryClassMarker
enum class ModuleType : Parcelable {
    TV_PROGRAM,
    TV_CHANNEL,
    TV_NOW_NEXT,
    APPS,
    ANDROID_CHANNELS,
    MIXED,
    VOD_MOVIE,
    CONTENT_CATEGORY,
    MOVIES,
    START_WATCHING,
    EDITORIAL,
    SYSTEM_NOTIFICATIONS,
    GALLERY,
    SINGLE,
    MULTIPLE_ASSETS,
    PERSON,
    UNDEFINED,
    VIEW_CONTROL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ModuleType> {
        override fun createFromParcel(parcel: Parcel): ModuleType {
            // A null string fails the non-null assertion and an unknown name makes valueOf throw.
            // Because parcels store names, constants can be reordered safely, but renaming one
            // breaks reading stored parcels.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModuleType?> {
            return arrayOfNulls(size)
        }
    }
}
