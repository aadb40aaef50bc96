/*
 * Defines a landscape banner entry that carries every VOD item field of its base class and can
 * travel through an Android Parcel. writeToParcel flattens the fields in one fixed order, and
 * ParcelCreator.createFromParcel reads them back in exactly that order, so both must change
 * together: adding, removing or reordering a field on one side shifts every later read. Nullable
 * numbers go as a 0/1 presence int, followed by the value only when present. The static CREATOR is
 * how the platform finds the reader.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.BannerLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * AOne vod landscape banner item.
 */
@BinaryClassMarker
class AOneBannerLandscape(
    override val id: String, override val expiry: Long?, override val title: String,
    override val parentalRating: ParentalRating, override val coverImageUrl: String?, override val language: String?,
    override val languages: List<String>?, override val subtitleLanguages: List<String>?,
    override val description: String?, override val shortDescription: String?,
    override val seasonNumber: Int?, override val episodeNumber: Int?, override val seasonId: String?,
    override val seriesId: String?, override val genres: List<String>, override val duration: Long,
    override val releaseYear: String?, override val country: String?,
    override val content: ContentType = ContentType.Default, override val episodeTitle: String?,
    override val casts: List<Cast>, override val actors: List<String>?, override val directors: List<String>?,
    override val isFavorite: Boolean, override val seriesTitle: String?
) : AOneVodItem(
    id, expiry, title, parentalRating, coverImageUrl, language, languages, subtitleLanguages, description, shortDescription,
    seasonNumber, episodeNumber, seasonId, seriesId, genres, duration, releaseYear, country, content,
    episodeTitle, casts, actors, directors, isFavorite, seriesTitle
), BannerLandscape {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneBannerLandscape> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<AOneBannerLandscape> {

        /**
         * Named arguments are evaluated in the order written, which here matches the write order.
         * readString()!! throws if a null string sits in the id or title slot. ContentType.valueOf
         * throws IllegalArgumentException if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): AOneBannerLandscape {
            // For an expiry of 5000 the writer stored 1 and then 5000, so readInt() is 1 and
            // readLong() returns 5000. For null only 0 was stored and no long is read. casts reads
            // its size, then that many Parcelables.
            return AOneBannerLandscape(
                id = parcel.readString()!!,
                expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString()!!,
                parentalRating = parcel.readParcelable(AOneBannerLandscape::class.java.classLoader),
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
                genres = parcel.createStringArrayList(),
                duration = parcel.readLong(),
                releaseYear = parcel.readString(),
                country = parcel.readString(),
                content = ContentType.valueOf(parcel.readString()!!),
                episodeTitle = parcel.readString(),
                casts = List(parcel.readInt()) { parcel.readParcelable(AOneBannerLandscape::class.java.classLoader) },
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
                isFavorite = parcel.readInt() != 0,
                seriesTitle = parcel.readString()
            )
        }

        /**
         * Used by the platform to allocate typed arrays when unparcelling arrays of these items.
         */
        override fun newArray(size: Int): Array<AOneBannerLandscape?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 reports that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt((if (expiry == null) 0 else 1))
        if (expiry != null) {
            out.writeLong(expiry!!)
        }
        out.writeString(title)
        // writeParcelable records the class name first, which is why the reader passes a class
        // loader.
        out.writeParcelable(parentalRating, flags)
        out.writeString(coverImageUrl)
        out.writeString(language)
        out.writeStringList(languages)
        out.writeStringList(subtitleLanguages)
        out.writeString(description)
        out.writeString(shortDescription)
        out.writeInt((if (seasonNumber == null) 0 else 1))
        if (seasonNumber != null) {
            out.writeInt(seasonNumber!!)
        }
        out.writeInt((if (episodeNumber == null) 0 else 1))
        if (episodeNumber != null) {
            out.writeInt(episodeNumber!!)
        }
        out.writeString(seasonId)
        out.writeString(seriesId)
        out.writeStringList(genres)
        out.writeLong(duration)
        out.writeString(releaseYear)
        out.writeString(country)
        // The enum is stored by name rather than ordinal, so renaming a constant breaks reading
        // data written under the old name.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        out.writeInt(casts.size)
        casts.forEach { out.writeParcelable(it, flags) }
        out.writeStringList(actors)
        out.writeStringList(directors)
        // The reader treats any non-zero value as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
    }
}
