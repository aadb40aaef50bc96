package tv.caldelio.threeready.data.config.module.model.datasource

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.generic.model.CastRole

/**
 * Represent a module data source that provides a list of casts for a content.
 */
@BinaryClassMarker
data class CastModuleDataSource(
        /**
         * List of casts for the content referenced by the default module data source.
         */
        val castList: List<Cast> = mutableListOf(),
        private val defaultModuleDataSource: DefaultModuleDataSource<*>,
) : DefaultModuleDataSource<List<Cast>>(defaultModuleDataSource.service, defaultModuleDataSource.request, defaultModuleDataSource.params) {

    /**
     * Module data source constructor.
     *
     * @param casts: List of cast for a content.
     * @param defaultModuleDataSource: Default module data source for the content related to the casts.
     */
    constructor(
            defaultModuleDataSource: DefaultModuleDataSource<*>,
            casts: List<Cast>
    ) : this(orderCasts(casts), defaultModuleDataSource)

    companion object {
        /**
         * TAG used for logging.
         */
        val LOG_TAG = LogTag.tagFor(CastModuleDataSource::class.java)

        /**
         * Clean up and order the cast list based on its roles.
         *
         * @param casts: List of casts to clean up.
         *
         * @return The directors first, then the actors, each in the order of the given list.
         */
        private fun orderCasts(casts: List<Cast>): MutableList<Cast> {
            // Structure containers
            val directors = mutableSetOf<Cast>()
            // Linked sets keep the order in which casts are first seen and drop any cast equal to
            // one already added. Duplicates in the input therefore appear once.
            val actors = mutableSetOf<Cast>()

            casts.forEach { cast ->
                when (cast.role) {
                    CastRole.DIRECTOR -> directors.add(cast)
                    CastRole.ACTOR -> actors.add(cast)
                    else -> Log.v(LOG_TAG, "Ignoring $cast")
                }
            }

            // Add the directors first.
            val orderedCasts = directors.toMutableList()
            // Add the actors after the directors.
            orderedCasts.addAll(actors)

            // An empty input, or one with no director or actor, gives an empty list.
            return orderedCasts
        }

        /**
         * Creator used for parceling.
         * Used to pass it over binder interfaces.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CastModuleDataSource> = object : Parcelable.Creator<CastModuleDataSource> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CastModuleDataSource {
                // castList
                val size = parcel.readInt()
                // Entries are nullable because readParcelable can return null for an entry that
                // was written as null.
                val casts = ArrayList<Cast?>(size)
                for (i in 0 until size) {
                    // Read order must match writeToParcel: the count, then each cast, then the
                    // default source.
                    casts += parcel.readParcelable<Cast>(CastModuleDataSource::class.java.classLoader)
                }

                // defaultSource
                val defaultModuleDataSource = parcel.readParcelable<DefaultModuleDataSource<List<Cast>>>(CastModuleDataSource::class.java.classLoader)!!

                // The primary constructor keeps the list exactly as read, so reading a parcel
                // never re-orders or de-duplicates the casts.
                return CastModuleDataSource(casts as List<Cast>, defaultModuleDataSource)
            }

            override fun newArray(size: Int): Array<CastModuleDataSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Default module data source referencing a content.
     */
    val defaultSource: DefaultModuleDataSource<*>
        get() = defaultModuleDataSource

    /**
     * Returns the stored list itself, not a copy.
     */
    override val filter: List<Cast> get() {
        return castList
    }

    /**
     * Copy of the object.
     */
    override fun copy() : CastModuleDataSource {
        // Goes through the primary constructor, so the copy keeps the current order. The list is
        // new, but the Cast objects are shared.
        return CastModuleDataSource(
                castList.toMutableList(),
                defaultModuleDataSource.copy()
        )
    }

    /**
     * Write the class into a parcel.
     * Used to pass it over binder interfaces.
     *
     * @param parcel the parcel where the object should be written
     * @param i flags of how the object should be written
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // castList
        parcel.writeInt(castList.size)
        castList.forEach { cast ->
            parcel.writeParcelable(cast, i)
        }

        // defaultSource
        parcel.writeParcelable(defaultModuleDataSource, i)
    }
}
