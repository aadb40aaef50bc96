/*
 * Converts CcBufferConfiguration to and from a flat JSON object with fourteen camelCase keys: six
 * booleans, six longs, one string and one double. Reading makes one pass over the object and
 * routes each known key through the adapter for its type into a local. It then calls the primary
 * constructor. There is no defaults mask, so every absent key arrives as null, and unknown keys
 * are skipped. Writing emits all fourteen keys in the same order as options, reading each value
 * from the property with the same name.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcBufferConfigurationJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CcBufferConfiguration>() {
	/**
	 * Indexes 0 to 13 here are what selectName returns and what the branches in fromJson test, so
	 * the two lists must change together.
	 */
	private val options: Options = Options.of(
			"enableSeekDecorrelationFix",
			"fastSwitchEnabled",
			"flushBufferAtTrackSwitch",
			"reuseExistingSourceBuffers",
			"bufferPruningInterval",
			"bufferToKeep",
			"bufferTimeAtTopQuality",
			"bufferTimeAtTopQualityLongForm",
			"initialBufferLevel",
			"stableBufferTime",
			"longFormContentDurationThreshold",
			"stallThreshold",
			"useAppendWindow",
			"setStallState"
	)

	/**
	 * All six boolean keys share this adapter; the third argument only names the field in lookup
	 * error messages.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableSeekDecorrelationFix")

	/**
	 * The six long keys, including bufferToKeep and stableBufferTime, share this adapter.
	 */
	private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "bufferPruningInterval")

	/**
	 * initialBufferLevel is the only field held as text, so it alone uses this adapter.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "initialBufferLevel")

	/**
	 * stallThreshold is the only fractional field, so it alone goes through the double adapter.
	 */
	private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "stallThreshold")

	override fun toString(): String {
		// The capacity of 43 is 21 for the prefix, 21 for the class name and 1 for the closing
		// bracket.
		return buildString(43) {
			append("GeneratedJsonAdapter(")
			append("CcBufferConfiguration")
			append(')')
		}
	}

	override fun fromJson(reader: JsonReader): CcBufferConfiguration {
		var enableSeekDecorrelationFix: Boolean? = null
		var fastSwitchEnabled: Boolean? = null
		var flushBufferAtTrackSwitch: Boolean? = null
		var reuseExistingSourceBuffers: Boolean? = null
		var bufferPruningInterval: Long? = null
		var bufferToKeep: Long? = null
		var bufferTimeAtTopQuality: Long? = null
		var bufferTimeAtTopQualityLongForm: Long? = null
		var initialBufferLevel: String? = null
		var stableBufferTime: Long? = null
		var longFormContentDurationThreshold: Long? = null
		var stallThreshold: Double? = null
		var useAppendWindow: Boolean? = null
		var setStallState: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> enableSeekDecorrelationFix = booleanAdapter.fromJson(reader)
				1 -> fastSwitchEnabled = booleanAdapter.fromJson(reader)
				2 -> flushBufferAtTrackSwitch = booleanAdapter.fromJson(reader)
				3 -> reuseExistingSourceBuffers = booleanAdapter.fromJson(reader)
				4 -> bufferPruningInterval = longAdapter.fromJson(reader)
				5 -> bufferToKeep = longAdapter.fromJson(reader)
				6 -> bufferTimeAtTopQuality = longAdapter.fromJson(reader)
				7 -> bufferTimeAtTopQualityLongForm = longAdapter.fromJson(reader)
				// Index 8 sits among the long keys, but this branch uses the string adapter
				// because initialBufferLevel is text.
				8 -> initialBufferLevel = stringAdapter.fromJson(reader)
				9 -> stableBufferTime = longAdapter.fromJson(reader)
				10 -> longFormContentDurationThreshold = longAdapter.fromJson(reader)
				11 -> stallThreshold = doubleAdapter.fromJson(reader)
				12 -> useAppendWindow = booleanAdapter.fromJson(reader)
				13 -> setStallState = booleanAdapter.fromJson(reader)
				-1 -> {
					// selectName leaves an unknown key unread, so skipping both its name and its
					// value keeps the reader aligned on the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Each local is passed by name, so the mapping does not depend on the order of the
		// constructor's parameters.
		return CcBufferConfiguration(
				enableSeekDecorrelationFix = enableSeekDecorrelationFix,
				fastSwitchEnabled = fastSwitchEnabled,
				flushBufferAtTrackSwitch = flushBufferAtTrackSwitch,
				reuseExistingSourceBuffers = reuseExistingSourceBuffers,
				bufferPruningInterval = bufferPruningInterval,
				bufferToKeep = bufferToKeep,
				bufferTimeAtTopQuality = bufferTimeAtTopQuality,
				bufferTimeAtTopQualityLongForm = bufferTimeAtTopQualityLongForm,
				initialBufferLevel = initialBufferLevel,
				stableBufferTime = stableBufferTime,
				longFormContentDurationThreshold = longFormContentDurationThreshold,
				stallThreshold = stallThreshold,
				useAppendWindow = useAppendWindow,
				setStallState = setStallState
		)
	}

	override fun toJson(writer: JsonWriter, configuration: CcBufferConfiguration?) {
		// A null value is rejected rather than written as JSON null; callers must wrap this
		// adapter with nullSafe() to write nullable values.
		configuration ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("enableSeekDecorrelationFix")
		// Each key is written from the property that has the same name, so a value written here is
		// read back by fromJson into the same field.
		booleanAdapter.toJson(writer, configuration.enableSeekDecorrelationFix)
		writer.name("fastSwitchEnabled")
		booleanAdapter.toJson(writer, configuration.fastSwitchEnabled)
		writer.name("flushBufferAtTrackSwitch")
		booleanAdapter.toJson(writer, configuration.flushBufferAtTrackSwitch)
		writer.name("reuseExistingSourceBuffers")
		booleanAdapter.toJson(writer, configuration.reuseExistingSourceBuffers)
		writer.name("bufferPruningInterval")
		longAdapter.toJson(writer, configuration.bufferPruningInterval)
		writer.name("bufferToKeep")
		longAdapter.toJson(writer, configuration.bufferToKeep)
		writer.name("bufferTimeAtTopQuality")
		longAdapter.toJson(writer, configuration.bufferTimeAtTopQuality)
		writer.name("bufferTimeAtTopQualityLongForm")
		longAdapter.toJson(writer, configuration.bufferTimeAtTopQualityLongForm)
		writer.name("initialBufferLevel")
		stringAdapter.toJson(writer, configuration.initialBufferLevel)
		writer.name("stableBufferTime")
		longAdapter.toJson(writer, configuration.stableBufferTime)
		writer.name("longFormContentDurationThreshold")
		longAdapter.toJson(writer, configuration.longFormContentDurationThreshold)
		writer.name("stallThreshold")
		doubleAdapter.toJson(writer, configuration.stallThreshold)
		writer.name("useAppendWindow")
		booleanAdapter.toJson(writer, configuration.useAppendWindow)
		writer.name("setStallState")
		booleanAdapter.toJson(writer, configuration.setStallState)
		writer.endObject()
	}
}
