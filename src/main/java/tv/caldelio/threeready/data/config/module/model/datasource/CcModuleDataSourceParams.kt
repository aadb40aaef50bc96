/*
 * Holds data source parameters as a filter map, a list of bracketed sort entries, an optional
 * search term and a list of integers, and answers lookups on them. Single values come from the
 * filter map, while raw values are found by scanning the sort entries for one shaped like
 * name[value]; both kinds can be split on commas into lists. The parcel writer and the companion
 * creator must keep the same field order, since the creator reads back exactly what the writer
 * emits.
 */
package tv.caldelio.threeready.data.config.module.model.datasource

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceParams
import tv.caldelio.threeready.api.search.model.SearchTerm

/**
 * Data source parameters
 */
@BinaryClassMarker
data class CcModuleDataSourceParams(
        @Transient
        override val filter: MutableMap<String, String>? = null,
        @Transient
        private val sort: MutableList<String>? = null,
        @Transient
        override var searchTerm: SearchTerm? = null,
        @Transient
        private val size: List<Int> = emptyList()
) : ModuleDataSourceParams {

    /**
     * Exposes the sort entries unchanged, with their bracketed values still inside.
     */
    override val keys: List<String>? get() = sort

    override val ids: List<Int> get() = size




    override fun getValue(target: String?): String? {
        // A null or empty filter map yields null without any lookup.
        if (filter.isNullOrEmpty()) {
            return null
        }
        return filter[target]
    }

    override fun getValues(target: String): List<String>? {
        // An empty value gives null rather than a list holding one empty string; for example "a,b"
        // gives ["a", "b"].
        return getValue(target)?.takeIf { it.isNotEmpty() }?.split(",")?.toTypedArray()?.toList()
    }

    override fun getListValues(key: String): List<String>? {
        return getRawValue(key)?.takeIf { it.isNotEmpty() }?.split(",")?.toTypedArray()?.toList()
    }

    override fun getRawValue(target: String): String? {
        if (sort.isNullOrEmpty()) {
            return null
        }
        sort.forEach {
            // For target "genre" and entry "genre[a,b]", the first '[' and the first ']' enclose
            // "a,b"; the first matching entry wins, and no match yields null.
            if (it.startsWith("$target[")) {
                val indexS = it.indexOf('[')
                val indexE = it.indexOf(']')
                if (indexE != -1 && indexS != -1) {
                    return it.substring(indexS + 1, indexE)
                }
            }
        }
        return null
    }

    /**
     * Copy of the object.
     */
    override fun copy() : CcModuleDataSourceParams {
        // The map and sort list are duplicated so edits to the copy do not reach this object,
        // while the search term and integer list are passed on as the same references.
        return CcModuleDataSourceParams(
                filter?.toMutableMap(),
                sort?.toMutableList(),
                searchTerm,
                size
        )
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     */
    override fun describeContents(): Int {
        // Zero, since no file descriptors are written.
        return 0
    }

    /**
     * Write the class into a parcel.
     * Used to pass it over binder interfaces.
     *
     * @param parcel the parcel where the object should be written
     * @param p1 flags of how the object should be written
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // filter
        if (filter == null) {
            // A leading 0 or 1 marks a null or present map, which the creator checks before
            // reading any entries.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val filterSize = filter.size
            parcel.writeInt(filterSize)
            for (entry in filter.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        // sort
        parcel.writeStringList(sort)

        // searchTerm
        parcel.writeParcelable(searchTerm, p1)

        // size
        parcel.writeInt(size.size)
        // The integer list is written as its count followed by each value, matching the loop in
        // the creator.
        size.forEach {
            parcel.writeInt(it)
        }
    }

    override fun toString(): String {
        return "CcModuleDataSourceParams(filter=$filter, sort=$sort, searchTerm=$searchTerm, size=$size)"
    }

    /**
     * Creator for the parcelable holder.
     * Used to pass it over binder interfaces.
     */
    companion object CREATOR : Parcelable.Creator<CcModuleDataSourceParams> {
        /**
         * The map is built with nullable keys and values and cast to non-null types when the
         * object is built.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CcModuleDataSourceParams {
            // filter, preceded by a null marker
            val filter = if (parcel.readInt() == 0) {
                null
            } else {
                val filterSize = parcel.readInt()
                mutableMapOf<String?, String?>().also { filter ->
                    repeat(filterSize) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        filter[key] = value
                    }
                }
            }

            // sort
            val sort = parcel.createStringArrayList()

            // searchTerm
            val searchTerm = parcel.readParcelable<SearchTerm>(CcModuleDataSourceParams::class.java.classLoader)

            // size
            val sizeSize = parcel.readInt()
            val size = mutableListOf<Int>()
            repeat(sizeSize) {
                size.add(parcel.readInt())
            }

            return CcModuleDataSourceParams(
                    filter as MutableMap<String, String>?,
                    sort,
                    searchTerm,
                    size
            )
        }

        override fun newArray(p0: Int): Array<CcModuleDataSourceParams?> {
            return arrayOfNulls(p0)
        }
    }
}
