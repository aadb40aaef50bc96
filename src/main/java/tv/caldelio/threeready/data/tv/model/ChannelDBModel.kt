/*
 * Holds one TV channel's attributes as a Parcelable data class and exposes them through TvChannel
 * overrides and a set of matching Value getters. Data flows from a constructor field to a
 * TvChannel override to a Value getter. Several overrides return fields stored under other names;
 * for example, logoUrl returns graphQlCursor and streamUrl returns channelLogoUrl. The only
 * mutable state is viewControlSelected, which setSubscribed changes and which isSubscribed, equals
 * and hashCode read. writeToParcel and CREATOR must keep the same field order, because a Parcel is
 * read back by position.
 */
package tv.caldelio.threeready.data.tv.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.glide.ImageUrlSource

/**
 * Parcelable data model of a TV channel.
 */

data class ChannelDBModel(

    private val channelId: String? = null,

    private val channelNumber: Int = 0,

    private val channelName: String? = null,

    private val graphQlCursor: String? = null,

    private val defaultNumber: Int?,

    override val language: String? = null,

    private val channelLogoUrl: String? = null,

    private val invertedLogoUrl: String?,

    private val resolution: String? = null,

    private val channelKind: ChannelType? = null,

    private val is3d: Boolean = false,

    private val isEntitled: Boolean = false,

    private val isNpvrEnabled: Boolean = false,

    private val prePadSeconds: Int = 0,

    private val postPadSeconds: Int = 0,

    private val hasEpg: Boolean = false,

    private var viewControlSelected: Boolean = false,

    private val position: Int = -1,

    private val dvbtServiceId: Long = 0

) : TvChannel(), ImageUrlSource {

    /**
     * The Value getters go through the overridden TvChannel members rather than the fields, so
     * changing an override also changes its getter; for example, channelNumberValue returns
     * sortOrder, which returns channelNumber.
     */
    val channelIdValue: String?
        get() = id

    val channelNumberValue: Int
        get() = sortOrder

    val nameValue: String?
        get() = name

    override val name: String? get() {
        return channelName
    }

    /**
     * Reads logoUrl, whose override returns graphQlCursor, so both names yield the cursor string.
     */
    val graphQlCursorValue: String?
        get() = logoUrl

    override val logoUrl: String? get() {
        return graphQlCursor
    }

    override val number: Int? get() {
        return defaultNumber
    }

    val defaultNumberValue: Int?
        get() = number

    val languageValue: String?
        get() = language

    /**
     * Reads streamUrl, which returns channelLogoUrl; getUrl returns this same value for
     * ImageUrlSource.
     */
    val logoUrlValue: String?
        get() = streamUrl

    /**
     * Reads epgId, whose override returns invertedLogoUrl.
     */
    val invertedLogoUrlValue: String?
        get() = epgId

    val resolutionText: String?
        get() = alias

    val channelTypeValue: ChannelType?
        get() = channelType

    /**
     * Reads isPinLocked, whose override returns is3d; isNpvrEnabledValue likewise reaches
     * isNpvrEnabled through isRadio.
     */
    val isThreeDValue: Boolean
        get() = isPinLocked

    val isEntitledValue: Boolean
        get() = isEntitledChannel()

    val isNpvrEnabledValue: Boolean
        get() = isRadio

    /**
     * The padding values pass through index and priority, which return prePadSeconds and
     * postPadSeconds.
     */
    val prePadSecondsValue: Int
        get() = index

    val postPadSecondsValue: Int
        get() = priority

    val hasEpgValue: Boolean
        get() = isEpgAvailable

    /**
     * Unlike the other Value getters, this value can change during the object's life, because
     * setSubscribed rewrites viewControlSelected.
     */
    val viewControlSelectedValue: Boolean
        get() = isSubscribed()

    /**
     * Reads type, which returns position, so it is -1 when no position was given.
     */
    val positionValue: Int
        get() = type

    val dvbtServiceIdValue: Long
        get() = dvbtServiceId

    override val isEpgAvailable: Boolean get() {
        return hasEpg
    }

    override fun isEntitledChannel(): Boolean {
        return isEntitled
    }

    override val id: String? get() {
        return channelId
    }

    override val sortOrder: Int get() {
        return channelNumber
    }

    override val streamUrl: String? get() {
        return channelLogoUrl
    }

    override val alias: String? get() {
        return resolution
    }

    override val channelType: ChannelType? get() {
        return channelKind
    }

    override val isPinLocked: Boolean get() {
        return is3d
    }

    override val isRadio: Boolean get() {
        return isNpvrEnabled
    }

    override val index: Int get() {
        return prePadSeconds
    }

    override val priority: Int get() {
        return postPadSeconds
    }

    override fun isSubscribed(): Boolean {
        return viewControlSelected
    }

    override val type: Int get() {
        return position
    }

    override val epgId: String? get() {
        return invertedLogoUrl
    }

    /**
     * This is the class's only mutation. Because isSubscribed takes part in equals and hashCode,
     * changing it while the object is a key in a hashed collection changes its hash.
     */
    override fun setSubscribed(subscribed: Boolean) {
        viewControlSelected = subscribed
    }

    /**
     * Returns 0, declaring no special content kinds for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Supplies the image address for ImageUrlSource from streamUrl, which holds channelLogoUrl.
     */
    override fun getUrl(): String? {
        return streamUrl
    }

    /**
     * Compares all nineteen values through their accessors and replaces the data-class equality.
     * Only another ChannelDBModel can be equal, and nullable strings count as equal when both
     * sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelDBModel) {
            return false
        }
        val model = other
        if (id != model.id) {
            return false
        }
        if (sortOrder != model.sortOrder) {
            return false
        }
        if (name != model.name) {
            return false
        }
        if (logoUrl != model.logoUrl) {
            return false
        }
        if (number != model.number) {
            return false
        }
        if (language != model.language) {
            return false
        }
        if (streamUrl != model.streamUrl) {
            return false
        }
        if (epgId != model.epgId) {
            return false
        }
        if (alias != model.alias) {
            return false
        }
        if (channelType != model.channelType) {
            return false
        }
        if (isPinLocked != model.isPinLocked) {
            return false
        }
        if (isEntitledChannel() != model.isEntitledChannel()) {
            return false
        }
        if (isRadio != model.isRadio) {
            return false
        }
        if (index != model.index) {
            return false
        }
        if (priority != model.priority) {
            return false
        }
        if (isEpgAvailable != model.isEpgAvailable) {
            return false
        }
        if (isSubscribed() != model.isSubscribed()) {
            return false
        }
        if (type != model.type) {
            return false
        }
        return dvbtServiceId == model.dvbtServiceId
    }

    /**
     * Folds the same nineteen values as equals with the 31 multiplier, so equal objects hash
     * alike; nulls count as 0 and booleans as 1 or 0. Example: with a null id and sortOrder 5, the
     * first two steps give 0, then 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (streamUrl?.hashCode() ?: 0)
        result = 31 * result + (epgId?.hashCode() ?: 0)
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (channelType?.hashCode() ?: 0)
        result = 31 * result + (if (isPinLocked) 1 else 0)
        result = 31 * result + (if (isEntitledChannel()) 1 else 0)
        result = 31 * result + (if (isRadio) 1 else 0)
        result = 31 * result + index
        result = 31 * result + priority
        result = 31 * result + (if (isEpgAvailable) 1 else 0)
        result = 31 * result + (if (isSubscribed()) 1 else 0)
        result = 31 * result + type
        // Long.hashCode folds the high and low halves of dvbtServiceId into one Int.
        result = 31 * result + dvbtServiceId.hashCode()

        return result
    }

    /**
     * Prints the constructor field names, which differ from the TvChannel names that equals uses;
     * for example, it prints graphQlCursor rather than logoUrl.
     */
    override fun toString(): String {
        return "ChannelDBModel(id=$channelId, number=$channelNumber, name=$channelName, graphQlCursor=$graphQlCursor, defaultNumber=$defaultNumber, language=$language, logoUrl=$channelLogoUrl, invertedLogoUrl=$invertedLogoUrl, resolution=$resolution, type=$channelKind, is3d=$is3d, isEntitled=$isEntitled, isNpvrEnabled=$isNpvrEnabled, prePadSeconds=$prePadSeconds, postPadSeconds=$postPadSeconds, hasEpg=$hasEpg, viewControlSelected=$viewControlSelected, position=$position, dvbtServiceId=$dvbtServiceId)"
    }

    /**
     * Returns null for any timestamp, so this model yields no ContentValues row.
     */
    override fun toContentValues(now: Long): ContentValues? {
        return null
    }

    /**
     * The field order here is the contract with createFromParcel: adding, removing or reordering a
     * write without changing the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeInt(channelNumber)
        out.writeString(channelName)
        out.writeString(graphQlCursor)
        // A presence flag precedes the optional default number.
        if (defaultNumber == null) {
            out.writeInt(0)
        } else {
            // Example: defaultNumber 42 writes 1 then 42, while null writes only 0, so the reader
            // consumes one or two ints.
            out.writeInt(1)
            out.writeInt(defaultNumber)
        }
        out.writeString(language)
        out.writeString(channelLogoUrl)
        out.writeString(invertedLogoUrl)
        out.writeString(resolution)
        // channelKind is written as a Parcelable and may be null; createFromParcel reads it back
        // with this class's class loader.
        out.writeParcelable(channelKind, flags)
        // Booleans are stored as the ints 1 or 0 and read back with != 0.
        out.writeInt(if (is3d) 1 else 0)
        out.writeInt(if (isEntitled) 1 else 0)
        out.writeInt(if (isNpvrEnabled) 1 else 0)
        out.writeInt(prePadSeconds)
        out.writeInt(postPadSeconds)
        out.writeInt(if (hasEpg) 1 else 0)
        out.writeInt(if (viewControlSelected) 1 else 0)
        out.writeInt(position)
        // dvbtServiceId is the only Long; it is written last and read last with readLong.
        out.writeLong(dvbtServiceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelDBModel> = object : Parcelable.Creator<ChannelDBModel> {
            override fun createFromParcel(parcel: Parcel): ChannelDBModel {
                // Arguments are read in exactly the writeToParcel order and passed to the
                // constructor by position. The defaultNumber slot first reads the presence int and
                // reads the value only when that int is nonzero.
                return ChannelDBModel(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ChannelDBModel::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                )
            }

            // Returns an array of nulls of the requested size, which the framework fills when
            // unparcelling arrays.
            override fun newArray(size: Int): Array<ChannelDBModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
