/*
 * Version metadata that Moshi parses from snake_case JSON and that is passed between Android
 * components as a Parcelable. All seven fields are nullable, and each VersionMetadata accessor
 * returns one of them unchanged. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, with the same null flags.
 */
package tv.caldelio.threeready.data.config.ccinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.VersionMetadata

@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcVersionMetadata(
    @Json(name = "version_title")
    val versionTitle: String?,

    @Json(name = "version_number")
    val versionNumber: Int?,

    @Json(name = "active")
    val active: Boolean?,

    @Json(name = "editing")
    val editing: Boolean?,

    @Json(name = "created_at")
    val createdAt: Long?,

    @Json(name = "notes")
    val notes: List<String>?,

    @Json(name = "created_by")
    val createdBy: String?
    ) : VersionMetadata, Parcelable {

    /**
     * The accessors do no conversion or defaulting, so a missing JSON field reaches callers as
     * null.
     */
    override fun getVersionCode(): Int? = versionNumber

    override fun getVersionName(): String? = versionTitle

    override fun getTimestamp(): Long? = createdAt

    override fun isMandatory(): Boolean? = active

    override fun isDeprecated(): Boolean? = editing

    override fun getFeatures(): List<String?>? = notes

    override fun getChecksum(): String? = createdBy

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcVersionMetadata?> = object : Parcelable.Creator<CcVersionMetadata?> {
            override fun createFromParcel(parcel: android.os.Parcel): CcVersionMetadata {
                // Fields are read in constructor order. For each nullable number or boolean, a
                // leading 0 means null; otherwise the value follows. Booleans are rebuilt as value
                // != 0.
                return CcVersionMetadata(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.createStringArrayList(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CcVersionMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Strings and the list are written directly, and each nullable number or boolean is preceded
     * by a presence flag. For example, active = true writes 1 then 1, active = false writes 1 then
     * 0, and null writes only 0.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(versionTitle)
        if (versionNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(versionNumber)
        }
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        if (editing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (editing) 1 else 0)
        }
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt)
        }
        dest.writeStringList(notes)
        dest.writeString(createdBy)
    }

}
