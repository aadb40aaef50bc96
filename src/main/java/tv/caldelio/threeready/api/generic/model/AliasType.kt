package tv.caldelio.threeready.api.generic.model

import android.os.Parcel
import android.os.Parcelable

enum class AliasType : Parcelable {
    /**
     * The IP channel has no EPG data.
     */
    NO_EPG,

    /**
     * The IP channel has replay TV.
     */
    HAS_REPLAY,

    /**
     * The IP channel has an DVB Service Id.
     */
    DVB_SID,

    /**
     * The IP channel has an Levira Service Id.
     */
    LEVIRA_SID,

    /**
     * The IP channel has an SS Service Id.
     */
    SS_ID,

    /**
     * The IP channel has an Package Id for subscription.
     */
    SUBSCRIPTION_PACKAGE_ID;

    /**
     * findByName ignores case and returns null for a null or unknown name. It never throws, unlike
     * the Parcel creator.
     */
    companion object {
        /**
         * Finds alias type by its name, ignoring case.
         * @param aliasName name of the alias type
         * @return [AliasType] the alias type with name equal to @param aliasName
         */
        fun findByName(aliasName: String?): AliasType? =
            values().firstOrNull { it.name.equals(aliasName, ignoreCase = true) }

        @JvmField
        val CREATOR = AliasTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name, not ordinal, so reordering the constants keeps parcels readable, but
        // renaming one does not.
        dest.writeString(name)
    }


    class AliasTypeCreator : Parcelable.Creator<AliasType> {
        /**
         * Exact-case lookup. An unknown name throws IllegalArgumentException and a null string
         * throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AliasType>(size)
    }
}
