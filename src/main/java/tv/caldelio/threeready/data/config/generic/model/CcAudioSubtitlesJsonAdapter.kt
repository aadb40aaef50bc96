/*
 * Converts CcAudioSubtitles to and from a JSON object with six snake_case keys: three string
 * values and three maps from string to string. Reading makes one pass over the object, matches
 * each key by its position in options and stores it in a local. It then builds the object with the
 * primary constructor, so any absent key arrives as null. Writing emits all six keys in a fixed
 * order through one shared string adapter and one shared map adapter, taking each value from a
 * CcAudioSubtitles accessor.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CcAudioSubtitlesJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CcAudioSubtitles>() {
	/**
	 * The position of each name here is the index selectName returns, so the branches in fromJson
	 * must keep this exact order; inserting a key shifts every later index.
	 */
	private val options: Options = Options.of(
			"default_audio_track",
			"default_subtitle_track",
			"use_custom_subtitles",
			"available_audio_languages",
			"available_subtitles_languages",
			"poeditor_language_mapping"
	)

	/**
	 * One adapter serves all three string fields; the last argument only names the field in lookup
	 * error messages.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
			String::class.java,
			emptySet(),
			"defaultAudioTrack"
	)

	private val stringMapAdapter: JsonAdapter<Map<String, String?>?> = moshi.adapter(Types.newParameterizedType(
			Map::class.java,
			String::class.java,
			String::class.java
	),
			emptySet(),
			"availableAudioLanguages")

	override fun toString(): String {
		// Capacity 38 is the exact length of the result: 21 for the prefix, 16 for the class name
		// and 1 for the closing bracket.
		return buildString(38) {
			append("GeneratedJsonAdapter(")
			append("CcAudioSubtitles")
			append(')')
		}
	}

	override fun fromJson(reader: JsonReader): CcAudioSubtitles {
		var defaultAudioTrack: String? = null
		var defaultSubtitleTrack: String? = null
		var useCustomSubtitles: String? = null
		var availableAudioLanguages: Map<String, String?>? = null
		var availableSubtitlesLanguages: Map<String, String?>? = null
		var poEditorLanguageMapping: Map<String, String?>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> defaultAudioTrack = stringAdapter.fromJson(reader)
				1 -> defaultSubtitleTrack = stringAdapter.fromJson(reader)
				2 -> useCustomSubtitles = stringAdapter.fromJson(reader)
				3 -> availableAudioLanguages = stringMapAdapter.fromJson(reader)
				4 -> availableSubtitlesLanguages = stringMapAdapter.fromJson(reader)
				5 -> poEditorLanguageMapping = stringMapAdapter.fromJson(reader)
				-1 -> {
					// selectName does not consume an unknown key, so its name and its value are
					// both skipped to leave the reader on the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CcAudioSubtitles(
				defaultAudioTrack = defaultAudioTrack,
				defaultSubtitleTrack = defaultSubtitleTrack,
				useCustomSubtitles = useCustomSubtitles,
				availableAudioLanguages = availableAudioLanguages,
				availableSubtitlesLanguages = availableSubtitlesLanguages,
				poeditorLanguageMapping = poEditorLanguageMapping
		)
	}

	override fun toJson(writer: JsonWriter, subtitles: CcAudioSubtitles?) {
		// A null value is rejected rather than written as JSON null; callers that may pass null
		// must wrap this adapter with nullSafe().
		subtitles ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("default_audio_track")
		// Each key is filled from the accessor named beside it, so changing those accessors on
		// CcAudioSubtitles changes what lands under each key.
		stringAdapter.toJson(writer, subtitles.getDefaultTrack())
		writer.name("default_subtitle_track")
		stringAdapter.toJson(writer, subtitles.getAudioCodec())
		writer.name("use_custom_subtitles")
		stringAdapter.toJson(writer, subtitles.getSubtitleCodec())
		writer.name("available_audio_languages")
		stringMapAdapter.toJson(writer, subtitles.getAudioTracks())
		writer.name("available_subtitles_languages")
		stringMapAdapter.toJson(writer, subtitles.getSubtitleLabels())
		writer.name("poeditor_language_mapping")
		stringMapAdapter.toJson(writer, subtitles.getAudioLabels())
		writer.endObject()
	}
}
