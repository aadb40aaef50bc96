/*
 * Looks up a Parcelable class's static CREATOR field by reflection.
 */
package app.parcel

import android.os.Parcelable

/**
 * Find the creator instance of a ParcelableClass
 */
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    // A non-Creator value becomes null and then fails requireNotNull with
    // IllegalArgumentException.
    val creator = creatorField.get(null) as? Parcelable.Creator<T>

    return requireNotNull(creator) {
        "Could not access CREATOR field in class ${T::class.qualifiedName}"
    }
}
