/*
 * Converts a landscape series item to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same fixed order, so a field added, removed or
 * moved in one must be changed in the other too. Nullable numbers and lists are preceded by an int
 * presence flag (0 for null, 1 for present), enums are stored by name, and casts are stored as a
 * count followed by entries. providerLogoUrl, episodeCount, subtitle, groupingInfos and
 * contentKind are held here but are not passed to the AOneVodItem constructor.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import catalog.ContentKind
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.SeriesLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Parcelable landscape series item.
 */
@BinaryClassMarker
class AOneSeriesLandscape(
    override val id: String,
    override val expiry: Long?,
    override val title: String?,
    override val parentalRating: ParentalRating,
    override val providerLogoUrl: String?,
    override val coverImageUrl: String?,
    override val language: String?,
    override val languages: List<String>?,
    override val subtitleLanguages: List<String>?,
    override val description: String?,
    override val shortDescription: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val seasonId: String?,
    override val seriesId: String?,
    override val genres: List<String>,
    override val duration: Long,
    override val releaseYear: String?,
    override val country: String?,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String?,
    override val casts: List<Cast>,
    override val actors: List<String>?,
    override val directors: List<String>?,
    override val episodeCount: Int,
    override val subtitle: String?,
    override val groupingInfos: List<AOneVodGroupingInfo?>?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val contentKind: ContentKind
) : AOneVodItem(
    id,
    expiry,
    title,
    parentalRating,
    coverImageUrl,
    language,
    languages,
    subtitleLanguages,
    description,
    shortDescription,
    seasonNumber,
    episodeNumber,
    seasonId,
    seriesId,
    genres,
    duration,
    releaseYear,
    country,
    content,
    episodeTitle,
    casts,
    actors,
    directors,
    isFavorite,
    seriesTitle
), SeriesLandscape {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AOneSeriesLandscape> {
            override fun newArray(size: Int) = arrayOfNulls<AOneSeriesLandscape>(size)
            // Reads back in exactly the write order; the !! on id, parentalRating, genres, content
            // and contentKind mean a parcel holding null there throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): AOneSeriesLandscape {
                // Needed for the cast of the read list to List<Cast>; null elements returned by
                // readParcelable are not checked.
                @Suppress("UNCHECKED_CAST")
                return AOneSeriesLandscape(
                    id = parcel.readString()!!,
                    expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                    title = parcel.readString(),
                    parentalRating = parcel.readParcelable(AOneSeriesLandscape::class.java.classLoader)!!,
                    providerLogoUrl = parcel.readString(),
                    coverImageUrl = parcel.readString(),
                    language = parcel.readString(),
                    languages = parcel.createStringArrayList(),
                    subtitleLanguages = parcel.createStringArrayList(),
                    description = parcel.readString(),
                    shortDescription = parcel.readString(),
                    seasonNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                    episodeNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                    seasonId = parcel.readString(),
                    seriesId = parcel.readString(),
                    genres = parcel.createStringArrayList()!!,
                    duration = parcel.readLong(),
                    releaseYear = parcel.readString(),
                    country = parcel.readString(),
                    content = ContentType.valueOf(parcel.readString()!!),
                    episodeTitle = parcel.readString(),
                    casts = List(parcel.readInt()) {
                        // The count written by writeToParcel decides how many Cast entries are
                        // read, each with this class's loader.
                        parcel.readParcelable<Cast>(AOneSeriesLandscape::class.java.classLoader)
                    } as List<Cast>,
                    actors = parcel.createStringArrayList(),
                    directors = parcel.createStringArrayList(),
                    episodeCount = parcel.readInt(),
                    subtitle = parcel.readString(),
                    groupingInfos = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        // The outer flag is read first, then the count, then one flag per element,
                        // so [a, null] is read back from 1, 2, 1, <a>, 0.
                        if (parcel.readInt() == 0) null else AOneVodGroupingInfo.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    isFavorite = parcel.readInt() != 0,
                    seriesTitle = parcel.readString(),
                    contentKind = ContentKind.valueOf(parcel.readString()!!)
                )
            }
        }
    }

    // Zero means no special objects such as file descriptors are included.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // For example, null is written as the single int 0, and 5000 is written as 1 followed by
        // the long 5000.
        expiry.let {
            if (it == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }

        dest.writeString(title)
        // The rating's class is recorded along with its contents, so readParcelable can rebuild it
        // using the class loader it is given.
        dest.writeParcelable(parentalRating, flags)
        dest.writeString(providerLogoUrl)
        dest.writeString(coverImageUrl)
        dest.writeString(language)
        // A null list is written as length -1, which createStringArrayList turns back into null.
        dest.writeStringList(languages)

        dest.writeStringList(subtitleLanguages)
        dest.writeString(description)
        dest.writeString(shortDescription)

        // The same presence-flag scheme as expiry keeps a null season distinct from season 0.
        seasonNumber.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        episodeNumber.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        dest.writeString(seasonId)
        dest.writeString(seriesId)
        dest.writeStringList(genres)
        dest.writeLong(duration)
        dest.writeString(releaseYear)
        dest.writeString(country)
        // The enum is written by name; valueOf on read throws IllegalArgumentException if that
        // constant no longer exists.
        dest.writeString(content.name)
        dest.writeString(episodeTitle)
        // The size must come before the entries so the reader knows how many to read.
        dest.writeInt(casts.size)
        casts.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeStringList(actors)
        dest.writeStringList(directors)
        dest.writeInt(episodeCount)
        dest.writeString(subtitle)

        // A null list and an empty list stay distinct: null writes only 0, while empty writes 1
        // then 0.
        if (groupingInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupingInfos.size)
            groupingInfos.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Only the element's fields are written, with no class name, which is why the
                    // reader calls AOneVodGroupingInfo.CREATOR directly.
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // The reader treats any non-zero int as true.
        dest.writeInt(if (isFavorite) {
            1
        } else {
            0
        })

        dest.writeString(seriesTitle)
        // The last field written; the reader must also read it last.
        dest.writeString(contentKind.name)
    }
}
