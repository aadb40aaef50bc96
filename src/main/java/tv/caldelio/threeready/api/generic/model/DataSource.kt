/*
 * Holds a titled list of parcelable items with a total count and optional recording storage, and
 * writes them to and reads them from a Parcel. The write order is title, item count, each item,
 * total count, a 0/1 storage flag, then the storage fields. DataSourceCreator must read them back
 * in exactly that order. totalCount is never recomputed when items is reassigned.
 */
package tv.caldelio.threeready.api.generic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data source holding a titled list of items.
 *
 */
data class DataSource<TItem : Parcelable>
    (
    val title: String? = "", var items: List<TItem>, val totalCount: Int, var recordingStorage: RecordingStorage? = null) : Parcelable {

    /**
     * totalCount is taken from the list size, so three items give totalCount 3.
     */
    constructor(items: List<TItem>) : this("", items, items.size, null)

    constructor(title: String, items: List<TItem>) : this(title, items, items.size, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(totalCount)
        // The flag tells createFromParcel whether storage fields follow; 0 means none were
        // written.
        if (recordingStorage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recordingStorage!!.writeToParcel(dest, flags)
        }
    }

    class DataSourceCreator : Parcelable.Creator<DataSource<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): DataSource<*> {
            val title = source.readString()
            val size = source.readInt()
            val items: MutableList<Parcelable?> = ArrayList(size)
            for (i in 0 until size) {
                // Items are read with DataSource's class loader and later cast to the list type
                // without a check.
                items.add(source.readParcelable(DataSource::class.java.classLoader))
            }
            val count = source.readInt()
            val recordingStorage: RecordingStorage? =
                if (source.readInt() == 0) null
                else RecordingStorage.CREATOR.createFromParcel(source)
            return DataSource(title, items as List<Parcelable>, count, recordingStorage)
        }

        override fun newArray(size: Int) = arrayOfNulls<DataSource<*>>(size)
    }

    companion object {
        @JvmField
        val CREATOR = DataSourceCreator()
    }
}
