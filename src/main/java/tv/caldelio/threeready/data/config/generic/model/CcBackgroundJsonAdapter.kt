/*
 * Reads and writes CcBackground as a JSON object whose portrait, landscape and width keys are all
 * nullable integers. fromJson records in mask0 which of the two defaulted fields it saw. It then
 * either calls the primary constructor or, when a default is needed, a cached reflective
 * constructor that lets Kotlin fill in the missing values. toJson writes all three keys through
 * the class accessors.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcBackgroundJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CcBackground>() {
	private val options: Options = Options.of("portrait", "landscape", "width")

	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "portrait")

	@Volatile
	private var constructorRef: Constructor<CcBackground>? = null

	override fun toString(): String {
		return buildString(34) {
			append("GeneratedJsonAdapter(")
			append("CcBackground")
			append(')')
		}
	}

	override fun fromJson(reader: JsonReader): CcBackground {
		var portrait: Int? = null
		var landscape: Int? = null
		var width: Int? = null
		reader.beginObject()
		// A cleared bit marks a defaulted property that was present in the JSON
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					portrait = intAdapter.fromJson(reader)
					// The bit is cleared even when the JSON value is null, so an explicit null is
					// kept and the default 0 does not replace it.
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					landscape = intAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				// width has no default value in CcBackground, so reading it clears no bit.
				2 -> width = intAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// When both defaulted keys are present, mask0 is 0xfffffffc (-4). If only portrait
		// appears, mask0 is 0xfffffffe, and the bit still set tells Kotlin's defaults constructor
		// to use 0 for landscape instead of the null local.
		return if (mask0 == 0xfffffffc.toInt()) {
			CcBackground(
					portrait = portrait,
					landscape = landscape,
					width = width
			)
		} else {
			// The trailing int and marker parameters match Kotlin's synthetic constructor for
			// default arguments; the final null fills the marker slot.
			val localConstructor: Constructor<CcBackground> = this.constructorRef ?: CcBackground::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(
					portrait,
					landscape,
					width,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, background: CcBackground?) {
		// A null value is rejected rather than written as JSON null; callers must wrap this
		// adapter with nullSafe() for nullable values.
		background ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("portrait")
		intAdapter.toJson(writer, background.getOpacity())
		writer.name("landscape")
		intAdapter.toJson(writer, background.getHeight())
		writer.name("width")
		intAdapter.toJson(writer, background.width)
		writer.endObject()
	}
}
