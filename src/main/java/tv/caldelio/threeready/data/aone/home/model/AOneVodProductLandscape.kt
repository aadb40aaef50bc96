/*
 * Extends the shared VOD item with the landscape product view, mapping each VodProductLandscape
 * property onto one inherited field, and parcels all 25 fields. Nullable numbers are written as a
 * 0/1 presence flag followed by the value only when the flag is 1. Lists of casts are written as a
 * count followed by that many parcelables. ProductLandscapeCreator reads everything in exactly the
 * order writeToParcel writes it, so any added, removed or reordered field must change both methods
 * together.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodProductLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Takes no fields of its own: every constructor value is passed straight to AOneVodItem, and the
 * class adds only property mappings and parceling.
 */
@BinaryClassMarker
class AOneVodProductLandscape(id: String, expiry: Long?,
                              title: String?,
                              parentalRating: ParentalRating,
                              coverImageUrl: String?, language: String?,
                              languages: List<String>?,
                              subtitleLanguages: List<String>?,
                              description: String?, shortDescription: String?,
                              seasonNumber: Int?, episodeNumber: Int?,
                              seasonId: String?, seriesId: String?,
                              genres: List<String>, duration: Long,
                              releaseYear: String?, country: String?,
                              content: ContentType = ContentType.Default,
                              episodeTitle: String?, casts: List<Cast>,
                              actors: List<String>?, directors: List<String>?,
                              isFavorite: Boolean, seriesTitle: String?):AOneVodItem(id, expiry,
                              title,
                              parentalRating,
                              coverImageUrl, language,
                              languages,
                              subtitleLanguages,
                              description, shortDescription,
                              seasonNumber, episodeNumber,
                              seasonId, seriesId,
                              genres, duration,
                              releaseYear, country,
                              content, episodeTitle,
                              casts, actors,
                              directors, isFavorite,
                              seriesTitle), VodProductLandscape {

    override val contentType get() = content

    // The subtitle is served from the season id, not from a text field.
    override val subtitle get() = seasonId

    // The license duration is the inherited expiry, which can be null.
    override val licenseDuration get() = expiry

    // The genres3, genres2, directors and categories properties read the languages, directors,
    // actors and subtitle-language lists respectively, so each name returns the list on its
    // right-hand side.
    override val genres3 get() = languages

    override val tag get() = shortDescription

    override fun isFavourited() = isFavorite

    override val genres2 get() = directors

    // Overrides directors with the actors list, so callers reading directors through this type get
    // actors, while genres2 reads the inherited directors list.
    override val directors get() = actors

    override val imageUrl get() = coverImageUrl

    override val categories get() = subtitleLanguages

    override val originalTitle get() = episodeTitle

    override val provider get() = country

    // Builds a new mutable copy on every access, so edits to the returned list never change casts.
    override val cast get() = casts.toMutableList<Cast?>()

    // The thumbnail URL property returns the release year string.
    override val thumbnailUrl get() = releaseYear

    override fun describeContents() = 0

    // The parcel layout is positional with no field tags, so an older parcel read by a changed
    // layout misreads every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // With expiry null only the flag 0 is written; with expiry 3600 the parcel gets 1 and then
        // 3600, and createFromParcel reads the flag before deciding whether to read a long.
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
        out.writeParcelable(parentalRating, flags)
        out.writeString(coverImageUrl)
        out.writeString(language)
        // writeStringList also accepts a null list, and createStringArrayList returns null for it,
        // so nullable lists keep their null on the way back.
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
        // Content type is stored by enum name and restored with valueOf, which throws for a name
        // that is not a ContentType constant.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        // The count goes first so the reader knows how many parcelables follow; two casts produce
        // 2 and then two cast entries.
        out.writeInt(casts.size)
        for (cast in casts) {
            out.writeParcelable(cast, flags)
        }
        out.writeStringList(actors)
        out.writeStringList(directors)
        // The Boolean is stored as 1 or 0, and reading treats any non-zero int as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
    }

    companion object CREATOR: Parcelable.Creator<AOneVodProductLandscape> by ProductLandscapeCreator()

    class ProductLandscapeCreator : Parcelable.Creator<AOneVodProductLandscape> {
        override fun createFromParcel(parcel: Parcel): AOneVodProductLandscape {
            val id = parcel.readString()
            val expiry = if (parcel.readInt() == 0)
                null
            else
                parcel.readLong()

            val title = parcel.readString()
            val parentalRating =
                parcel.readParcelable<ParentalRating>(AOneVodProductLandscape::class.java.classLoader)
            val coverImageUrl = parcel.readString()
            val language = parcel.readString()
            val languages = parcel.createStringArrayList()
            val subtitleLanguages = parcel.createStringArrayList()
            val description = parcel.readString()
            val shortDescription = parcel.readString()
            val seasonNumber = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            val episodeNumber = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            val seasonId = parcel.readString()
            val seriesId = parcel.readString()
            val genres = parcel.createStringArrayList()
            val duration = parcel.readLong()
            val releaseYear = parcel.readString()
            val country = parcel.readString()
            // The name is forced non-null because writeToParcel always writes a constant's name
            // here.
            val content = ContentType.valueOf(parcel.readString()!!)
            val episodeTitle = parcel.readString()
            val size = parcel.readInt()
            val casts = ArrayList<Cast>(size)
            // The loop index is unused; it only repeats the read size times, and each cast must be
            // non-null or !! throws.
            for (cast in 0 until size) {
                casts += parcel.readParcelable<Cast>(AOneVodProductLandscape::class.java.classLoader)!!

            }
            val actors = parcel.createStringArrayList()
            val directors = parcel.createStringArrayList()
            val isFavorite = parcel.readInt() != 0
            val seriesTitle = parcel.readString()

            // Id, parental rating and genres are forced non-null because the constructor requires
            // them; a parcel with any of them null throws here.
            return AOneVodProductLandscape(id!!, expiry, title, parentalRating!!, coverImageUrl,
                                      language, languages, subtitleLanguages, description,
                                      shortDescription, seasonNumber, episodeNumber, seasonId,
                                      seriesId, genres!!, duration, releaseYear, country, content,
                                      episodeTitle, casts, actors, directors,
                                      isFavorite, seriesTitle)
        }

        override fun newArray(size: Int) = arrayOfNulls<AOneVodProductLandscape>(size)
    }
}
