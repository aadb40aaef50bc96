/*
 * Defines a landscape bundle entry that holds every VOD item field of its base class and can be
 * passed through an Android Parcel with the same byte layout as AOneBannerLandscape. writeToParcel
 * emits fields in a fixed sequence, and ParcelCreator rebuilds the object by reading that sequence
 * back. Any change to one side must be mirrored in the other. Member order inside the class does
 * not matter; only the read and write order does.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.BundleLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * AOne vod landscape bundle item.
 */
@BinaryClassMarker
class AOneBundleLandscape (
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
), BundleLandscape {

    /**
     * Must stay reachable as CREATOR, because the platform calls createFromParcel and newArray
     * through that static field.
     */
    class ParcelCreator : Parcelable.Creator<AOneBundleLandscape> {

        /**
         * Reads mirror writeToParcel one for one, so a skipped or extra read misaligns every later
         * field. A flag int of 0 before seasonNumber or episodeNumber yields null without
         * consuming a value. An episodeNumber of 3 arrives as 1 then 3.
         */
        override fun createFromParcel(parcel: Parcel): AOneBundleLandscape {
            return AOneBundleLandscape(
                id = parcel.readString()!!,
                expiry = if(parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString()!!,
                parentalRating = parcel.readParcelable(AOneBundleLandscape::class.java.classLoader),
                coverImageUrl = parcel.readString(),
                language = parcel.readString(),
                languages = parcel.createStringArrayList(),
                subtitleLanguages = parcel.createStringArrayList(),
                description = parcel.readString(),
                shortDescription = parcel.readString(),
                seasonNumber = if(parcel.readInt() == 0) null else parcel.readInt(),
                episodeNumber = if(parcel.readInt() == 0) null else parcel.readInt(),
                seasonId = parcel.readString(),
                seriesId = parcel.readString(),
                genres = parcel.createStringArrayList(),
                duration = parcel.readLong(),
                releaseYear = parcel.readString(),
                country = parcel.readString(),
                content = ContentType.valueOf(parcel.readString()!!),
                episodeTitle = parcel.readString(),
                casts = List(parcel.readInt()) { parcel.readParcelable(AOneBundleLandscape::class.java.classLoader) },
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
                isFavorite = parcel.readInt()!= 0,
                seriesTitle = parcel.readString()
            )
        }

        /**
         * Slots start null and are filled by the platform when unparcelling arrays of these items.
         */
        override fun newArray(size: Int): Array<AOneBundleLandscape?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every write here has a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Presence flag for expiry: 1 means a long follows, 0 means nothing follows.
        out.writeInt((if (expiry == null) 0 else 1))
        if (expiry != null) {
            out.writeLong(expiry!!)
        }
        out.writeString(title)
        out.writeParcelable(parentalRating, flags)
        out.writeString(coverImageUrl)
        out.writeString(language)
        out.writeStringList(languages)
        out.writeStringList(subtitleLanguages)
        out.writeString(description)
        out.writeString(shortDescription)
        // Both season and episode numbers use the same flag-then-value scheme as expiry.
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
        // Written by name; ContentType.valueOf on the reading side fails if the name is not a
        // current constant.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        // The count precedes the elements so the reader knows how many Parcelables to pull. An
        // empty list writes just 0.
        out.writeInt(casts.size)
        casts.forEach { out.writeParcelable(it, flags) }
        out.writeStringList(actors)
        out.writeStringList(directors)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
    }

    /**
     * 0 signals that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creating one ParcelCreator here lets every unparcel call share that single instance.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneBundleLandscape> = ParcelCreator()
    }
}
