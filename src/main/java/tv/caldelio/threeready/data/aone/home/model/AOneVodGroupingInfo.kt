/*
 * Holds one cursor-bounded group of VOD episodes (episode count, start and end cursor, title and
 * selection type) and carries it across Android Parcels. Its interface properties read the
 * constructor values directly: item count is the episode count, grouping key is the end cursor and
 * description is the start cursor. writeToParcel and GroupingInfoCreator must keep the same
 * five-field order.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.home.model.VodGroupingInfo
import tv.caldelio.threeready.api.home.model.VodGroupingInfo.SelectionType

/**
 * Cursor based implementation of the VOD grouping info interface.
 */

@BinaryClassMarker
class AOneVodGroupingInfo(private val episodeCount: Int, private val startCursor: String,
                          private val endCursor: String, override val title: String,
                          private val selectBehaviour: SelectionType) : VodGroupingInfo {
    override val itemCount get() = episodeCount

    override val groupingKey get() = endCursor

    override fun describeContents() = 0

    /**
     * Writes in the order int, start cursor, end cursor, title, selection name, which
     * createFromParcel reads back position by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(episodeCount)
        out.writeString(startCursor)
        out.writeString(endCursor)
        out.writeString(title)
        // The enum is stored by constant name, so renaming a SelectionType constant breaks reading
        // of parcels written before the rename, because valueOf throws for unknown names.
        out.writeString(selectBehaviour.name)
    }

    override val description get() = startCursor

    override val selectionType get() = selectBehaviour

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * lookup needs; every call is forwarded to one GroupingInfoCreator instance.
     */
    companion object CREATOR: Parcelable.Creator<AOneVodGroupingInfo> by GroupingInfoCreator()

    class GroupingInfoCreator : Parcelable.Creator<AOneVodGroupingInfo> {
        /**
         * Every string is forced non-null with !!, so a parcel holding a null string here throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) =
            AOneVodGroupingInfo(
                       parcel.readInt(), parcel.readString()!!,
                       parcel.readString()!!, parcel.readString()!!,
                       SelectionType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<AOneVodGroupingInfo>(size)
    }
}
