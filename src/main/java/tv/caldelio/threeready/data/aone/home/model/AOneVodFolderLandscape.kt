/*
 * Holds a landscape VOD folder that carries only the fields of AOneVodItem, with no bookmark,
 * series info or entitlements, and makes it Parcelable. writeToParcel and FolderParcelCreator
 * share one field layout, and the two must change together.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Landscape vod folder.
 */
@BinaryClassMarker
class AOneVodFolderLandscape(
    override val id: String,
    override val expiry: Long?,
    override val title: String?,
    override val parentalRating: ParentalRating,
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
    override val isFavorite: Boolean,
    override val seriesTitle: String?
) : AOneVodItem(
    id, expiry, title, parentalRating, coverImageUrl, language,
    languages, subtitleLanguages, description, shortDescription, seasonNumber,
    episodeNumber, seasonId, seriesId, genres, duration,
    releaseYear, country, content, episodeTitle, casts,
    actors, directors, isFavorite, seriesTitle
), VodFolderLandscape, Parcelable {

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes defines the layout that FolderParcelCreator reads back, so any change
     * here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // expiry, seasonNumber and episodeNumber use a presence flag: a seasonNumber of 3 writes 1
        // and then 3, and a null one writes only 0.
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
        // The class name is written with the data so readParcelable can find the concrete
        // ParentalRating type.
        out.writeParcelable(parentalRating, flags)
        out.writeString(coverImageUrl)
        out.writeString(language)
        out.writeStringList(languages)
        out.writeStringList(subtitleLanguages)
        out.writeString(description)
        out.writeString(shortDescription)
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        out.writeString(seasonId)
        out.writeString(seriesId)
        out.writeStringList(genres)
        out.writeLong(duration)
        out.writeString(releaseYear)
        out.writeString(country)
        // Sent by name and read back with ContentType.valueOf, so renamed constants break older
        // parcels.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        // Writes the element count first; for example, three casts write 3 and then three
        // parcelables.
        casts.size.let { out.writeInt(it) }
        casts.forEach { out.writeParcelable(it, flags) }
        out.writeStringList(actors)
        out.writeStringList(directors)
        // isFavorite is encoded as 1 or 0, and seriesTitle is the last field the reader expects.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AOneVodFolderLandscape> = FolderParcelCreator()
    }

    class FolderParcelCreator : Parcelable.Creator<AOneVodFolderLandscape> {

        override fun createFromParcel(parcel: Parcel): AOneVodFolderLandscape {
            // Named arguments run in the order they are listed, so this list must match the write
            // order.
            return AOneVodFolderLandscape(
                id = parcel.readString()!!,
                expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                parentalRating = parcel.readParcelable<ParentalRating>(AOneVodFolderLandscape::class.java.classLoader)!!,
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
                casts = let {
                    val list = mutableListOf<Cast?>()
                    // The count is read once as the loop bound, before any element is read.
                    for (i in 0 until parcel.readInt()) {
                        list.add(parcel.readParcelable<Cast>(AOneVodFolderLandscape::class.java.classLoader))
                    }
                    // The nullable results of readParcelable are cast to List<Cast> without
                    // checking each element.
                    @Suppress("UNCHECKED_CAST")
                    list as List<Cast>
                },
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
                isFavorite = parcel.readInt() != 0,
                seriesTitle = parcel.readString()
            )
        }

        /**
         * Returns an array with every slot set to null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<AOneVodFolderLandscape?> = arrayOfNulls(size)
    }
}
