package tv.caldelio.threeready.data.aone.tv.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.glide.ImageUrlSource

/**
 * Data model class holding information about a live TV channel.<br />
 * Extends {@see TvChannel} by holding an additional GraphQL cursor.
 */
class AOneTvChannel : TvChannel, ImageUrlSource {
	override val language: String?
	override val id: String?
	val graphQlCursor: String?
	override val channelType: ChannelType
	override val name: String?
	override val number: Int?
	val defaultNumber: Int?
	private val is3d: Boolean
	val prePadSeconds: Int
	val postPadSeconds: Int
	val resolution: String
	override val logoUrl: String?
	val invertedLogoUrl: String?
	val isEntitled: Boolean
	private val hasEpg: Boolean
	val isNpvrEnabled: Boolean
	private var viewControlSelected: Boolean
	val position: Int
	// Decides whether the standard or the inverted logo is stored as logo.
	val isUseStandardLogo: Boolean

	/**
	 * Create an {@see AOneTvChannel}.
	 *
	 * @param language Language of the channel.
	 * @param id Id of the channel.
	 * @param graphQlCursor GraphQL cursor of the channel.
	 * @param type Channel type.
	 * @param name Displayable name of the channel.
	 * @param number Number of the channel.
	 * @param defaultNumber Default number of the channel.
	 * @param is3d Channel is for 3d contents.
	 * @param prePadSeconds Recording padding at the beggining.
	 * @param postPadSeconds Recording padding at the end.
	 * @param resolution Resolution of the stream.
	 * @param logoUrl URL for the logo of the channel.
	 * @param invertedLogoUrl URL for a logo of the channel intended to use with inverted background.
	 * @param isEntitled Is the channel entitled for the current client?
	 * @param hasEpg TV Channel has epg data?
	 * @param isNpvrEnabled Is the channel NPVR enabled?
	 * @param viewControlSelected Is the channel selected in the view control?
	 * @param position Position of the channel.
	 */
	constructor(language: String? = null,
	            id: String? = null,
	            graphQlCursor: String?,
	            type: ChannelType,
	            name: String? = null,
	            number: Int? = null,
	            defaultNumber: Int?,
	            is3d: Boolean = false,
	            prePadSeconds: Int = 0,
	            postPadSeconds: Int = 0,
	            resolution: String = "",
				logoUrl: String? = null,
				invertedLogoUrl: String? = null,
	            isEntitled: Boolean = false,
	            hasEpg: Boolean = true,
	            isNpvrEnabled: Boolean = false,
	            viewControlSelected: Boolean = false,
	            position: Int = -1) {
		// Unspecified arguments default to an empty resolution, EPG present, not entitled and
		// position -1.
		this.language = language
		this.id = id
		this.graphQlCursor = graphQlCursor
		this.channelType = type
		this.name = name
		this.number = number
		this.defaultNumber = defaultNumber
		this.is3d = is3d
		this.prePadSeconds = prePadSeconds
		this.postPadSeconds = postPadSeconds
		this.resolution = resolution
		this.logoUrl = logoUrl
		this.invertedLogoUrl = invertedLogoUrl
		this.isEntitled = isEntitled
		this.hasEpg = hasEpg
		this.isNpvrEnabled = isNpvrEnabled
		this.viewControlSelected = viewControlSelected
		this.position = position

		// Read once from the theme preference at construction and never updated, so a channel
		// keeps the choice made when it was built. It is not parcelled, compared or hashed.
		this.isUseStandardLogo = getSharedPref().isLightTheme
	}

	private fun getSharedPref(): ThemePrefs {
		// Resolved from the component registry and called by the constructor, so every
		// construction, including unparcelling and copyWith, needs it available.
		return Components.get(ThemePrefs::class.java)
	}

	/**
	 * Get is the channel entitled or not.
	 */

	/**
	 * Is the channel has epg data.
	 */
	fun hasEpg(): Boolean {
		return hasEpg
	}

	/**
	 * Get the resolution of the channel's stream.
	 */

	/**
	 * Get the URL for the logo of the channel.
	 */

	/**
	 * Image loading through ImageUrlSource always gets the standard logo, whatever
	 * isUseStandardLogo says.
	 */
	override fun getUrl(): String? {
		return logoUrl
	}

	/**
	 * Get the URL for the inverted logo of the channel.
	 */

	/**
	 * Is the channel for 3d contents.
	 */
	fun is3d(): Boolean {
		return is3d
	}

	/**
	 * Get the pre-padding seconds.
	 */

	/**
	 * Get the post-padding seconds.
	 */

	/**
	 * Is the channel NPVR enabled.
	 */

	val isViewControlSelected: Boolean get() {
		return viewControlSelected
	}

	/**
	 * The only field that can change after construction; equals and hashCode both depend on it.
	 */
	fun setViewControlSelected(viewControlSelected: Boolean) {
		this.viewControlSelected = viewControlSelected
	}

	// TvChannel's members over the fields above, paired as ChannelDBModel pairs its columns.
	override val epgId: String? get() = invertedLogoUrl

	override val streamUrl: String? get() = logoUrl

	override val type: Int get() = position

	override val index: Int get() = prePadSeconds

	override val priority: Int get() = postPadSeconds

	override val isRadio: Boolean get() = isNpvrEnabled

	override fun isSubscribed(): Boolean = viewControlSelected

	override fun isEntitledChannel(): Boolean = isEntitled

	override val isEpgAvailable: Boolean get() = hasEpg

	override fun setSubscribed(subscribed: Boolean) {
		viewControlSelected = subscribed
	}

	override val isPinLocked: Boolean get() = is3d

	override val alias: String? get() = resolution

	override val sortOrder: Int? get() = number

	override fun toContentValues(lastUpdated: Long): ContentValues {
		val values = ContentValues()
		values.put("channel_id", id)
		// Both the position and number columns take the channel number, with null stored as 0.
		values.put("position", number ?: 0)
		values.put("number", number ?: 0)
		values.put("graph_ql_cursor", graphQlCursor)
		// A null default number is likewise stored as 0.
		values.put("default_number", defaultNumber ?: 0)
		values.put("name", name)
		values.put("language", language)
		// The theme decides which URL lands in logo_url, while inverted_logo_url always gets the
		// inverted one. Under a dark theme both columns hold the same URL.
		values.put("logo_url", if (isUseStandardLogo) logoUrl else invertedLogoUrl)
		values.put("inverted_logo_url", invertedLogoUrl)
		// Stored by enum ordinal, so reordering or inserting ChannelType constants changes the
		// meaning of rows already written.
		values.put("type", channelType.ordinal)
		values.put("is_entitled", isEntitled)
		values.put("is_npvr_enabled", isNpvrEnabled)
		values.put("has_epg", hasEpg)
		values.put("is_3d", is3d)
		values.put("resolution", resolution)
		values.put("pre_padding", prePadSeconds)
		values.put("post_padding", postPadSeconds)
		values.put("last_updated", lastUpdated)
		return values
	}

	/**
	 * Destructuring follows constructor parameter order, from component1 as language to
	 * component18 as position.
	 */
	operator fun component1(): String? = language

	operator fun component2(): String? = id

	operator fun component3(): String? = graphQlCursor

	operator fun component4(): ChannelType = channelType

	operator fun component5(): String? = name

	operator fun component6(): Int? = number

	operator fun component7(): Int? = defaultNumber

	operator fun component8(): Boolean = is3d

	operator fun component9(): Int = prePadSeconds

	operator fun component10(): Int = postPadSeconds

	operator fun component11(): String = resolution

	operator fun component12(): String? = logoUrl

	operator fun component13(): String? = invertedLogoUrl

	operator fun component14(): Boolean = isEntitled

	operator fun component15(): Boolean = hasEpg

	operator fun component16(): Boolean = isNpvrEnabled

	operator fun component17(): Boolean = viewControlSelected

	operator fun component18(): Int = position

	/**
	 * Create a copy from the channel with modified fields.
	 *
	 * @param language New language of the channel.
	 * @param id New id of the channel.
	 * @param graphQlCursor New GraphQL cursor of the channel.
	 * @param type New type of the channel.
	 * @param name New displayable name of the channel.
	 * @param number New number of the channel.
	 * @param defaultNumber New default number of the channel.
	 * @param is3d New channel is for 3d contents?
	 * @param prePadSeconds New Recording padding at the beggining.
	 * @param postPadSeconds New Recording padding at the end.
	 * @param resolution New resolution of the stream.
	 * @param logoUrl New URL for the logo of the channel.
	 * @param invertedLogoUrl New URL for the inverted logo of the channel.
	 * @param isEntitled New entitlement flag for the current device.
	 * @param hasEpg TV Channel has epg data?
	 * @param isNpvrEnabled Is the channel NPVR enabled?
	 * @param viewControlSelected Is the channel selected in the view control?
	 * @param position New position of the channel.
	 *
	 * @return New channel item with modified fields.
	 */
	fun copyWith(
			language: String? = this.language,
			id: String? = this.id,
			graphQlCursor: String? = this.graphQlCursor,
			type: ChannelType = this.channelType,
			name: String? = this.name,
			number: Int? = this.number,
			defaultNumber: Int? = this.defaultNumber,
			is3d: Boolean = this.is3d,
			prePadSeconds: Int = this.prePadSeconds,
			postPadSeconds: Int = this.postPadSeconds,
			resolution: String = this.resolution,
			logoUrl: String? = this.logoUrl,
			invertedLogoUrl: String? = this.invertedLogoUrl,
			isEntitled: Boolean = this.isEntitled,
			hasEpg: Boolean = this.hasEpg,
			isNpvrEnabled: Boolean = this.isNpvrEnabled,
			viewControlSelected: Boolean = this.viewControlSelected,
			position: Int = this.position
	): AOneTvChannel {
		// Goes through the constructor, so isUseStandardLogo is re-read from the current theme
		// rather than copied from this channel.
		return AOneTvChannel(
				language,
				id,
				graphQlCursor,
				type,
				name,
				number,
				defaultNumber,
				is3d, prePadSeconds,
				postPadSeconds,
				resolution,
				logoUrl,
				invertedLogoUrl,
				isEntitled,
				hasEpg,
				isNpvrEnabled,
				viewControlSelected,
				position
		)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This write order is the parcel format and must match the argument order in TvChannelCreator.
	 * Nullable Ints carry a leading 0/1 presence flag, and Booleans are written as 1 or 0.
	 * isUseStandardLogo is not written.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(language)
		dest.writeString(id)
		dest.writeString(graphQlCursor)
		dest.writeParcelable(channelType, flags)
		dest.writeString(name)
		if (number == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(number)
		}
		if (defaultNumber == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(defaultNumber)
		}
		dest.writeInt(if (is3d) 1 else 0)
		dest.writeInt(prePadSeconds)
		dest.writeInt(postPadSeconds)
		dest.writeString(resolution)
		dest.writeString(logoUrl)
		dest.writeString(invertedLogoUrl)
		dest.writeInt(if (isEntitled) 1 else 0)
		dest.writeInt(if (hasEpg) 1 else 0)
		dest.writeInt(if (isNpvrEnabled) 1 else 0)
		dest.writeInt(if (viewControlSelected) 1 else 0)
		dest.writeInt(position)
	}


	/**
	 * Compares all eighteen constructor fields, including the mutable viewControlSelected.
	 * isUseStandardLogo is left out, so channels built under different themes can still be equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AOneTvChannel) return false
		val that = other
		if (language != that.language) return false
		if (id != that.id) return false
		if (graphQlCursor != that.graphQlCursor) return false
		if (channelType != that.channelType) return false
		if (name != that.name) return false
		if (number != that.number) return false
		if (defaultNumber != that.defaultNumber) return false
		if (is3d != that.is3d) return false
		if (prePadSeconds != that.prePadSeconds) return false
		if (postPadSeconds != that.postPadSeconds) return false
		if (resolution != that.resolution) return false
		if (logoUrl != that.logoUrl) return false
		if (invertedLogoUrl != that.invertedLogoUrl) return false
		if (isEntitled != that.isEntitled) return false
		if (hasEpg != that.hasEpg) return false
		if (isNpvrEnabled != that.isNpvrEnabled) return false
		if (viewControlSelected != that.viewControlSelected) return false
		return position == that.position
	}

	/**
	 * Uses the same fields as equals, so equal channels hash alike. Each step is 31 * result +
	 * field, with null counted as 0 and Booleans as 1 or 0. Changing viewControlSelected changes
	 * the hash.
	 */
	override fun hashCode(): Int {
		var result = if (language != null) language.hashCode() else 0
		result = 31 * result + if (id != null) id.hashCode() else 0
		result = 31 * result + if (graphQlCursor != null) graphQlCursor.hashCode() else 0
		result = 31 * result + channelType.hashCode()
		result = 31 * result + if (name != null) name.hashCode() else 0
		result = 31 * result + if (number != null) number.hashCode() else 0
		result = 31 * result + if (defaultNumber != null) defaultNumber.hashCode() else 0
		result = 31 * result + if (is3d) 1 else 0
		result = 31 * result + prePadSeconds
		result = 31 * result + postPadSeconds
		result = 31 * result + resolution.hashCode()
		result = 31 * result + if (logoUrl != null) logoUrl.hashCode() else 0
		result = 31 * result + if (invertedLogoUrl != null) invertedLogoUrl.hashCode() else 0
		result = 31 * result + if (isEntitled) 1 else 0
		result = 31 * result + if (hasEpg) 1 else 0
		result = 31 * result + if (isNpvrEnabled) 1 else 0
		result = 31 * result + if (viewControlSelected) 1 else 0
		result = 31 * result + position
		return result
	}

	override fun toString(): String {
		return "AOneTvChannel(language=$language, id=$id, graphQlCursor=$graphQlCursor, type=$channelType, name=$name, number=$number, defaultNumber=$defaultNumber, is3d=$is3d, prePadSeconds=$prePadSeconds, postPadSeconds=$postPadSeconds, resolution=$resolution, logoUrl=$logoUrl, invertedLogoUrl=$invertedLogoUrl, isEntitled=$isEntitled, hasEpg=$hasEpg, isNpvrEnabled=$isNpvrEnabled, viewControlSelected=" + viewControlSelected + ", position=" + position + ")"
	}


	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AOneTvChannel> = TvChannelCreator()
	}

	class TvChannelCreator : Parcelable.Creator<AOneTvChannel> {
		override fun createFromParcel(`in`: Parcel): AOneTvChannel {
			// Kotlin evaluates arguments left to right, so these reads consume the parcel in
			// writeToParcel's order, with each presence flag read before its value. The !! on type
			// and resolution throws if the parcel held null there; writeToParcel writes both from
			// non-null properties.
			return AOneTvChannel(
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readParcelable<ChannelType>(AOneTvChannel::class.java.classLoader)!!,
					`in`.readString(),
					if (`in`.readInt() == 0) null else `in`.readInt(),
					if (`in`.readInt() == 0) null else `in`.readInt(),
					`in`.readInt() != 0,
					`in`.readInt(),
					`in`.readInt(),
					`in`.readString()!!,
					`in`.readString(),
					`in`.readString(),
					`in`.readInt() != 0,
					`in`.readInt() != 0,
					`in`.readInt() != 0,
					`in`.readInt() != 0,
					`in`.readInt()
			)
		}

		override fun newArray(size: Int): Array<AOneTvChannel?> {
			return arrayOfNulls(size)
		}
	}
}
