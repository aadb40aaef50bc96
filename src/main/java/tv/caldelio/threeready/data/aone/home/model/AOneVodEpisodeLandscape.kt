/*
 * Holds a landscape VOD episode that adds a bookmark, series info and two entitlement slots to the
 * fields of AOneVodItem, and makes it Parcelable. writeToParcel writes every field in a fixed
 * order, and EpisodeParcelCreator, reached through CREATOR, reads them back in the same order to
 * rebuild the object. transitionalVodEntitlement is the only mutable state; the entitlement
 * property reads and writes it, and because it is parceled, an assigned value survives a round
 * trip.
 */
package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.BinaryClassMarker

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Landscape vod episode.
 */
@BinaryClassMarker
class AOneVodEpisodeLandscape(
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
    override val bookmark: AOneVodItemBookmark?,
    override val seriesInfo: AOneVodSeriesInfo?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val vodEntitlement: VodEntitlement?,
    override var transitionalVodEntitlement: VodEntitlement? = null
) : AOneVodItem(
    id, expiry, title, parentalRating, coverImageUrl, language,
    languages, subtitleLanguages, description, shortDescription, seasonNumber,
    episodeNumber, seasonId, seriesId, genres, duration,
    releaseYear, country, content, episodeTitle, casts,
    actors, directors, isFavorite, seriesTitle
), VodEpisodeLandscape, Parcelable {

    // Both accessors go to transitionalVodEntitlement, so an assignment here changes later reads
    // and what writeToParcel writes last, while vodEntitlement stays as constructed.
    override var entitlement: VodEntitlement?
        get() {
            return transitionalVodEntitlement
        }
        set(vodEntitlement) {
            transitionalVodEntitlement = vodEntitlement;
        }

    // Returns the vodEntitlement fixed at construction, which assignments through entitlement do
    // not affect.
    override val activeEntitlement: VodEntitlement? get() {
        return vodEntitlement
    }

    // Zero means the parceled data carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is the wire format that createFromParcel mirrors, so adding, removing or
    // reordering a write without the matching read shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A nullable primitive is sent with a presence flag: a null expiry writes only 0, while
        // 5000 writes 1 and then 5000L, and the reader checks the flag before reading the long.
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
        // writeParcelable stores the class name ahead of the data, so the reader can resolve the
        // concrete ParentalRating through a class loader.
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
        // The enum is sent as its name and restored with ContentType.valueOf, so renaming a
        // constant makes earlier parcels throw when they are read.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        // Casts are sent as a count followed by each element; for example, two casts write 2 and
        // then two parcelables, and the reader loops over that count.
        casts.size.let { out.writeInt(it) }
        casts.forEach { out.writeParcelable(it, flags) }
        out.writeStringList(actors)
        out.writeStringList(directors)
        // Bookmark and series info are written inline with no class name, so the reader must use
        // exactly the matching CREATOR for these types.
        if (bookmark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookmark.writeToParcel(out, flags)
        }
        if (seriesInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seriesInfo.writeToParcel(out, flags)
        }
        // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
        // Both entitlements may be null and carry class names, and the transitional one is
        // restored into the constructor parameter of the same name.
        out.writeParcelable(vodEntitlement, flags)
        out.writeParcelable(transitionalVodEntitlement, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AOneVodEpisodeLandscape> = EpisodeParcelCreator()
    }

    class EpisodeParcelCreator : Parcelable.Creator<AOneVodEpisodeLandscape> {

        override fun createFromParcel(parcel: Parcel): AOneVodEpisodeLandscape {
            // Named arguments are evaluated in the order they are written, which keeps each read
            // aligned with its write.
            return AOneVodEpisodeLandscape(
                id = parcel.readString()!!,
                expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                parentalRating = parcel.readParcelable<ParentalRating>(AOneVodEpisodeLandscape::class.java.classLoader)!!,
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
                    // The range bound is read once, so only the count is consumed before the
                    // elements.
                    for (i in 0 until parcel.readInt()) {
                        list.add(parcel.readParcelable<Cast>(AOneVodEpisodeLandscape::class.java.classLoader))
                    }
                    // readParcelable returns a nullable value, so the elements are gathered as
                    // Cast? and the list is cast to List<Cast> without checking each entry.
                    @Suppress("UNCHECKED_CAST")
                    list as List<Cast>
                },
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
                bookmark = if (parcel.readInt() == 0) null else AOneVodItemBookmark.CREATOR.createFromParcel(
                    parcel
                ),
                seriesInfo = if (parcel.readInt() == 0) null else AOneVodSeriesInfo.CREATOR.createFromParcel(
                    parcel
                ),
                isFavorite = parcel.readInt() != 0,
                seriesTitle = parcel.readString(),
                vodEntitlement = parcel.readParcelable<VodEntitlement>(
                    AOneVodEpisodeLandscape::class.java.classLoader
                ),
                transitionalVodEntitlement = parcel.readParcelable<VodEntitlement>(
                    AOneVodEpisodeLandscape::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<AOneVodEpisodeLandscape?> = arrayOfNulls(size)
    }
}
