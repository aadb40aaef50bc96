/*
 * Describes one GraphQL query that fetches a channel's events within a time window, with each
 * event's entitlements, thumbnail, parental rating, channel logo and metadata. The data class
 * holds the seven query variables and serializeVariables hands them to ChannelAdapter. document()
 * takes its text from the companion object. adapter() and rootField() use ResponseAdapters6 and
 * ChannelQuerySelections to read the response into the nested Data, Channel, Events and Item
 * classes.
 */
package app.vod

import app.graphql.ChannelQuerySelections
import app.graphql.adapter.ChannelAdapter
import app.graphql.adapter.ResponseAdapters6
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

/**
 * Each property matches one variable declared in getQueryText by name. channelId feeds
 * channel(id:), timeslotStartTime and timeslotDurations feed events(start:, duration:), and the
 * other four are passed only as arguments to the thumbnail and logo fields. As a data class, two
 * queries with equal variables compare equal.
 */
data class GetEventsForChannelQuery(
	val channelId: String,
	val timeslotStartTime: Date,
	val timeslotDurations: Int,
	val thumbnailHeight: Int,
	val channelLogoWidth: Int,
	val channelLogoHeight: Int,
	val channelLogoFlavour: ImageFlavour,
) : Query<GetEventsForChannelQuery.Data> {
	override fun name(): String = OPERATION_NAME

	/**
	 * The companion object is itself named DOCUMENT, so this calls its getQueryText.
	 */
	override fun document(): String = DOCUMENT.getQueryText()

	override fun id(): String = OPERATION_ID

	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Variable writing is delegated wholly to ChannelAdapter, which receives this entire
		// instance rather than individual values.
		ChannelAdapter.toJson(writer, customScalarAdapters, this)
	}

	/**
	 * obj() wraps the Data adapter so it reads the response as a JSON object.
	 */
	override fun adapter(): Adapter<Data> = ResponseAdapters6.GetEventsForChannelQuery_Data.obj()

	/**
	 * The root field is named data and typed by Nexx4QueriesType, and its selection set comes from
	 * ChannelQuerySelections rather than being built here.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(
			name = "data",
			type = Nexx4QueriesType.type
	)
			.selections(ChannelQuerySelections.INSTANCE.selections)
			.build()

	/**
	 * channel is nullable, so callers must handle a response whose channel is absent.
	 */
	public data class Data(
	public val channel: Channel?,
	) : Query.Data

	public data class Channel(
	public val id: String,
	public val events: Events?,
	)

	/**
	 * The elements of items are nullable, so each entry needs a null check. itemCount is its own
	 * response field and is not computed from items.size.
	 */
	public data class Events(
	public val id: String,
	public val items: List<Item?>,
	public val itemCount: Int,
	)

	/**
	 * eventEntitlements maps to the entitlements field through the alias in the query text.
	 * ParentalRating and ParentalRating1 have identical fields but are distinct types, one for the
	 * item and one for Channel1, so a value of one cannot be used as the other.
	 */
	public data class Item(
	public val id: String,
	public val expiry: Date,
	public val title: String,
	public val eventId: String?,
	public val end: Date,
	public val start: Date,
	public val blackout: Boolean?,
	public val ppv: Boolean,
	public val eventEntitlements: EventEntitlements?,
	public val thumbnail: Thumbnail?,
	public val parentalRating: ParentalRating,
	public val channel: Channel1?,
	public val metadata: Metadata,
	public val startOverTVBeforeTime: Int?,
	public val startOverTVAfterTime: Int?,
	)public data class ParentalRating(
	public val id: String,
	public val expiry: Date,
	public val rank: Int,
	public val adult: Boolean,
	public val __typename: String,
	)public data class Logo(
	public val id: String,
	public val expiry: Date,
	public val url: String?,
	public val width: Int,
	public val height: Int,
	public val __typename: String,
	)public data class ParentalRating1(
	public val id: String,
	public val expiry: Date,
	public val rank: Int,
	public val adult: Boolean,
	public val __typename: String,
	)public data class Channel1(
	public val id: String,
	public val expiry: Date,
	public val userInfo: UserInfo?,
	public val parentalRating: ParentalRating1,
	public val title: String,
	public val logo: Logo?,
	public val __typename: String,
	)public data class UserInfo(
	public val subscribed: Boolean,
	)public data class Thumbnail(
	public val id: String,
	public val expiry: Date,
	public val url: String?,
	)public data class Metadata(
	public val id: String,
	public val expiry: Date,
	public val actors: List<String?>?,
	public val country: String?,
	public val directors: List<String?>?,
	public val fullDescription: String?,
	public val originalTitle: String?,
	public val shortDescription: String?,
	public val year: Int?,
	public val seriesInfo: SeriesInfo?,
	public val episodeInfo: EpisodeInfo?,
	public val genre: Genre?,
	public val __typename: String,
	)

	/**
	 * Unlike its sibling classes, Genre has no __typename, which matches the query text, where
	 * genre selects only id, expiry and title.
	 */
	public data class Genre(
	public val id: String,
	public val expiry: Date,
	public val title: String,
	)public data class SeriesInfo(
	public val id: String,
	public val expiry: Date,
	public val title: String?,
	public val __typename: String,
	)public data class EpisodeInfo(
	public val id: String,
	public val expiry: Date,
	public val number: Int?,
	public val title: String?,
	public val season: Int?,
	public val __typename: String,
	)public data class EventEntitlements(
	public val pauseLiveTV: Boolean,
	public val restartTV: Boolean,
	public val catchupTV: Boolean,
	public val catchupTVAvailableUntil: Date,
	public val networkRecording: Boolean,
	public val networkRecordingPlannableUntil: Date,
	public val ppvTV: Boolean,
	public val needsConcurrencyToken: Boolean,
	public val __typename: String,
	)
	/**
	 * Holds the constants and query text that name(), id() and document() return.
	 */
	public companion object DOCUMENT {
		// A fixed identifier returned by id(), kept as an opaque string.
		public const val OPERATION_ID: String =
				"4b6c9e8b40ae3305d07fc28393be858ceb048e75c4e51705a560774ed1ec7a64"

		public const val OPERATION_NAME: String = "getEventsForChannel"

		// ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
		// template. The data classes above mirror this selection, so adding or removing a field
		// here means changing the matching class too.
		public fun getQueryText(): String = "query getEventsForChannel(${'$'}channelId: ID!, ${'$'}timeslotStartTime: Date!, ${'$'}timeslotDurations: Int!, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour!) { channel(id: ${'$'}channelId) { id events(duration: ${'$'}timeslotDurations, start: ${'$'}timeslotStartTime) { id items { id expiry title eventId end start blackout ppv eventEntitlements: entitlements { pauseLiveTV restartTV catchupTV catchupTVAvailableUntil networkRecording networkRecordingPlannableUntil ppvTV needsConcurrencyToken __typename } thumbnail(height: ${'$'}thumbnailHeight) { id expiry url } parentalRating { id expiry rank adult __typename } channel { id expiry userInfo { subscribed } parentalRating { id expiry rank adult __typename } title logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { id expiry url width height __typename } __typename } metadata { id expiry actors country directors fullDescription expiry originalTitle shortDescription year seriesInfo { id expiry title __typename } episodeInfo { id expiry number title season __typename } genre { id expiry title } __typename } startOverTVBeforeTime startOverTVAfterTime } itemCount } } }"
	}
}
