package tv.caldelio.threeready.api.generic.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  Role of the cast
 */
enum class CastRole : Parcelable {
    /**
     * An actor.
     */
    ACTOR,

    /**
     * A director.
     */
    DIRECTOR,

    /**
     * A producer.
     */
    PRODUCER,

    /**
     * A screen writer.
     */
    SCREENWRITER,

    /**
     * The role is not defined.
     */
    UNDEFINED;

    companion object {
        @JvmField
        val CREATOR = CastRoleCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name, not ordinal, so reordering the constants is fine but renaming one
        // breaks reading. The creator's valueOf throws on an unknown name.
        dest.writeString(name)
    }

    class CastRoleCreator : Parcelable.Creator<CastRole> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CastRole>(size)
    }
}
